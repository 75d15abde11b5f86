/*
 * Abstract data-binding base for a login layout. It holds email and password inputs with their
 * TextInputLayouts, three checkboxes, a logo, an options layout, two text views and the view
 * model. setViewModel is left to a subclass. getViewModel just reads mProfile back, so it returns
 * whatever was last stored there, or null before any store.
 */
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
 * setViewModel.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    public LoginViewModel mProfile;
    public final Button submitButton;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkboxLoginBiometrics;
    public final CheckBox checkboxLoginMsisdn;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final ImageView logoView;
    public final TextInputLayout inputlayoutLoginUser;
    public final TextInputLayout inputlayoutLoginPassword;
    public final LinearLayout optionsLayout;
    public final TextView textviewLoginRecoverLogin;
    public final TextView textviewLoginDisclaimer;

    public abstract void setViewModel(LoginViewModel loginViewModel);

    public LoginViewModel getViewModel() {
        return mProfile;
    }

    /**
     * Parameter names do not match field names. checkBoxSecond becomes checkboxLoginBiometrics and
     * checkBoxThird becomes checkboxLoginMsisdn. emailLayout and passwordLayout become the two
     * input layouts. titleView becomes textviewLoginRecoverLogin and messageView becomes
     * textviewLoginDisclaimer. Callers must therefore pass views by position, not by meaning.
     */
    public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird, TextInputEditText emailInput, TextInputEditText passwordInput, ImageView logoView, TextInputLayout emailLayout, TextInputLayout passwordLayout, LinearLayout optionsLayout, TextView titleView, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.checkBoxFirst = checkBoxFirst;
        this.checkboxLoginBiometrics = checkBoxSecond;
        this.checkboxLoginMsisdn = checkBoxThird;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.logoView = logoView;
        this.inputlayoutLoginUser = emailLayout;
        this.inputlayoutLoginPassword = passwordLayout;
        this.optionsLayout = optionsLayout;
        this.textviewLoginRecoverLogin = titleView;
        this.textviewLoginDisclaimer = messageView;
    }
}
