/*
 * Abstract data binding base for a summary layout with a confirm button, two icons, seven labels
 * and a divider inside a ConstraintLayout container. The constructor initialises ViewDataBinding
 * first and then stores each view as given; a subclass locates the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final View divider;

    public SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              Button confirmButton, ConstraintLayout container, ImageView leftIcon, ImageView rightIcon,
                              TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                              TextView labelSix, TextView labelSeven, View divider) {
        // Parameter order matches field order, so a subclass must pass the labels in the order
        // labelOne to labelSeven and the divider last.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.divider = divider;
    }
}
