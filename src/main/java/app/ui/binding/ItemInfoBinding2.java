/*
 * Binds the item_info layout with no variables. mapBindings fills a five-slot array from four view
 * ids plus the root. The parent receives four views, and the root ConstraintLayout stays here. The
 * flag methods only record whether the initial bind pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.R;

public class ItemInfoBinding2 extends ItemInfoBaseBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the bindings indices the constructor reads; changing one without
        // changing the casts throws ClassCastException or binds the wrong view.
        sViewsWithIds.put(R.id.travel_icon, 1);
        sViewsWithIds.put(R.id.travel_info, 2);
        sViewsWithIds.put(R.id.travel_items_divider, 3);
        sViewsWithIds.put(R.id.travel_price, 4);
    }
    public long mDirtyFlags = -1L;
    /**
     * Root view from slot 0, which no id entry takes.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Per the parent's parameter order: slot 4 (travel_price) becomes image, 3 divider, 1
        // title and 2 textviewValue.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag mapBindings read from the root, before setRootTag records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and the value is dropped; no view depends on a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
