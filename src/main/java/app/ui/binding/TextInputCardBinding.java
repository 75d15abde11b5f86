/*
 * Binds an eight-slot card layout through the first constructor of TextInputFormBinding. Only the
 * single-input fields are filled, and the email, password and other second-form fields stay null.
 * The id table maps each view to a slot, mapBindings fills the slots and the constructor casts
 * them. A dirty flag is set on construction and cleared by executeBindings, which updates no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputCardBinding extends TextInputFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public TextInputCardBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: slot 0 for the root ConstraintLayout and 1 to 7 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TextInputCardBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Arguments follow the super's parameter order, not slot order: submit button 7, input
        // field 5, icon 3, container 1, input layout 4, title 2, subtitle 6.
        super(bindingComponent, root, 0, (Button) bindings[7], (TextInputEditText) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[1], (TextInputLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Returns true for any id; nothing is stored.
     */
    public boolean setVariable(int variableId, Object obj) {
        return true;
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the flag only.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // For example, submit_button_2 maps to slot 7, which the constructor passes as
        // submitButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout_2, 1);
        sViewsWithIds.put(R.id.title_view_10, 2);
        sViewsWithIds.put(R.id.icon_view_5, 3);
        sViewsWithIds.put(R.id.input_layout_6, 4);
        sViewsWithIds.put(R.id.input_field_3, 5);
        sViewsWithIds.put(R.id.subtitle_view_3, 6);
        sViewsWithIds.put(R.id.submit_button_2, 7);
    }
}
