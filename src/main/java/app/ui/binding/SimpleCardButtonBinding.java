/*
 * Binds a seven-slot card layout, with a button, an icon, a divider and three text views, into the
 * UnitValue fields, passing slot 0 as the root LinearLayout. Only a dirty flag is kept: the
 * constructor sets it, and executeBindings clears it without writing any view.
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

public class SimpleCardButtonBinding extends UnitValue {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1; invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public SimpleCardButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SimpleCardButtonBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Unlike the other bindings here, slot 0 goes to the super rather than to a field of this
        // class.
        super(bindingComponent, root, 0, (Button) bindings[6], (LinearLayout) bindings[0], (ImageView) bindings[3], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        // rootLayout is inherited, not declared here. It must be set by the super constructor by
        // this point, or this line throws NullPointerException.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int idx, Object obj, int fieldId) {
        return false;
    }
    /**
     * Any id is reported as accepted and nothing is kept.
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
     * Only clears the flag.
     */
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    static {
        // Slot 0 has no entry because the root is taken from its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_text, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.body_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.primary_button, 6);
    }
}
