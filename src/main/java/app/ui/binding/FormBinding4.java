/*
 * Abstract base that holds the views of a form as final fields set once by a subclass constructor:
 * three buttons, two ImageViews, two TextInputEditText fields, a TextInputLayout, three
 * LinearLayouts and two TextViews. It performs no binding, and subclasses supply the views in the
 * constructor's parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding4 extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final ImageView iconImage;

    public final ImageView closeImage;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextInputLayout inputLayout;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Each argument is stored as given, without checks, so a null passed for a view stays null in
     * its final field.
     */
    public FormBinding4(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, Button tertiaryButton, ImageView iconImage, ImageView closeImage, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputLayout inputLayout, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        // emailInput and passwordInput are both TextInputEditText, and only their names tell them
        // apart.
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.inputLayout = inputLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
