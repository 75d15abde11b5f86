package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import melbelia.entity.Recharge;

public abstract class RechargeItemBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView priceText;

    public final TextView descriptionText;

    public final TextView textviewRechargeBreakdownAmount;

    /**
     * Not final and null until assigned. setRecharge is left to subclasses.
     */
    public Recharge recharge;

    public RechargeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconImage, TextView titleText, TextView priceText, TextView descriptionText, TextView textviewRechargeBreakdownAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.textviewRechargeBreakdownAmount = textviewRechargeBreakdownAmount;
    }

    public abstract void setRecharge(Recharge recharge);

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with no component.
     */
    public static RechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RechargeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The parent and the attach flag are passed through unchanged. The result is cast and
        // throws ClassCastException if it is another binding type.
        return (RechargeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recharge_breakdown, root, attachToRoot, component);
    }
}
