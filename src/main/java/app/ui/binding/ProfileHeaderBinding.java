/*
 * Abstract base storing nine views as final fields set once from a subclass constructor: two
 * buttons, a divider, two ImageViews, a LinearLayout and three TextViews. It binds nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    public final View divider;

    public final ImageView avatarImage;

    public final ImageView logoImage;

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView bodyText;

    /**
     * Subclasses must pass views in this parameter order. ProfileBinding3, for one, passes cancel
     * before confirm and the divider third. Nothing is checked, so a null argument stays null in
     * its field.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, View divider, ImageView avatarImage, ImageView logoImage, LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }
}
