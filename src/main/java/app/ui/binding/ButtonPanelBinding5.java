package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Has no separate root field. Slot 0, which the sibling bindings keep as rootLayout, is stored
 * here as buttonBar.
 */
public class ButtonPanelBinding5 extends DialogActionsBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363547, 1);
        sparseIntArray.put(2131363216, 2);
        sparseIntArray.put(2131362453, 3);
        sparseIntArray.put(2131363543, 4);
        sparseIntArray.put(2131363530, 5);
        sparseIntArray.put(2131363693, 6);
        sparseIntArray.put(2131363692, 7);
        sparseIntArray.put(2131361993, 8);
        sparseIntArray.put(2131361987, 9);
    }

    public ButtonPanelBinding5(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public ButtonPanelBinding5(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 9 and 8 supply the two buttons. The text views come from slots 5, 4, 1, 7 and 6,
        // in that order.
        super(dataBindingComponent, view, 0, (Button) bindings[9], (Button) bindings[8], (LinearLayout) bindings[0], (ImageView) bindings[3], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        // The tag is cleared on buttonBar because it holds slot 0.
        this.buttonBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
