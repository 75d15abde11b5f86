/*
 * Concrete binding over FrameContainerBinding for a layout inflated as several root views rather
 * than one. mapBindings walks the roots array into three slots with no id table. The constructor
 * passes slots 2, 1 and 0 to the parent, which stores them as firstContainer, dividerView and
 * secondContainer. Its flag cycle matches the other bindings here: invalidateAll sets 1, and
 * executeBindings resets the flags to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding2 extends FrameContainerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings looks up no view by id for this layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public FrameContainerBinding2(DataBindingComponent c, View[] roots) {
        this(c, roots, ViewDataBinding.mapBindings(c, roots, 3, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding2(DataBindingComponent c, View[] roots, Object[] bindings) {
        // roots[0] serves as the root given to the parent, while setRootTag below receives the
        // whole roots array.
        super(c, roots[0], 0, (FrameLayout) bindings[2], (View) bindings[1], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.firstContainer.setTag(null);
        this.dividerView.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
