package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base of LottieFormBinding2: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class LottieBaseBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final Button submitButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final EditText fifthInput;
    public final EditText sixthInput;
    public final ImageView imageView;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;

    public LottieBaseBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationView,
            Button submitButton,
            EditText firstInput,
            EditText secondInput,
            EditText thirdInput,
            EditText fourthInput,
            EditText fifthInput,
            EditText sixthInput,
            ImageView imageView,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.imageView = imageView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
}
