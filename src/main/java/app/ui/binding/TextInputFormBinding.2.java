package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Form binding with two text inputs and their enclosing input layouts.
 */
public abstract class TextInputFormBinding extends ViewDataBinding {

    public final Button submitButton;
    public final View divider;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout contentLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * Parameters are matched by position. emailInput and passwordInput share a type, as do the two
     * input layouts and the three TextViews. A swapped argument therefore compiles but binds a
     * view to the wrong field.
     */
    public TextInputFormBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            Button submitButton,
            View divider,
            TextInputEditText emailInput,
            TextInputEditText passwordInput,
            ImageView firstImage,
            ImageView secondImage,
            LinearLayout contentLayout,
            TextInputLayout emailLayout,
            TextInputLayout passwordLayout,
            TextView titleText,
            TextView bodyText,
            TextView footerText
    ) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(dataBindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.divider = divider;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

}
