/*
 * Builds a PaymentFormBinding from an inflated tree. Seventeen view ids map to slots 1 to 17, and
 * mapBindings fills an 18-slot array with a NestedScrollView in slot 0. The second constructor
 * casts slots 1 to 17 into the parent's constructor and keeps slot 0 in mboundView0. No variables
 * are declared, so a binding pass only clears the 0x1 dirty bit that invalidateAll sets, and
 * hasPendingBindings reports whether that bit is set.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentFormBindingImpl2 extends PaymentFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.divider_2, 1);
        viewIdMap.put(R.id.error_text, 2);
        viewIdMap.put(R.id.option_group_2, 3);
        viewIdMap.put(R.id.radio_button_second, 4);
        viewIdMap.put(R.id.radio_button_third, 5);
        viewIdMap.put(R.id.radio_button_first, 6);
        viewIdMap.put(R.id.radio_button_fourth, 7);
        viewIdMap.put(R.id.barrier_end, 8);
        viewIdMap.put(R.id.barrier_start, 9);
        viewIdMap.put(R.id.content_layout_7, 10);
        viewIdMap.put(R.id.card_number_input, 11);
        viewIdMap.put(R.id.card_icon, 12);
        viewIdMap.put(R.id.amount_text_3, 13);
        viewIdMap.put(R.id.subtitle_text_12, 14);
        viewIdMap.put(R.id.text_eight, 15);
        viewIdMap.put(R.id.credit_card_view, 16);
        viewIdMap.put(R.id.cancel_button_3, 17);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public PaymentFormBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the seventeen id slots plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }
    public PaymentFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots arrive out of order because the parameters follow the parent's order. Traced
        // through: barrierStart gets slot 9, submitButton slot 17, cardNumberInput slot 11,
        // radioButtonFirst slot 6, optionGroup slot 3, titleText slot 15, errorText slot 2 and
        // divider slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.Button) bindings[17]
            , (melbelia.presentation.common.views.cards.CreditCardView) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Slot 0 has no field in the parent, so this class keeps it itself and clears its layout
        // tag.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Every id and value is ignored and true is returned.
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
     * Resets the dirty bits under the same lock that invalidateAll and hasPendingBindings take; no
     * view is updated.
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
