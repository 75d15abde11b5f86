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

/**
 * mViewModel is the only field that can change; all fifteen views, including the six EditText
 * inputs, are final.
 */
public abstract class EditFormBinding2 extends ViewDataBinding {
    public TvChangeViewModel mViewModel;
    public final LottieAnimationView animationView;
    public final Button submitButton;
    public final EditText inputFirst;
    public final EditText inputSecond;
    public final EditText inputThird;
    public final EditText inputFourth;
    public final EditText inputFifth;
    public final EditText inputSixth;
    public final ImageView iconView;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;

    /**
     * Many parameters share a type: six EditTexts, four TextViews and two LinearLayouts. The order
     * must match the caller's bindings slots exactly, because a mismatch still compiles.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, Button submitButton, EditText inputFirst, EditText inputSecond, EditText inputThird, EditText inputFourth, EditText inputFifth, EditText inputSixth, ImageView iconView, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.submitButton = submitButton;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.iconView = iconView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
    }
}
