package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.login.LoginViewModel;

/**
 * The twelve view fields are fixed at construction; only mProfile changes later, through
 * setProfile.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public LoginViewModel mProfile;
    public final Button submitButton;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxThird;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ImageView logoView;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final LinearLayout optionsLayout;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * This class only declares mProfile; subclasses decide how the view model is stored and
     * applied.
     */
    public abstract void setProfile(LoginViewModel loginViewModel);

    /**
     * The argument order must match the field order exactly. Several parameters share a type, so
     * swapping two of them still compiles but binds the wrong views.
     */
    public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird, TextInputEditText emailInput, TextInputEditText passwordInput, ImageView logoView, TextInputLayout emailLayout, TextInputLayout passwordLayout, LinearLayout optionsLayout, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoView = logoView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.optionsLayout = optionsLayout;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
