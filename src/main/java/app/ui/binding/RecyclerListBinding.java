package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a titled list onto RecyclerCardBinding. The root is kept separately as a ConstraintLayout.
 */
public class RecyclerListBinding extends RecyclerCardBinding {
    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIds;

    static {
        // Five ids in slots 1 to 5 plus the root in slot 0 give the 6 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.titleText, 1);
        viewIds.put(R.id.subtitleText, 2);
        viewIds.put(R.id.footerText, 3);
        viewIds.put(R.id.divider, 4);
        viewIds.put(R.id.list, 5);
    }

    @NonNull
    public final ConstraintLayout root;
    /**
     * All bits are dirty until invalidateAll sets 1L.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is RecyclerCardBinding's: list, titleText, subtitleText, footerText, divider.
        // Slot 3 is footerText and slot 1 is titleText.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (View) bindings[4]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then links this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock, so readers see 1L before the rebind runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps no value.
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
            // Only the flag is reset.
            this.dirtyFlags = 0;
        }
    }
}
