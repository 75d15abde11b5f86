/*
 * Concrete binding over ExpandableCardBinding for a card with an icon, header and footer texts, a
 * body layout and a primary button. The first constructor maps seven slots from the root through
 * sViewsWithIds; slot 0 is the root LinearLayout, which the parent exposes as headerLayout.
 * Nothing is bound to data, so the flag cycle is the only behaviour: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings clears the flags.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemBinding extends ExpandableCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.body_layout, 4);
        sViewsWithIds.put(R.id.title_view_6, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ListItemBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 7, sIncludes, sViewsWithIds));
    }

    public ListItemBinding(DataBindingComponent c, View root, Object[] bindings) {
        // The parent receives slot 6 first and slot 2, the footer text, last. Changing an id's
        // slot in the static table means updating this cast list to match.
        super(c, root, 0, (Button) bindings[6], (LinearLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.headerLayout.setTag(null);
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
