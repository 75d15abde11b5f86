/*
 * Binds a layout that declares no variables. The first constructor has ViewDataBinding.mapBindings
 * collect five views from the root, and the second casts them into the view fields of
 * PaymentMethodBinding. mDirtyFlags is the only state: invalidateAll() sets it and requests a
 * rebind, executeBindings() resets it to 0 without touching any view, and hasPendingBindings()
 * reports whether that reset is still due.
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

public class ActionSheetBinding extends PaymentMethodBinding {

    /**
     * Ids map to slots 1 to 4. Slot 0 has no entry here and is cast to LinearLayout in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts;

    // View ids mapped to their index in the bindings array
    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.primary_button, 4);
    }

    public long mDirtyFlags;

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 5 is the highest index in sViewsWithIds, 4, plus one for slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    public ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // -1 sets every bit, then invalidateAll() at the end narrows the flags to 1.
        this.mDirtyFlags = -1;
        this.contentLayout.setTag(null);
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
