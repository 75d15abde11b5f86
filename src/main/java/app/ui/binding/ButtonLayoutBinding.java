/*
 * Gives typed access to the views of a confirm-dialog layout (two buttons, a content row, two
 * images, a divider and three text views) and inflates that layout. Both inflate methods inflate
 * with no parent and without attaching, so the caller must place the root itself, for example as a
 * dialog's content view, and the result is the binding inflateInternal returns, cast to this type.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button buttonDialogSecondary;
    public final LinearLayout contentLayout;
    public final ImageView imageDialogConfirm;
    public final ImageView imageDialogClose;
    public final View divider;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView textviewDialogTitle;

    public ButtonLayoutBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            Button firstButton,
            Button buttonDialogSecondary,
            LinearLayout contentLayout,
            ImageView imageDialogConfirm,
            ImageView imageDialogClose,
            View divider,
            TextView titleText,
            TextView bodyText,
            TextView textviewDialogTitle
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.buttonDialogSecondary = buttonDialogSecondary;
        this.contentLayout = contentLayout;
        this.imageDialogConfirm = imageDialogConfirm;
        this.imageDialogClose = imageDialogClose;
        this.divider = divider;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.textviewDialogTitle = textviewDialogTitle;
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
        // The default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component, so the binding is built without a DataBindingComponent.
        return inflate(inflater, null);
    }

    public static ButtonLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, LayoutInflater has no container to build layout parameters from, so
        // the root's width and height attributes take effect only once the caller adds it to a
        // parent.
        return (ButtonLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_confirm, null, false, component);
    }

}
