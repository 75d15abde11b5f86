package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for a layout with two buttons, two icons, two linear layouts, a divider and three texts.
 * All of these fields are final.
 */
public abstract class RechargeOptionsBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout optionsLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final LinearLayout footerLayout;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public RechargeOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button primaryButton, Button secondaryButton, LinearLayout optionsLayout, ImageView leftIcon,
                                  ImageView rightIcon, LinearLayout footerLayout, View divider, TextView titleText,
                                  TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.optionsLayout = optionsLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() first, then inflates with no component.
     */
    public static RechargeOptionsBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static RechargeOptionsBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching. The result is cast, so a binding of
        // another type throws ClassCastException.
        return (RechargeOptionsBinding) ViewDataBinding.inflateInternal(inflater, 2131558492, null, false, component);
    }
}
