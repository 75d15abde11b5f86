/*
 * Holds the views of a six-box code entry form together with a bindable PersonalDataPinViewModel.
 * Besides the six boxes, the form has a Lottie animation, a submit button, a close icon, two side
 * panels, four text labels and an error area. LottieEditFormBinding maps the inflated layout,
 * casts each slot and passes the views to the constructor. The constructor stores the views after
 * ViewDataBinding has been set up with the root. viewModel is written only through the subclass's
 * setViewModel, which is called directly or through setVariable.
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

import app.verification2.PersonalDataPinViewModel;

public abstract class LottieEditFormBase extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationViewAuth;

    @NonNull
    public final Button submitButton;

    /**
     * input1 to input6 receive first_input to sixth_input, in that order, from
     * LottieEditFormBinding.
     */
    @NonNull
    public final EditText input1;

    @NonNull
    public final EditText input2;
    @NonNull
    public final EditText input3;
    @NonNull
    public final EditText input4;
    @NonNull
    public final EditText input5;
    @NonNull
    public final EditText input6;

    /**
     * Filled from the image_view slot in LottieEditFormBinding.
     */
    @NonNull
    public final ImageView ivSmsClose;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;
    /**
     * These three come from slots 16 to 18 of the mapped array in LottieEditFormBinding, which
     * hold the ly_error_animation, text_error and text_instruction ids.
     */
    public final LinearLayout lyErrorAnimation;
    public final TextView textError;
    public final TextView textInstruction;

    @Bindable
    public PersonalDataPinViewModel viewModel;

    public LottieEditFormBase(Object viewBinding, View root, int localFieldId,
                LottieAnimationView animationViewAuth, Button submitButton, EditText input1, EditText input2, EditText input3, EditText input4, EditText input5, EditText input6,
                ImageView ivSmsClose, LinearLayout leftPanel, LinearLayout rightPanel, TextView titleText, TextView subtitleText, TextView hintText, TextView footerText, LinearLayout lyErrorAnimation, TextView textError, TextView textInstruction) {

        // Runs first so the root and the local field count reach ViewDataBinding before the views
        // are stored.
        super(viewBinding, root, localFieldId);
        this.animationViewAuth = animationViewAuth;
        this.submitButton = submitButton;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.ivSmsClose = ivSmsClose;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.lyErrorAnimation = lyErrorAnimation;
        this.textError = textError;
        this.textInstruction = textInstruction;
    }
}
