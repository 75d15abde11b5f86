/*
 * Abstract holder for a form layout with six EditText inputs, a submit button, a Lottie animation
 * view, a close image, two side panels, four labels and an error area with error and instruction
 * text. A subclass such as EditFormScreenBinding resolves the views and passes them to the
 * constructor in a fixed order, and the fields never change afterwards. The only mutable member is
 * viewModel, which stays null until a subclass sets it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.verification2.ResourcePurchaseViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding4 extends ViewDataBinding {
    public final LottieAnimationView animationViewAuth;
    public final Button submitButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final ImageView ivSmsClose;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final LinearLayout lyErrorAnimation;
    public final TextView textError;
    public final TextView textInstruction;

    /**
     * Public and non-final; EditFormScreenBinding fills it through setVariable with id 11 or
     * through setViewModel, and it is null before that.
     */
    public ResourcePurchaseViewModel viewModel;

    public EditFormBinding4(Object bindingComponent, View view, int localFieldCount, LottieAnimationView animationViewAuth, Button submitButton, EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput, EditText fifthInput, EditText sixthInput, ImageView ivSmsClose, LinearLayout leftPanel, LinearLayout rightPanel, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {
        // Arguments are stored as given, with no null checks, so a missing view shows up only when
        // its field is dereferenced.
        super(bindingComponent, view, localFieldCount);
        this.animationViewAuth = animationViewAuth;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.ivSmsClose = ivSmsClose;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.textInstruction = textInstruction;
    }
}
