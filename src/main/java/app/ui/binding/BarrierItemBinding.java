/*
 * Gives typed access to the views of one list item (a barrier, an icon, a title, a body text and a
 * divider) and inflates that item from its layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding created for
 * it, cast here to this type.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierItemBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView bodyText;
    public final View divider;

    public BarrierItemBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            Barrier barrier,
            ImageView iconImage,
            TextView titleText,
            TextView bodyText,
            View divider
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.divider = divider;
    }

    /**
     * attachToParent decides whether the item is added to container at once; with false, container
     * only supplies layout parameters and the caller adds the root later.
     */
    public static BarrierItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // The default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }

    public static BarrierItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object component) {
        // The cast relies on the layout producing this binding class; any other binding returned
        // by inflateInternal would throw ClassCastException here.
        return (BarrierItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rate_conditions_faq, container, attachToParent, component);
    }

}
