/*
 * Exposes five views of the item_invoice layout, an icon and four text views, and inflates that
 * layout into a binding. Both inflate overloads end in ViewDataBinding.inflateInternal, whose
 * result is cast to this type; the shorter overload passes a null binding component.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class InfoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView titleView;

    public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView priceView
        , TextView subtitleView
        , TextView detailView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.titleView = titleView;
    }
    /**
     * root may be null; it is passed straight through, as is attachToRoot.
     */
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but the layout is inflated without one
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for item_invoice is not an
        // InfoItemBinding.
        return (InfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invoice, root, attachToRoot, bindingComponent);
    }
}
