/*
 * Concrete binding for a header layout with a title, a subtitle, a content layout and an action
 * button, built on SimpleActionBinding. The short constructor maps the root's views into a
 * five-slot array through the ids in sViewsWithIds, and the long constructor casts each slot into
 * the parent's fields. It binds no variables and observes no fields, so only the dirty-flag cycle
 * runs: invalidateAll sets bit 1 and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailHeaderBinding extends SimpleActionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 here are indices into the bindings array; slot 0 is the root
        // ConstraintLayout, which has no id entry.
        sViewsWithIds.put(R.id.title_view_12, 1);
        sViewsWithIds.put(R.id.content_layout_15, 2);
        sViewsWithIds.put(R.id.subtitle_view_4, 3);
        sViewsWithIds.put(R.id.action_button_2, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though no variable is stored.
        return true;
    }

    public DetailHeaderBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 5, sIncludes, sViewsWithIds));
    }

    public DetailHeaderBinding(DataBindingComponent c, View root, Object[] bindings) {
        super(c, root, 0, (Button) bindings[4], (LinearLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // -1 sets every bit; invalidateAll() at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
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
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
