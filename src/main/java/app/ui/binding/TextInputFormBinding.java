/*
 * Holds view references for one of two view sets, chosen by which constructor runs. The first set
 * is a single input with an icon, a container and two text views. The second is an email and
 * password pair with two images, a content layout and three text views. Each constructor assigns
 * its own set and sets every field of the other set to null, since all fields are final and must
 * be assigned exactly once. submitButton is the only field both constructors fill, so code reading
 * any other field must know which form was built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputFormBinding extends ViewDataBinding {

    /**
     * Set by both constructors.
     */
    public final Button submitButton;
    public final TextInputEditText inputField;
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final TextInputLayout inputLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The fields from divider down are filled only by the second constructor and are null after
     * the first.
     */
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
     * Fills the single-input set; TextInputCardBinding builds through this constructor.
     */
    public TextInputFormBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, TextInputEditText inputField, ImageView iconView, ConstraintLayout containerLayout, TextInputLayout inputLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.inputLayout = inputLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // These nulls are required: a final field left unassigned in any constructor would not
        // compile.
        this.divider = null;
        this.emailInput = null;
        this.passwordInput = null;
        this.firstImage = null;
        this.secondImage = null;
        this.contentLayout = null;
        this.emailLayout = null;
        this.passwordLayout = null;
        this.titleText = null;
        this.bodyText = null;
        this.footerText = null;
    }

    /**
     * The form with two text inputs and their enclosing input layouts. Parameters are matched by
     * position. emailInput and passwordInput share a type, as do the two input layouts and the three
     * TextViews. A swapped argument therefore compiles but binds a view to the wrong field.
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
        // After the super call, assigns the email and password set; the single-input fields below
        // are nulled for the same final-field reason.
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
        // An object built through this constructor returns null from inputField, iconView,
        // containerLayout, inputLayout, titleView and subtitleView.
        this.inputField = null;
        this.iconView = null;
        this.containerLayout = null;
        this.inputLayout = null;
        this.titleView = null;
        this.subtitleView = null;
    }

}
