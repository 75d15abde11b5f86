/*
 * Concrete binding for a layout with a list and one text view: a two-entry table assigns slots 1
 * and 2, mapBindings fills an array of 3 from the root, and the constructor passes the
 * RecyclerView from slot 2 and the TextView from slot 1 to the RecyclerListBinding parent. The
 * root LinearLayoutCompat is kept here from slot 0. A single dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only binding state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBindingImpl extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    // View ids mapped to their index in the bindings array
    static {
        // Keys are written as plain numbers, so the compiler cannot flag them; they must match the
        // ids in the inflated layout.
        sViewsWithIds.put(2131363511, 1);
        sViewsWithIds.put(2131363161, 2);
    }

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the second table key, becomes the RecyclerView and slot 1 the TextView, because
        // the parent takes the list first.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
