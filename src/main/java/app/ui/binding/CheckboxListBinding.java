/*
 * Fills the CheckboxRowBinding fields from a 7-slot row layout. mapBindings places each id at the
 * slot given below, and the constructor casts the slots and passes them up, keeping slot 0 as
 * rootLayout. A single dirty bit is kept; it is set on construction and cleared by
 * executeBindings, which changes no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckboxListBinding extends CheckboxRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public CheckboxListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public CheckboxListBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The parent's label, value and hint parameters come from slots 6, 5 and 1. So label_view,
        // at slot 6, ends up in textviewBundleTitle.
        super(bindingComponent, root, 0, (Barrier) bindings[3], (Guideline) bindings[4], (CheckBox) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No field is watched, because localFieldCount is 0, so no change is ever reported.
     */
    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Returns true for any id but keeps nothing.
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
     * Clears the pending state only.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // Each put pairs a view id with its slot in the mapBindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_view, 1);
        sViewsWithIds.put(R.id.check_box, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.value_view, 5);
        sViewsWithIds.put(R.id.label_view, 6);
    }
}
