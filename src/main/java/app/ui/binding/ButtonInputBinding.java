/*
 * Holds typed references to six views of the dialog_edit_subscription layout and inflates that
 * layout through the data binding library, returning the binding the library creates for it.
 * Subclasses pass the views to the constructor, which only stores them.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonInputBinding extends ViewDataBinding {

    public final Button submitButton;
    public final LinearLayout containerLayout;
    public final TextInputEditText inputField;
    public final ImageView iconView;
    public final TextInputLayout inputLayout;
    public final View dividerView;

    /**
     * Inflates with no parent and attachToParent false, so the root is not added to any view group
     * and the caller has to place it.
     */
    public static ButtonInputBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Calls DataBindingUtil.getDefaultComponent() first, then supplies a null component. The two-argument overload skips
        // that call.
        return inflate(inflater, null);
    }
    public static ButtonInputBinding inflate(LayoutInflater inflater, Object component) {
        // inflateInternal builds the view tree and returns its binding. The cast fails with
        // ClassCastException if that binding is not a ButtonInputBinding.
        return (ButtonInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_edit_subscription, null, false, component);
    }

    /**
     * localFieldCount goes to ViewDataBinding unchanged. Each view is stored as given, and a null
     * argument leaves its field null.
     */
    public ButtonInputBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton, LinearLayout containerLayout, TextInputEditText inputField, ImageView iconView, TextInputLayout inputLayout, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.containerLayout = containerLayout;
        this.inputField = inputField;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.dividerView = dividerView;
    }

}
