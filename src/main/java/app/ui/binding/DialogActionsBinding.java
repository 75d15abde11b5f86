/*
 * Abstract holder for a dialog-style layout: a button bar with two buttons, an icon, a divider and
 * five text views. A subclass such as ButtonPanelBinding5 passes them all in, and they are kept in
 * public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public final LinearLayout buttonBar;
    public final View divider;
    public final ImageView iconImage;
    public final Button negativeButton;
    public final Button positiveButton;

    public final TextView titleText;
    public final TextView messageText;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView countText;

    public DialogActionsBinding(Object bindingComponent, View view, int localFieldCount, Button negativeButton,
                                Button positiveButton, LinearLayout linearLayout,
                                ImageView imageView, View divider,
                                TextView titleText, TextView messageText, TextView footerText,
                                TextView hintText, TextView countText) {
        super(bindingComponent, view, localFieldCount);
        // Argument and field names cross here: the first Button argument lands in positiveButton
        // and the second in negativeButton, so a subclass must pass the button meant for
        // positiveButton first.
        this.positiveButton = negativeButton;
        this.negativeButton = positiveButton;
        this.buttonBar = linearLayout;
        this.iconImage = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.countText = countText;
    }
}
