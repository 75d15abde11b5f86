package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.injection.fragments.NetflixRecoveryViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout with an animation, six input fields and labels.
 */
public abstract class FormWithAnimationBinding extends ViewDataBinding {

	/**
	 * The animation view.
	 */
	public final LottieAnimationView animationView;

	/**
	 * The submit button.
	 */
	public final Button submitButton;

	/**
	 * The first input field.
	 */
	public final EditText inputOne;

	/**
	 * The second input field.
	 */
	public final EditText inputTwo;

	/**
	 * The third input field.
	 */
	public final EditText inputThree;

	/**
	 * The fourth input field.
	 */
	public final EditText inputFour;

	/**
	 * The fifth input field.
	 */
	public final EditText inputFive;

	/**
	 * The sixth input field.
	 */
	public final EditText inputSix;

	/**
	 * The image view.
	 */
	public final ImageView imageView;

	/**
	 * The top container layout.
	 */
	public final LinearLayout topContainer;

	/**
	 * The bottom container layout.
	 */
	public final LinearLayout bottomContainer;

	/**
	 * The first label.
	 */
	public final TextView labelOne;

	/**
	 * The second label.
	 */
	public final TextView labelTwo;

	/**
	 * The third label.
	 */
	public final TextView labelThree;

	/**
	 * The fourth label.
	 */
	public final TextView labelFour;

	/**
	 * The view model.
	 */
	public NetflixRecoveryViewModel viewModel;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param animView The animation view.
	 * @param submitBtn The submit button.
	 * @param firstInput The first input field.
	 * @param secondInput The second input field.
	 * @param thirdInput The third input field.
	 * @param fourthInput The fourth input field.
	 * @param fifthInput The fifth input field.
	 * @param sixthInput The sixth input field.
	 * @param image The image view.
	 * @param containerTop The top container layout.
	 * @param containerBottom The bottom container layout.
	 * @param firstLabel The first label.
	 * @param secondLabel The second label.
	 * @param thirdLabel The third label.
	 * @param fourthLabel The fourth label.
	 */
	public FormWithAnimationBinding(final Object bindingComponent, final View root, final int localFieldCount, final LottieAnimationView animView, final Button submitBtn, final EditText firstInput, final EditText secondInput, final EditText thirdInput, final EditText fourthInput, final EditText fifthInput, final EditText sixthInput, final ImageView image, final LinearLayout containerTop, final LinearLayout containerBottom, final TextView firstLabel, final TextView secondLabel, final TextView thirdLabel, final TextView fourthLabel) {
		// The local field count is passed to the super constructor unchanged. The shown subclass
		// passes 0. viewModel is not set here and stays null until setViewModel is called.
		super(bindingComponent, root, localFieldCount);
		// Argument order must match parameter order exactly. Six parameters are EditText and four
		// are TextView, so swapping two of them still compiles and binds the wrong view.
		this.animationView = animView;
		this.submitButton = submitBtn;
		this.inputOne = firstInput;
		this.inputTwo = secondInput;
		this.inputThree = thirdInput;
		this.inputFour = fourthInput;
		this.inputFive = fifthInput;
		this.inputSix = sixthInput;
		this.imageView = image;
		this.topContainer = containerTop;
		this.bottomContainer = containerBottom;
		// The shown subclass fills labelOne to labelFour from slots 11, 13, 14 and then 2, not in
		// slot order.
		this.labelOne = firstLabel;
		this.labelTwo = secondLabel;
		this.labelThree = thirdLabel;
		this.labelFour = fourthLabel;
	}
}
