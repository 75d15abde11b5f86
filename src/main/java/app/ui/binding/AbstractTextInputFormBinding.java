/*
 * Holds final references to a scrollable form layout: a NestedScrollView, five ConstraintLayout
 * containers and one LinearLayout, two TextInputLayout fields with their TextInputEditText inputs,
 * two icons, two check boxes, seven text views, a divider and a submit button. The constructor
 * forwards its three leading arguments to ViewDataBinding and stores the 24 views that follow,
 * each into the field of the same name. A generated subclass builds the argument list from a slot
 * array, so the parameter order here is the contract both sides must keep.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The input widgets and their TextInputLayout wrappers are held separately: firstInput and
 * firstInputLayout are distinct fields. Error and hint display belong to the layout, while the
 * typed text lives in the edit text.
 */
public abstract class AbstractTextInputFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ConstraintLayout thirdContainer;
    public final ConstraintLayout fourthContainer;
    public final LinearLayout linearContainer;
    public final ConstraintLayout fifthContainer;
    public final NestedScrollView scrollView;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final TextView firstText;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final View divider;

    /**
     * Five of the parameters are ConstraintLayout and seven are TextView, and they are not grouped
     * by type. firstText sits after the check boxes, while secondText through seventhText come
     * after the input layouts, so a swapped argument still compiles.
     */
    public AbstractTextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Button submitButton, ConstraintLayout firstContainer,
                                        ConstraintLayout secondContainer, TextInputEditText firstInput,
                                        TextInputEditText secondInput, ImageView firstIcon, ImageView secondIcon,
                                        ConstraintLayout thirdContainer, ConstraintLayout fourthContainer,
                                        LinearLayout linearContainer, ConstraintLayout fifthContainer,
                                        NestedScrollView scrollView, CheckBox firstCheckBox, CheckBox secondCheckBox,
                                        TextView firstText, TextInputLayout firstInputLayout,
                                        TextInputLayout secondInputLayout, TextView secondText, TextView thirdText,
                                        TextView fourthText, TextView fifthText, TextView sixthText,
                                        TextView seventhText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.linearContainer = linearContainer;
        this.fifthContainer = fifthContainer;
        this.scrollView = scrollView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstText = firstText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.divider = divider;
    }
}
