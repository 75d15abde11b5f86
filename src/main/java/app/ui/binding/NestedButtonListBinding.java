/*
 * Binds a three-view layout with no variables: a NestedScrollView root kept here, plus the Button
 * and RecyclerView handed to ButtonListBinding2. mapBindings fills the slots and the second
 * constructor casts them. mDirtyFlags only records whether executeBindings() has run since the
 * last invalidateAll(), and executeBindings() resets it to 0 and changes no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NestedButtonListBinding extends ButtonListBinding2 {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        // recycler_view_2 fills slot 1 and button_2 slot 2, while slot 0 is the NestedScrollView
        // cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_2, 1);
        sViewsWithIds.put(R.id.button_2, 2);
    }

    public long mDirtyFlags;
    public final NestedScrollView scrollView;

    public NestedButtonListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public NestedButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first because ButtonListBinding2 takes the button before the recycler
        // view.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, overwriting the -1 set in the constructor with 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
