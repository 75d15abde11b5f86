package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_product_selector (one line of the product selector); ImageCaptionBindingImpl fills it.
 * Subclasses pass its views in this constructor order.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ConstraintLayout rootLayout;
    public final TextView textProductSelectionTitle;
    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;

    public BaseHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView firstImage,
            ImageView secondImage,
            ConstraintLayout rootLayout,
            TextView textProductSelectionTitle,
            TextView detailText,
            TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.rootLayout = rootLayout;
        this.textProductSelectionTitle = textProductSelectionTitle;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static BaseHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return (BaseHeaderBinding) ViewDataBinding.inflateInternal(inflater, melbelia.R.layout.item_product_selector, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
