package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps 35 view slots: the scroll container at index 0 and 34 ids at 1 to 34.
 */
public class CreditCardFormBindingImpl extends CreditCardFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * The root view is kept here because the superclass constructor takes no root argument.
     */
    public final androidx.core.widget.NestedScrollView scrollContainer;

    // View ids mapped to their index in the bindings array
    static {
        // Each id must be unique. SparseIntArray.put replaces an earlier entry with the same key,
        // so the earlier index would not be filled by id.
        sViewsWithIds.put(2131363983, 1);
        sViewsWithIds.put(2131362124, 2);
        sViewsWithIds.put(2131363691, 3);
        sViewsWithIds.put(2131363092, 4);
        sViewsWithIds.put(2131363480, 5);
        sViewsWithIds.put(2131363481, 6);
        sViewsWithIds.put(2131363477, 7);
        sViewsWithIds.put(2131363478, 8);
        sViewsWithIds.put(2131363461, 9);
        sViewsWithIds.put(2131361996, 10);
        sViewsWithIds.put(2131362141, 11);
        sViewsWithIds.put(2131363683, 12);
        sViewsWithIds.put(2131363682, 13);
        sViewsWithIds.put(2131363113, 14);
        sViewsWithIds.put(2131363104, 15);
        sViewsWithIds.put(2131362144, 16);
        sViewsWithIds.put(2131362497, 17);
        sViewsWithIds.put(2131363660, 18);
        sViewsWithIds.put(2131364012, 19);
        sViewsWithIds.put(2131363523, 20);
        sViewsWithIds.put(2131363105, 21);
        sViewsWithIds.put(2131363114, 22);
        sViewsWithIds.put(2131363097, 23);
        sViewsWithIds.put(2131363108, 24);
        sViewsWithIds.put(2131362140, 25);
        sViewsWithIds.put(2131363579, 26);
        sViewsWithIds.put(2131362523, 27);
        sViewsWithIds.put(2131363680, 28);
        sViewsWithIds.put(2131362759, 29);
        sViewsWithIds.put(2131362298, 30);
        sViewsWithIds.put(2131363681, 31);
        sViewsWithIds.put(2131363581, 32);
        sViewsWithIds.put(2131362172, 33);
        sViewsWithIds.put(2131362016, 34);
    }

    public CreditCardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 = root slot 0 plus indices 1 to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public CreditCardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to follow the superclass parameter list. For example,
        // firstButton is slot 10, secondButton slot 34, dividerTop slot 1 and dividerBottom slot
        // 19. Each cast throws ClassCastException if the view at that slot has another type.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[10], (android.widget.Button) bindings[34], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (melbelia.presentation.common.views.cards.CreditCardView) bindings[33], (android.widget.EditText) bindings[30], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[27], (android.widget.LinearLayout) bindings[29], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[23], (android.widget.RadioButton) bindings[15], (android.widget.RadioButton) bindings[21], (android.widget.RadioButton) bindings[24], (android.widget.RadioGroup) bindings[14], (android.widget.RadioGroup) bindings[22], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3], (android.view.View) bindings[1], (android.view.View) bindings[19]);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once the views are mapped. setRootTag then attaches this
        // binding to root.
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Marks the binding pending and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

}
