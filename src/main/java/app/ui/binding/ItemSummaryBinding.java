/*
 * Abstract data-binding base for the item_information layout, holding an icon, a content layout
 * and two text views. The static inflate methods go through ViewDataBinding.inflateInternal with
 * that layout id and cast the result to this type. Whatever generated subclass is registered for
 * the layout is therefore what the caller gets back.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    public final TextView textviewInformationItemText;

    public ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout constraintLayout, TextView subtitleView, TextView textviewInformationItemText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = constraintLayout;
        this.subtitleView = subtitleView;
        this.textviewInformationItemText = textviewInformationItemText;
    }

    /**
     * z is passed through as the attach-to-parent flag of the inflation.
     */
    public static ItemSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The default component's return value is discarded; inflateInternal below is called with
        // a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static ItemSummaryBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_information, viewGroup, z, obj);
    }
}
