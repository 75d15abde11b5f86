/*
 * Declares the views of a form: two Material text inputs inside their input layouts, a fields
 * container, an action button, an icon and three text views. A subclass finds the views and passes
 * them to the constructor, which keeps each in a final field that cannot be reassigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputFormBinding6 extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final android.widget.LinearLayout fieldsLayout;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final android.widget.ImageView iconView;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView hintText;

    /**
     * The three TextViews, the two inputs and the two input layouts each share a type, so only
     * argument order keeps titleText, subtitleText and hintText apart. localFieldCount goes to the
     * base binding as its count of observed fields.
     */
    public TextInputFormBinding6(Object bindingComponent, View root, int localFieldCount, android.widget.Button actionButton, android.widget.LinearLayout fieldsLayout, com.google.android.material.textfield.TextInputEditText firstInput, com.google.android.material.textfield.TextInputEditText secondInput, android.widget.ImageView iconView, com.google.android.material.textfield.TextInputLayout firstInputLayout, com.google.android.material.textfield.TextInputLayout secondInputLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.fieldsLayout = fieldsLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconView = iconView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

}
