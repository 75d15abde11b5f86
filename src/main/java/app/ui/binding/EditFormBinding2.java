/*
 * Abstract data-binding base for a form with six EditText inputs, a Lottie animation, a submit
 * button, a close icon, an error area and several labels. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and keeps each view in a final field.
 * After construction only mViewModel can change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;
import app.pin.TvChangeViewModel;

public abstract class EditFormBinding2 extends ViewDataBinding {
    /**
     * Not final and not assigned anywhere in this class, so it stays null until some other code
     * sets it.
     */
    public TvChangeViewModel mViewModel;
    public final LottieAnimationView animationViewAuth;
    public final Button submitButton;
    /**
     * inputFirst to inputSixth are stored in parameter order, so a subclass must pass the six
     * inputs in the order they should be read.
     */
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final EditText inputThird;
    public final EditText inputFourth;
    public final EditText inputFifth;
    public final EditText inputSixth;
    public final ImageView ivSmsClose;
    public final LinearLayout lyErrorAnimation;
    public final LinearLayout layoutSecond;
    public final TextView textError;
    public final TextView textInstruction;
    public final TextView labelThird;
    public final TextView labelFourth;

    /**
     * Every view argument is stored as given; none is checked for null.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationViewAuth, Button submitButton, EditText inputFirst, EditText inputSecond, EditText inputThird, EditText inputFourth, EditText inputFifth, EditText inputSixth, ImageView ivSmsClose, LinearLayout lyErrorAnimation, LinearLayout layoutSecond, TextView textError, TextView textInstruction, TextView labelThird, TextView labelFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationViewAuth = animationViewAuth;
        this.submitButton = submitButton;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.ivSmsClose = ivSmsClose;
        this.lyErrorAnimation = lyErrorAnimation;
        this.layoutSecond = layoutSecond;
        this.textError = textError;
        this.textInstruction = textInstruction;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }
}
