/*
 * Concrete binding over ItemSummaryBinding for a layout with a root ConstraintLayout, an image and
 * two text views. mapBindings fills four slots from the root using sViewsWithIds, and the second
 * constructor casts them into the parent's fields, with slot 0 becoming contentLayout. No variable
 * or observable is bound. invalidateAll just sets dirtyFlags to 1 and requests a rebind,
 * hasPendingBindings reports non-zero flags, and executeBindings resets them.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleItemBinding2 extends ItemSummaryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered and the local field count passed
        // to the parent is 0.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view2_2, 1);
        sViewsWithIds.put(R.id.image_view_4, 2);
        sViewsWithIds.put(R.id.text_view_2, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    public SimpleItemBinding2(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 4, sIncludes, sViewsWithIds));
    }

    public SimpleItemBinding2(DataBindingComponent c, View root, Object[] bindings) {
        // subtitleView takes slot 3 and textviewInformationItemText takes slot 1, not the other way round.
        super(c, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1]);
        // -1 marks every bit dirty until invalidateAll below sets the flags to exactly 1.
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        setRootTag(root);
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
