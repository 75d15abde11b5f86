/*
 * Abstract data binding base for a verification form that exposes a PinVerificationViewModel
 * variable and eighteen views. The constructor hands the binding component, root and local field
 * count to ViewDataBinding and then stores each view as passed. A subclass supplies the views, and
 * the viewModel field is assigned separately from construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.verification.PinVerificationViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {

    @Bindable
    public PinVerificationViewModel viewModel;

    @NonNull
        public final LottieAnimationView animationViewAuth;

    @NonNull
        public final Button submitButton;

    @NonNull
        public final EditText firstNameInput;

    @NonNull
        public final EditText lastNameInput;

    @NonNull
        public final EditText emailInput2;

    @NonNull
        public final EditText phoneInput2;

    @NonNull
        public final EditText addressInput;

    @NonNull
        public final EditText cityInput;

    @NonNull
        public final ImageView ivSmsClose;

    @NonNull
        public final LinearLayout rowOne;

    @NonNull
        public final LinearLayout rowTwo;

    @NonNull
        public final TextView labelOne;

    @NonNull
        public final TextView labelTwo;

    @NonNull
        public final TextView labelThree;

    @NonNull
        public final TextView labelFour;
        public final LinearLayout lyErrorAnimation;
        public final TextView textError;
        public final TextView textInstruction;

    public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationViewAuth, Button submitButton, EditText firstNameInput,
            EditText lastNameInput, EditText emailInput2, EditText phoneInput2, EditText addressInput,
            EditText cityInput, ImageView ivSmsClose, LinearLayout rowOne, LinearLayout rowTwo,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
        // The base constructor runs first, so the view fields are still unassigned while
        // ViewDataBinding initialises and must not be read during that step.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationViewAuth = animationViewAuth;
        this.submitButton = submitButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput2 = emailInput2;
        this.phoneInput2 = phoneInput2;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.ivSmsClose = ivSmsClose;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.textInstruction = textInstruction;
    }
}
