/*
 * Concrete binding for a row layout built on CardHeaderBinding2, with a title, two images and a
 * divider inside a root ConstraintLayout. The one-argument constructor maps the root into five
 * slots using sViewsWithIds. The second constructor hands those slots to the parent in its own
 * order: root, first image, second image, divider, title. No variable or observable field is
 * bound, so rebinding only resets dirtyFlags.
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

public class ItemRowBinding extends CardHeaderBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_7, 1);
        sViewsWithIds.put(R.id.first_image_2, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.second_image, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and drops the value, yet tells the caller the set succeeded.
        return true;
    }

    public ItemRowBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRowBinding(DataBindingComponent c, View root, Object[] bindings) {
        super(c, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (ImageView) bindings[4], (View) bindings[3], (TextView) bindings[1]);
        // This -1 is overwritten with 1 by the invalidateAll call three lines below.
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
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
        // This is the only flag bit used here; m() clears it after requestRebind() has been called.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
