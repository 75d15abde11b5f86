/*
 * Builds the concrete binding for the auto-complete form: a static table pairs each view id with a
 * slot in an array of 15, mapBindings fills that array from the root view, and the second
 * constructor casts each slot to the type the parent expects. The root FrameLayout sits in slot 0,
 * the one slot not in the table. Binding state is a single dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads; no variables or observable fields are
 * bound.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AutoCompleteFormBindingImpl extends AutoCompleteFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set) so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1; any nonzero value means pending.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout frameLayout;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.label_three_2, 1);
        sViewsWithIds.put(R.id.first_text_2, 2);
        sViewsWithIds.put(R.id.label_eight, 3);
        sViewsWithIds.put(R.id.label_four_2, 4);
        sViewsWithIds.put(R.id.label_six, 5);
        sViewsWithIds.put(R.id.label_two_2, 6);
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.label_five, 8);
        sViewsWithIds.put(R.id.label_seven, 9);
        sViewsWithIds.put(R.id.content_layout_16, 10);
        sViewsWithIds.put(R.id.label_nine, 11);
        sViewsWithIds.put(R.id.input_field, 12);
        sViewsWithIds.put(R.id.divider_12, 13);
        sViewsWithIds.put(R.id.submit_button_4, 14);
    }

    public AutoCompleteFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slot 0 for the root plus the 14 table entries at indexes 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AutoCompleteFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order: labelOne receives bindings[2], the view listed under
        // first_text_2, and labelThree receives bindings[1]. The 0 passed as localFieldCount means
        // no observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (android.widget.AutoCompleteTextView) bindings[12], (android.widget.Button) bindings[14], (android.widget.CheckBox) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[10], (android.view.View) bindings[13]);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the frame carried from the inflated layout; setRootTag then stores this
        // binding as the root's tag so it can be found from the view.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the dirty flag under the lock; it writes to no view.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings and invalidateAll take, so it sees
            // their latest write.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // No observable field is registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value; nothing is stored or rebound.
        return true;
    }

}
