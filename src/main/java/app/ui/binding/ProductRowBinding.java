/*
 * Holds typed references to a product row's views plus a mutable InfoBottomSheetIccidFragment.
 * Subclasses implement setFragment. getFragment returns the stored field, which stays null until
 * something assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.infosheet.InfoBottomSheetIccidFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row binding. The view references are final, while mFragment is mutable and replaced
 * through setFragment.
 */
public abstract class ProductRowBinding extends ViewDataBinding {

	public final Button actionButton;
	public final LinearLayout detailsLayout;
	public final ImageView productImage;
	public final TextView textviewDialogMessageIccid;
	public final TextView priceText;
	public InfoBottomSheetIccidFragment mFragment;

	/**
	 * Views are stored in argument order. The two TextViews share a type, so swapping them
	 * compiles but stores the wrong view.
	 */
	public ProductRowBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button actionButton,
			LinearLayout detailsLayout,
			ImageView productImage,
			TextView textviewDialogMessageIccid,
			TextView priceText
	) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.detailsLayout = detailsLayout;
		this.productImage = productImage;
		this.textviewDialogMessageIccid = textviewDialogMessageIccid;
		this.priceText = priceText;
	}

	/**
	 * Subclasses supply the body; this class never writes mFragment itself.
	 */
	public abstract void setFragment(InfoBottomSheetIccidFragment value);

	public InfoBottomSheetIccidFragment getFragment() {
		// Null until assigned, since Java defaults object fields to null.
		return mFragment;
	}

}
