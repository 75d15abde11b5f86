/*
 * Concrete binding over CardButtonBinding for a layout with a root NestedScrollView, a
 * ConstraintLayout, a text view, an action button and an included view. The short constructor maps
 * five slots with the id table. The long constructor binds the included view to an IncludedBinding
 * only when slot 2 holds a view. Like the other bindings here it has no variables, so its
 * dirty-flag cycle only sets bit 1 and clears it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollFooterBinding extends CardButtonBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 0 and 1, the scroll view and the content layout, have no entry in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_0897, 2);
        sViewsWithIds.put(R.id.text_view, 3);
        sViewsWithIds.put(R.id.action_button_9, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ScrollFooterBinding(DataBindingComponent c, View root) {
        this(c, root, ViewDataBinding.mapBindings(c, root, 5, sIncludes, sViewsWithIds));
    }

    public ScrollFooterBinding(DataBindingComponent c, View root, Object[] bindings) {
        // the included form layout is optional in this layout
        super(c, root, 0, (Button) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[3], bindings[2] != null ? IncludedBinding.bind((View) bindings[2]) : null);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
        // scrollView is slot 0 and is assigned after super, since CardButtonBinding has no field
        // for it.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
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
