/*
 * Binds an eleven-view layout to the fields of ExpandableListBinding and keeps the root
 * ConstraintLayout itself, with no variables to bind. ViewDataBinding.mapBindings fills slots 0 to
 * 10, the second constructor casts them, and mDirtyFlags tracks only whether executeBindings() is
 * still owed. That method resets the flags to 0 and touches no view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpandableDetailsBinding extends ExpandableListBinding {

    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        // Ids fill slots 1 to 10, and slot 0 is left for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text_2, 1);
        sViewsWithIds.put(R.id.action_text_4, 2);
        sViewsWithIds.put(R.id.footer_text_4, 3);
        sViewsWithIds.put(R.id.summary_delivery_view, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.recycler_view_4, 6);
        sViewsWithIds.put(R.id.cancel_button_3, 7);
        sViewsWithIds.put(R.id.message_text, 8);
        sViewsWithIds.put(R.id.summary_title_view, 9);
        sViewsWithIds.put(R.id.confirm_button_4, 10);
    }

    public long mDirtyFlags;
    public final ConstraintLayout rootlayout;

    public ExpandableDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the highest mapped index, 10, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludedLayouts, sViewsWithIds));
    }

    public ExpandableDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass names differ from the ids. For example, slot 9 (summary_title_view)
        // becomes titleText, slot 4 (summary_delivery_view) becomes valueText, and slot 6 becomes
        // recyclerExpiredBundles.
        super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[7], (RecyclerView) bindings[6], (View) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll() below sets exactly 1.
        this.mDirtyFlags = -1;
        this.rootlayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared here, after mapping and before setRootTag.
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
            // Replaces rather than ORs the flags, since 1 is the only bit this binding uses.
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
