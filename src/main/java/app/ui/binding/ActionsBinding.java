/*
 * Abstract data-binding base that holds final references to the views of an actions layout: two
 * buttons, two LinearLayouts, two images, a divider and three text views. The constructor only
 * stores each argument and forwards the first three to ViewDataBinding; any binding logic lives in
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionsBinding extends ViewDataBinding
{
    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout buttonsLayout;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final LinearLayout contentLayout;

    public final View divider;

    public final TextView titleText;

    public final TextView bodyText;
    public final TextView footerText;

    /**
     * Arguments are positional, so swapping two of the same type, such as the two Buttons or the
     * three TextViews, still compiles but fills the wrong fields.
     */
    public ActionsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, LinearLayout buttonsLayout, ImageView leftImage, ImageView rightImage, LinearLayout contentLayout, View divider, TextView titleText, TextView bodyText, TextView footerText)
    {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonsLayout = buttonsLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }
}
