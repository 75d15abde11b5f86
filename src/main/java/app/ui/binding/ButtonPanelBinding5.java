/*
 * Binds a fixed ten-view layout to the DialogActionsBinding fields, with no variables and no
 * observable fields. The two-argument constructor asks mapBindings for a ten-slot array, using
 * sViewsWithIds to place each listed id at its slot. The three-argument constructor casts those
 * slots into the superclass fields. dirtyFlags is the only mutable state: invalidateAll sets it
 * nonzero and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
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

public class ButtonPanelBinding5 extends DialogActionsBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is not listed and holds
     * the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.footer_text, 1);
        sparseIntArray.put(R.id.divider, 2);
        sparseIntArray.put(R.id.icon_view, 3);
        sparseIntArray.put(R.id.body_text, 4);
        sparseIntArray.put(R.id.title_text, 5);
        sparseIntArray.put(R.id.action_text_2, 6);
        sparseIntArray.put(R.id.detail_text_3, 7);
        sparseIntArray.put(R.id.secondary_button, 8);
        sparseIntArray.put(R.id.primary_button, 9);
    }

    public ButtonPanelBinding5(DataBindingComponent dataBindingComponent, View view) {
        // 10 is the array length: slot 0 plus the nine ids above, which take slots 1 to 9.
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
        // No variables exist here, so every id is accepted and the value is ignored.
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
        // Slot 9 (primary_button) is the first Button argument, which DialogActionsBinding stores
        // in positiveButton; slot 8 (secondary_button) ends up in negativeButton.
        super(dataBindingComponent, view, 0, (Button) bindings[9], (Button) bindings[8], (LinearLayout) bindings[0], (ImageView) bindings[3], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.buttonBar.setTag(null);
        setRootTag(view);
        // dirtyFlags starts at -1, then invalidateAll sets it to 1 and schedules a rebind, so a
        // new binding reports pending bindings until executeBindings runs.
        invalidateAll();
    }
}
