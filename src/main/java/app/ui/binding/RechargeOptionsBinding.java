package app.ui.binding;


import melbelia.R;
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

    public final Button buttonDialogMain;

    public final Button buttonDialogSecondary;

    public final LinearLayout optionsLayout;

    public final ImageView imageDialogIcon;

    public final ImageView imageDialogClose;

    public final LinearLayout linearlayoutDialogSubtitle;

    public final View divider;

    public final TextView textviewDialogTitle;

    public final TextView subtitleText;

    public final TextView textviewDialogMessage;

    public RechargeOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button buttonDialogMain, Button buttonDialogSecondary, LinearLayout optionsLayout, ImageView imageDialogIcon,
                                  ImageView imageDialogClose, LinearLayout linearlayoutDialogSubtitle, View divider, TextView textviewDialogTitle,
                                  TextView subtitleText, TextView textviewDialogMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDialogMain = buttonDialogMain;
        this.buttonDialogSecondary = buttonDialogSecondary;
        this.optionsLayout = optionsLayout;
        this.imageDialogIcon = imageDialogIcon;
        this.imageDialogClose = imageDialogClose;
        this.linearlayoutDialogSubtitle = linearlayoutDialogSubtitle;
        this.divider = divider;
        this.textviewDialogTitle = textviewDialogTitle;
        this.subtitleText = subtitleText;
        this.textviewDialogMessage = textviewDialogMessage;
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
        return (RechargeOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_message, null, false, component);
    }
}
