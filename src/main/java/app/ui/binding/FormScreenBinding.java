package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the form screen. The FrameLayout root is kept in its own field, because the base class
 * takes only the nine inner views.
 */
public class FormScreenBinding extends FormBindingBase {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 9 index the bindings array. Slot 0 is the root, which gives the count 10
        // passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.formContainer, 2);
        viewIds.put(R.id.emailLayout, 3);
        viewIds.put(R.id.emailEdit, 4);
        viewIds.put(R.id.loginLayout, 5);
        viewIds.put(R.id.loginEdit, 6);
        viewIds.put(R.id.pinLayout, 7);
        viewIds.put(R.id.pinEdit, 8);
        viewIds.put(R.id.submitButton, 9);
    }

    @NonNull
    public final FrameLayout frame;
    /**
     * All bits stay dirty until invalidateAll sets the value to 1L.
     */
    public long dirtyFlags = -1L;

    public FormScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    public FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 (submitButton) comes first.
        super(bindingComponent, root, 0, (Button) bindings[9], (TextInputEditText) bindings[4], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (LinearLayout) bindings[2], (NestedScrollView) bindings[1]);
        this.frame = (FrameLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. setRootTag then links this
        // binding to the root.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock before requestRebind, so the scheduled pass sees the
        // binding as pending.
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that writers hold.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flag and leaves the views as they are.
            this.dirtyFlags = 0;
        }
    }
}
