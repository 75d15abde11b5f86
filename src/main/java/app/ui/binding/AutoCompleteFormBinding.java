/*
 * Holds typed, final references to the views of a form with an auto-complete input, a submit
 * button, a check box, nine text labels, a content row and a divider, so callers reach them
 * without looking views up by id. A subclass finds the views and passes them to the single
 * constructor, which forwards the component, root and observable-field count to ViewDataBinding
 * before storing each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteFormBinding extends ViewDataBinding {

    public final AutoCompleteTextView inputField;
    public final Button submitButton;
    public final CheckBox checkBox;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;
    public final LinearLayout contentLayout;
    public final View divider;

    /**
     * Takes views already found in the inflated tree; it does no lookup or null check of its own,
     * so each field holds exactly what the subclass passed, in the same positions.
     */
    public AutoCompleteFormBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            AutoCompleteTextView inputField,
            Button submitButton,
            CheckBox checkBox,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive,
            TextView labelSix,
            TextView labelSeven,
            TextView labelEight,
            TextView labelNine,
            LinearLayout contentLayout,
            View divider
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

}
