package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout verification_code_dialog: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class VerificationCodeDialogBinding extends ViewDataBinding {

    public final Button submitButton;
    public final EditText emailInput;
    public final EditText passwordInput;
    public final EditText phoneInput;
    public final EditText nameInput;
    public final EditText surnameInput;
    public final EditText codeInput;
    public final ImageView ivSmsClose;
    public final LottieAnimationView lyErrorAnimation;
    public final TextView textError;
    public final LottieAnimationView animationViewAuth;
    public final TextView textInstruction;

    public VerificationCodeDialogBinding(Object bindingComponent, View root, int localFieldCount,
            Button submitButton,
            EditText emailInput,
            EditText passwordInput,
            EditText phoneInput,
            EditText nameInput,
            EditText surnameInput,
            EditText codeInput,
            ImageView ivSmsClose,
            LottieAnimationView lyErrorAnimation,
            TextView textError,
            LottieAnimationView animationViewAuth,
            TextView textInstruction) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.codeInput = codeInput;
        this.ivSmsClose = ivSmsClose;
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.animationViewAuth = animationViewAuth;
        this.textInstruction = textInstruction;
    }

    public static VerificationCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (VerificationCodeDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.verification_code_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VerificationCodeDialogBinding bind(View view) {
        return (VerificationCodeDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.verification_code_dialog);
    }
}
