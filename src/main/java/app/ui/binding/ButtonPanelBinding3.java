/*
 * Binds a button panel layout that has no binding variables. mapBindings fills ten slots from the
 * root using the id table, the constructor casts them into the parameters of ActionsBinding, and a
 * dirty-flag field tracks pending work. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonPanelBinding3 extends ActionsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;


    static {
        // The ids take slots 1 through 9 and slot 0 is the root, so mapBindings is asked for 10
        // slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
        sViewsWithIds.put(R.id.body_text, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.secondary_button, 8);
        sViewsWithIds.put(R.id.primary_button, 9);
    }

    public ButtonPanelBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ButtonPanelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as the third argument, a LinearLayout, instead of into a
        // field of this class. Slots 9 and 8 lead as the two buttons.
        super(bindingComponent, root, 0, (Button) bindings[9], (Button) bindings[8], (LinearLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[5], (LinearLayout) bindings[4], (View) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2]);
        // All bits are set while setRootTag(root) runs, and invalidateAll() then replaces the value with 1.
        this.mDirtyFlags = -1L;
        // This class has no root field of its own, so the tag is cleared on the inherited
        // buttonsLayout before setRootTag attaches the binding to root.
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every variable id is reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() is called only after the lock on this is released.
        requestRebind();
    }
}
