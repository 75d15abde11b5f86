/*
 * Declares the views of an edit form: two Material text input fields, each in its own input
 * layout, plus a clear image button, a submit button, an icon and an error text. A subclass looks
 * them up and passes them to the constructor, which keeps each in a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding5 extends ViewDataBinding {

    public final android.widget.ImageButton clearButton;
    public final android.widget.Button submitButton;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final android.widget.ImageView iconView;
    public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
    public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
    public final android.widget.TextView errorText;

    /**
     * Both inputs and both input layouts share a type, so the order must follow the layout.
     * Passing them swapped still compiles but ties the wrong view to each field name.
     */
    public EditFormBinding5(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton clearButton, android.widget.Button submitButton, com.google.android.material.textfield.TextInputEditText firstInput, com.google.android.material.textfield.TextInputEditText secondInput, android.widget.ImageView iconView, com.google.android.material.textfield.TextInputLayout firstInputLayout, com.google.android.material.textfield.TextInputLayout secondInputLayout, android.widget.TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.iconView = iconView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.errorText = errorText;
    }

}
