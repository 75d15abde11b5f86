/*
 * Holds the views of a six-input form, including a Lottie animation, as final fields a subclass
 * fills once through the constructor. It also has a public NetflixLinkViewModel field that the
 * constructor does not set.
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

import com.airbnb.lottie.LottieAnimationView;

import app.injection.fragments.NetflixLinkViewModel;

/**
 * Base binding for a form with six EditTexts, an animationViewAuth, an ivSmsClose, two rows and four labels. A
 * subclass supplies the views.
 */
public abstract class LottieFormBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationViewAuth;
    @NonNull
    public final Button button;
    /**
     * A subclass passing views out of parameter order gets them in the wrong fields wherever two
     * parameters share a type, as the six EditTexts do.
     */
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText fifthInput;
    @NonNull
    public final EditText fourthInput;

    /**
     * Not final and not a constructor parameter, so it stays null until something assigns it.
     */
    public NetflixLinkViewModel mViewModel;
    @NonNull
    public final ImageView ivSmsClose;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final EditText sixthInput;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label4;
    public final LinearLayout lyErrorAnimation;
    public final TextView textError;
    public final TextView textInstruction;
    /**
     * The parameter order fixes what a subclass must pass: animationViewAuth, button, inputs one to six,
     * ivSmsClose, two rows, then labels one to four.
     */
    public LottieFormBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, LottieAnimationView animationViewAuth, Button button, EditText firstInput,
                                EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput,
                                EditText sixthInput, ImageView ivSmsClose, LinearLayout firstRow, LinearLayout secondRow,
                                TextView label1, TextView label2, TextView label3, TextView label4, LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments go by parameter name, not position, so the field order here differs from the
        // parameter order without effect.
        this.animationViewAuth = animationViewAuth;
        this.button = button;
        this.firstInput = firstInput;
        this.fifthInput = fifthInput;
        this.fourthInput = fourthInput;
        this.ivSmsClose = ivSmsClose;
        this.secondInput = secondInput;
        this.firstRow = firstRow;
        this.label2 = label2;
        this.label3 = label3;
        this.sixthInput = sixthInput;
        this.thirdInput = thirdInput;
        this.secondRow = secondRow;
        this.label1 = label1;
        this.label4 = label4;
        // lyErrorAnimation, textError and textInstruction are the last three parameters, after
        // label4; a subclass must pass them there.
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.textInstruction = textInstruction;
    }
}
