/*
 * Binds a three-view layout with no variables: a FrameLayout root kept here, and a RecyclerView
 * and NestedScrollView passed to ScrollableListBinding. ViewDataBinding.mapBindings fills the
 * slots and the second constructor casts them. mDirtyFlags is the only state: invalidateAll() sets
 * it, executeBindings() resets it to 0 without changing any view, and hasPendingBindings() reports
 * any nonzero value.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NestedListBinding extends ScrollableListBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // scroll_view takes slot 1 and recycler_view_3 slot 2, while slot 0 is the FrameLayout
        // root.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.recycler_view_3, 2);
    }

    public long mDirtyFlags;
    public final FrameLayout rootlayout;

    public NestedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }

    public NestedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first, since ScrollableListBinding takes the RecyclerView before the
        // NestedScrollView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (NestedScrollView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootlayout = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping and before setRootTag attaches this binding.
        this.rootlayout.setTag(null);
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
