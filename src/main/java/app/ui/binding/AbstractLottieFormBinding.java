/*
 * Holds the views of a form with a Lottie animation, six EditText inputs, a close icon, two
 * panels, four labels, error and instruction texts and a submit button, plus a mutable
 * PlanChangeViewModel reference. The eighteen view fields are final and set once by the
 * constructor. viewModel is the only field left open; LottieFormBinding3 fills it through
 * setViewModel when the matching binding variable is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.injection.fragments.PlanChangeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLottieFormBinding extends ViewDataBinding {
    public final LottieAnimationView animationViewAuth;
    public final Button button;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final ImageView ivSmsClose;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final LinearLayout lyErrorAnimation;
    public final TextView textError;
    public final TextView textInstruction;
    /**
     * Not final and not set by the constructor, so it stays null until setViewModel runs, and any
     * reader must allow for null.
     */
    public PlanChangeViewModel viewModel;

    /**
     * The six inputs arrive as six consecutive EditText parameters, so the caller's argument order
     * decides which view becomes firstInput through sixthInput.
     */
    public AbstractLottieFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LottieAnimationView animationViewAuth, Button button, EditText firstInput,
                                     EditText secondInput, EditText thirdInput, EditText fourthInput,
                                     EditText fifthInput, EditText sixthInput, ImageView ivSmsClose,
                                     LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText,
                                     TextView secondText, TextView thirdText, TextView fourthText,
                                     LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
        // The three leading arguments go straight to the superclass; the eighteen views follow in
        // field order.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationViewAuth = animationViewAuth;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.ivSmsClose = ivSmsClose;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.textInstruction = textInstruction;
    }

}
