/*
 * Exposes the views of a text input layout with three buttons, a material text field with its
 * layout, two icons and four text views as final fields. MgmSectionsBinding uses this class as the
 * type of its gift section binding, cast from an include slot. The constructor initializes
 * ViewDataBinding and then stores each view as passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputActionBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    /**
     * The editable field; inputLayout is the TextInputLayout that wraps it in the material design
     * library.
     */
    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    /**
     * Holds the hint, error and decoration state of inputField in the material text field design.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;


    public TextInputActionBase(Object viewBinding, View root, int localFieldId,
                Button primaryButton, Button secondaryButton, Button tertiaryButton, TextInputEditText inputField,
                ImageView startIcon, ImageView endIcon, TextInputLayout inputLayout, TextView titleText, TextView subtitleText,
                TextView hintText, TextView footerText) {
        // Has to run first so the root and the local field count reach ViewDataBinding before the
        // views are stored.
        super(viewBinding, root, localFieldId);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.inputField = inputField;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
