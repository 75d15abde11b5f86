/*
 * Abstract data-binding base that keeps final references to a footer layout's button, two
 * LinearLayouts, image and two TextViews. It holds no state beyond these fields and leaves all
 * binding logic to subclasses such as ButtonRowBinding2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsFooterBinding extends ViewDataBinding
{

    public final Button primaryButton;

    /**
     * In ButtonRowBinding2 this is the layout's root view, not a child of it.
     */
    public final LinearLayout contentLayout;


    public final ImageView imageView;

    public final LinearLayout footerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Views are taken by position, so a subclass must pass them in exactly this order.
     * localFieldCount goes to ViewDataBinding unchanged.
     */
    public ButtonsFooterBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, LinearLayout contentLayout, ImageView imageView, LinearLayout footerLayout, TextView titleText, TextView subtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
