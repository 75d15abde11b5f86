/*
 * Binds a layout of up to ten mapped slots to the ActionContentBase view fields and keeps only a
 * pending-rebind flag. The two-argument constructor scans the inflated tree with mapBindings and
 * sViewsWithIds. It passes the resulting array to the three-argument constructor, which casts each
 * slot into the base constructor. dirtyFlags is the only state: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionButtonsBinding2 extends ActionContentBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray localSparseIntArray = new SparseIntArray();
        sViewsWithIds = localSparseIntArray;
        // Each id maps to its slot in the array mapBindings fills; slot 0 is kept for the layout
        // root, so ids start at 1. These slot numbers must match the casts in the three-argument
        // constructor; footer_text at 1, for example, becomes the valueText argument.
        localSparseIntArray.put(R.id.footer_text, 1);
        localSparseIntArray.put(R.id.divider, 2);
        localSparseIntArray.put(R.id.icon_view, 3);
        localSparseIntArray.put(R.id.body_text, 4);
        localSparseIntArray.put(R.id.subtitle_text_5, 5);
        localSparseIntArray.put(R.id.footer_text_6, 6);
        localSparseIntArray.put(R.id.title_view, 7);
        localSparseIntArray.put(R.id.secondary_button, 8);
        localSparseIntArray.put(R.id.primary_button, 9);
    }

    /**
     * Starts at -1 (every bit set), so a new binding reports pending work even before
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ActionButtonsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the array length: the root at 0 plus the nine ids at 1 to 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public ActionButtonsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
        // The third argument, 0, is the number of observable local fields ViewDataBinding should
        // track. Slot 0, the root view, becomes contentLayout.
        super(bindingComponent, view, 0, (Button) viewBindings[9], (Button) viewBindings[8],
                (LinearLayout) viewBindings[0], (ImageView) viewBindings[3], (View) viewBindings[2],
                (TextView) viewBindings[7], (TextView) viewBindings[5], (TextView) viewBindings[4],
                (TextView) viewBindings[1], (TextView) viewBindings[6]);
        // Clears the marker tag mapBindings used to find the root, so the tag no longer points at
        // layout data.
        contentLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from that view.
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports any variable id as handled without keeping the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view expressions are evaluated here, so running the bindings only marks the
            // binding as up to date.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true. requestRebind then
            // schedules executeBindings, which sets the flags back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
