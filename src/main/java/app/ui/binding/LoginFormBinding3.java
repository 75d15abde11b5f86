/*
 * Holds fifteen views of a form layout as public final fields, plus one view-model variable field.
 * The views are an animation view, a button, six text inputs, an icon, two linear containers and
 * four text views. A subclass finds the views and passes them by position to the constructor,
 * which forwards the component, root and field count to ViewDataBinding and then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.form.FormViewModel;

/**
 * mViewModel below is public and mutable and starts out null; nothing in this class assigns it.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {

    // variables
    public FormViewModel mViewModel;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final Button next;
    /**
     * The six inputs are plain EditText fields; reading or validating them is left to callers.
     */
    @NonNull
    public final EditText username;
    @NonNull
    public final EditText usernamePassword;
    @NonNull
    public final EditText usernamePhoneNumber;
    @NonNull
    public final EditText usernamePhoneNumberName;
    @NonNull
    public final EditText usernamePhoneNumberSurName;
    @NonNull
    public final EditText usernamePhoneNumberVerification;
    /**
     * verificationCodeInputIcon is the only image in the form.
     */
    @NonNull
    public final ImageView verificationCodeInputIcon;
    @NonNull
    public final LinearLayout verticalBoxPhoneVerificationCode;
    @NonNull
    public final LinearLayout verticalBoxPhoneVerificationCode2;
    @NonNull
    public final TextView verticalInputTitle;
    @NonNull
    public final TextView verticalLayoutText;
    @NonNull
    public final TextView verticalMandatoryFieldError;
    @NonNull
    public final TextView verticalMandatoryFieldHint;

    /**
     * Six EditText parameters are adjacent, so the subclass must keep its argument order in step
     * with this list or the inputs will be swapped without a compile error.
     */
    public LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , Button next
        , EditText username
        , EditText usernamePassword
        , EditText usernamePhoneNumber
        , EditText usernamePhoneNumberName
        , EditText usernamePhoneNumberSurName
        , EditText usernamePhoneNumberVerification
        , ImageView verificationCodeInputIcon
        , LinearLayout verticalBoxPhoneVerificationCode
        , LinearLayout verticalBoxPhoneVerificationCode2
        , TextView verticalInputTitle
        , TextView verticalLayoutText
        , TextView verticalMandatoryFieldError
        , TextView verticalMandatoryFieldHint
    ) {
        // ViewDataBinding is initialised before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.next = next;
        this.username = username;
        this.usernamePassword = usernamePassword;
        this.usernamePhoneNumber = usernamePhoneNumber;
        this.usernamePhoneNumberName = usernamePhoneNumberName;
        this.usernamePhoneNumberSurName = usernamePhoneNumberSurName;
        this.usernamePhoneNumberVerification = usernamePhoneNumberVerification;
        this.verificationCodeInputIcon = verificationCodeInputIcon;
        this.verticalBoxPhoneVerificationCode = verticalBoxPhoneVerificationCode;
        this.verticalBoxPhoneVerificationCode2 = verticalBoxPhoneVerificationCode2;
        this.verticalInputTitle = verticalInputTitle;
        this.verticalLayoutText = verticalLayoutText;
        this.verticalMandatoryFieldError = verticalMandatoryFieldError;
        this.verticalMandatoryFieldHint = verticalMandatoryFieldHint;
    }

}
