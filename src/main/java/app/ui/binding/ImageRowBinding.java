/*
 * Binds a two-slot layout: the root LinearLayout at slot 0 and one ImageView at slot 1, which is
 * passed to the IconBinding constructor. A dirty flag is set when the binding is built and cleared
 * by executeBindings, which updates no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageRowBinding extends IconBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ImageRowBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: slot 0 is the root and slot 1 is R.id.icon, per the table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageRowBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag records this binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Returns true for every variable id without storing the value.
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
     * Clears the flag; no view is touched.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
    }
}
