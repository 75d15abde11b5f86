/*
 * Builds the concrete binding for the credit card form: a static table gives each of 34 view ids a
 * slot from 1 to 34, mapBindings fills an array of 35 from the root, and the second constructor
 * casts each slot to the type of the parent's next parameter. The root NestedScrollView takes slot
 * 0 and is kept in a field of its own. Pending work is a single dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads; no variables or observable fields
 * take part.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CreditCardFormBindingImpl extends CreditCardFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 before construction finishes, 1 after invalidateAll, 0 after executeBindings; only zero
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;
    public final androidx.core.widget.NestedScrollView scrollContainer;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.divider_2, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.text_fourteen, 3);
        sViewsWithIds.put(R.id.radio_one, 4);
        sViewsWithIds.put(R.id.text_four, 5);
        sViewsWithIds.put(R.id.text_five, 6);
        sViewsWithIds.put(R.id.text_two_2, 7);
        sViewsWithIds.put(R.id.text_three, 8);
        sViewsWithIds.put(R.id.text_one_2, 9);
        sViewsWithIds.put(R.id.first_button_3, 10);
        sViewsWithIds.put(R.id.third_layout, 11);
        sViewsWithIds.put(R.id.text_thirteen, 12);
        sViewsWithIds.put(R.id.text_twelve, 13);
        sViewsWithIds.put(R.id.first_radio_group, 14);
        sViewsWithIds.put(R.id.radio_three, 15);
        sViewsWithIds.put(R.id.fourth_layout, 16);
        sViewsWithIds.put(R.id.first_image_3, 17);
        sViewsWithIds.put(R.id.footer_text_6, 18);
        sViewsWithIds.put(R.id.divider_bottom_2, 19);
        sViewsWithIds.put(R.id.text_six, 20);
        sViewsWithIds.put(R.id.radio_four, 21);
        sViewsWithIds.put(R.id.option_group_2, 22);
        sViewsWithIds.put(R.id.radio_button_second, 23);
        sViewsWithIds.put(R.id.radio_button_third, 24);
        sViewsWithIds.put(R.id.second_layout, 25);
        sViewsWithIds.put(R.id.text_seven, 26);
        sViewsWithIds.put(R.id.card_icon, 27);
        sViewsWithIds.put(R.id.text_ten, 28);
        sViewsWithIds.put(R.id.content_layout_7, 29);
        sViewsWithIds.put(R.id.number_edit_text, 30);
        sViewsWithIds.put(R.id.text_eleven, 31);
        sViewsWithIds.put(R.id.text_eight, 32);
        sViewsWithIds.put(R.id.credit_card_view, 33);
        sViewsWithIds.put(R.id.cancel_button_3, 34);
    }

    public CreditCardFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 35 covers the root at slot 0 and slots 1 to 34 from the table; adding a view means
        // a new table entry, a larger size and a new cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public CreditCardFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order, so slot numbers jump: firstButton is
        // bindings[10] (first_button_3), secondButton is bindings[34] (cancel_button_3), and
        // textviewQuantity, passed as textNine, is bindings[18] (footer_text_6). A slot cast to
        // the wrong widget type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[10], (android.widget.Button) bindings[34], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[25], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (melbelia.presentation.common.views.cards.CreditCardView) bindings[33], (android.widget.EditText) bindings[30], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[27], (android.widget.LinearLayout) bindings[29], (android.widget.RadioButton) bindings[4], (android.widget.RadioButton) bindings[23], (android.widget.RadioButton) bindings[15], (android.widget.RadioButton) bindings[21], (android.widget.RadioButton) bindings[24], (android.widget.RadioGroup) bindings[14], (android.widget.RadioGroup) bindings[22], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[3], (android.view.View) bindings[1], (android.view.View) bindings[19]);
        // The root is not a parent field, so this class keeps it; its layout tag is cleared and
        // setRootTag then stores the binding as the root's tag.
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag under the lock; no view is written.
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
        // No observable field is watched, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and its value dropped.
        return true;
    }

}
