/*
 * Builds a ButtonsBinding3 from an inflated view tree. A static table maps each view id to a slot,
 * the library's mapBindings walks the tree into a 12-slot array, and the second constructor casts
 * the slots into the parent's fields. No variables are declared, so the rebind cycle tracks one
 * dirty bit: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonsBindingImpl extends ButtonsBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 1 to 11 come from view ids. Slot 0 is left for the view found through its layout
        // tag, which becomes actionRow here.
        viewIdMap.put(R.id.footer_text, 1);
        viewIdMap.put(R.id.divider, 2);
        viewIdMap.put(R.id.icon_view, 3);
        viewIdMap.put(R.id.body_text, 4);
        viewIdMap.put(R.id.title_text, 5);
        viewIdMap.put(R.id.footer_text_6, 6);
        viewIdMap.put(R.id.footer, 7);
        viewIdMap.put(R.id.action_text_2, 8);
        viewIdMap.put(R.id.detail_text_3, 9);
        viewIdMap.put(R.id.secondary_button, 10);
        viewIdMap.put(R.id.primary_button, 11);
    }

    public ButtonsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the eleven id-mapped slots plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }
    public ButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are tracked. As an example of
        // the slot-to-field mapping, slot 11 (the primary button id) becomes firstButton and slot
        // 10 becomes secondButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tag that let mapBindings place this view in slot 0.
        this.actionRow.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with bit 0x1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the bit set by invalidateAll has not yet been cleared by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables, so the id and value are ignored and true is returned for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Nothing is written to the views. A pass only resets the dirty bits, under the same lock that
     * invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
