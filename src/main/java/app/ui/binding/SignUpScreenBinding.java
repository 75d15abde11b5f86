/*
 * Concrete data binding for a twenty-three-slot sign-up screen with a ConstraintLayout root at
 * slot 0. The two-argument constructor asks mapBindings to fill the slots, using sViewsWithIds to
 * place the twenty-two listed ids at slots 1 to 22. The three-argument constructor casts each slot
 * into its SignUpBinding parameter. The layout declares no variables or observable fields, so
 * setVariable accepts anything and only dirtyFlags changes: invalidateAll marks it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SignUpScreenBinding extends SignUpBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Values are slot indexes into the array mapBindings returns; changing one means changing the
     * matching cast in the three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_label, 1);
        sparseIntArray.put(R.id.footer_layout_4, 2);
        sparseIntArray.put(R.id.hint_label, 3);
        sparseIntArray.put(R.id.third_card_3, 4);
        sparseIntArray.put(R.id.first_card_4, 5);
        sparseIntArray.put(R.id.subtitle_label, 6);
        sparseIntArray.put(R.id.first_icon_3, 7);
        sparseIntArray.put(R.id.first_divider, 8);
        sparseIntArray.put(R.id.email_layout, 9);
        sparseIntArray.put(R.id.email_input_2, 10);
        sparseIntArray.put(R.id.password_layout, 11);
        sparseIntArray.put(R.id.password_input, 12);
        sparseIntArray.put(R.id.fourth_card_3, 13);
        sparseIntArray.put(R.id.second_card_4, 14);
        sparseIntArray.put(R.id.error_label, 15);
        sparseIntArray.put(R.id.second_icon_3, 16);
        sparseIntArray.put(R.id.second_divider, 17);
        sparseIntArray.put(R.id.confirm_layout, 18);
        sparseIntArray.put(R.id.confirm_input, 19);
        sparseIntArray.put(R.id.first_button, 20);
        sparseIntArray.put(R.id.second_button, 21);
        sparseIntArray.put(R.id.third_button, 22);
    }

    public SignUpScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        // 23 is slot 0 plus the twenty-two listed ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are registered; the constructor passes
        // localFieldCount 0.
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

    public SignUpScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 20 to 22 become the three buttons, slots 10, 12 and 19 the inputs, and slots 9, 11
        // and 18 the TextInputLayouts. first_card_4 at slot 5 becomes firstCard while third_card_3
        // at slot 4 becomes thirdCard, so position in sViewsWithIds and argument position differ.
        super(dataBindingComponent, view, 0, (Button) bindings[20], (Button) bindings[21], (Button) bindings[22], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[14], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12], (TextInputEditText) bindings[19], (ImageView) bindings[7], (ImageView) bindings[16], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[13], (LinearLayout) bindings[2], (TextInputLayout) bindings[9], (TextInputLayout) bindings[11], (TextInputLayout) bindings[18], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[3], (View) bindings[8], (View) bindings[17]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Moves dirtyFlags from -1 to 1 and requests a rebind, so the new binding reports pending
        // bindings until executeBindings clears the flag.
        invalidateAll();
    }
}
