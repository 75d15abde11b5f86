package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.infosheet.InfoBottomSheetIccidFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row binding. The view references are final, while mProduct is mutable and replaced
 * through setProduct.
 */
public abstract class ProductRowBinding extends ViewDataBinding {

	public final Button actionButton;
	public final LinearLayout detailsLayout;
	public final ImageView productImage;
	public final TextView nameText;
	public final TextView priceText;
	public InfoBottomSheetIccidFragment mProduct;

	public ProductRowBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button actionButton,
			LinearLayout detailsLayout,
			ImageView productImage,
			TextView nameText,
			TextView priceText
	) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.detailsLayout = detailsLayout;
		this.productImage = productImage;
		this.nameText = nameText;
		this.priceText = priceText;
	}

	public abstract void setProduct(InfoBottomSheetIccidFragment value);

}
