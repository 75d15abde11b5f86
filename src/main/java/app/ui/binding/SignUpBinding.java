/*
 * Abstract holder for a sign-up style layout with three buttons, four ConstraintLayout cards,
 * three TextInputEditText inputs, three TextInputLayouts, two icons, a footer LinearLayout, four
 * labels and two dividers. SignUpScreenBinding resolves these views from its slot array and hands
 * them to the constructor, which copies each argument into the same-named public final field.
 * Nothing here changes after construction, and no views are created or looked up here.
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

public abstract class SignUpBinding extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ConstraintLayout firstCard;
    public final ConstraintLayout secondCard;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ConstraintLayout thirdCard;
    public final ConstraintLayout fourthCard;
    public final LinearLayout footerLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout confirmLayout;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView errorLabel;
    public final TextView hintLabel;
    public final View firstDivider;
    public final View secondDivider;

    /**
     * Parameter order, not type, decides which view lands in which field, because several
     * parameters share a type; for example, swapping emailInput and passwordInput in a call still
     * compiles but crosses the two fields.
     */
    public SignUpBinding(Object obj, View view, int localFieldCount, 
        Button firstButton, Button secondButton, Button thirdButton,
        ConstraintLayout firstCard, ConstraintLayout secondCard,
        TextInputEditText emailInput, TextInputEditText passwordInput,
        TextInputEditText confirmInput, ImageView firstIcon,
        ImageView secondIcon, ConstraintLayout thirdCard,
        ConstraintLayout fourthCard, LinearLayout footerLayout,
        TextInputLayout emailLayout, TextInputLayout passwordLayout,
        TextInputLayout confirmLayout, TextView titleLabel,
        TextView subtitleLabel, TextView errorLabel, TextView hintLabel,
        View firstDivider, View secondDivider) {
        // localFieldCount sizes ViewDataBinding's observable-field tracking; SignUpScreenBinding
        // passes 0.
        super(obj, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.footerLayout = footerLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.errorLabel = errorLabel;
        this.hintLabel = hintLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
