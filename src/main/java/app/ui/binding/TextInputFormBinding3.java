/*
 * Binds the scrollable text-input form layout to AbstractTextInputFormBinding, with a
 * ConstraintLayout root and no binding variables. The one-view constructor has mapBindings walk
 * the hierarchy into 25 slots: slot 0 for the root and 1 to 24 from the ids below. The second
 * constructor casts the 24 mapped views into the superclass's argument order, keeps slot 0 as
 * rootLayout and ends with invalidateAll. After that only dirtyFlags changes, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputFormBinding3 extends AbstractTextInputFormBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot numbers follow each id's position in this table, not the field names: second_container
     * is slot 6, while first_container is slot 15.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view_5, 1);
        viewsWithIds.put(R.id.second_text_4, 2);
        viewsWithIds.put(R.id.linear_container, 3);
        viewsWithIds.put(R.id.seventh_text_2, 4);
        viewsWithIds.put(R.id.fourth_container, 5);
        viewsWithIds.put(R.id.second_container, 6);
        viewsWithIds.put(R.id.fourth_text_2, 7);
        viewsWithIds.put(R.id.second_icon_2, 8);
        viewsWithIds.put(R.id.divider_8, 9);
        viewsWithIds.put(R.id.first_input_layout_2, 10);
        viewsWithIds.put(R.id.first_input_2, 11);
        viewsWithIds.put(R.id.second_input_layout, 12);
        viewsWithIds.put(R.id.second_input_2, 13);
        viewsWithIds.put(R.id.third_container, 14);
        viewsWithIds.put(R.id.first_container, 15);
        viewsWithIds.put(R.id.third_text_2, 16);
        viewsWithIds.put(R.id.first_icon_2, 17);
        viewsWithIds.put(R.id.fifth_container, 18);
        viewsWithIds.put(R.id.first_text, 19);
        viewsWithIds.put(R.id.first_check_box, 20);
        viewsWithIds.put(R.id.fifth_text_2, 21);
        viewsWithIds.put(R.id.second_check_box, 22);
        viewsWithIds.put(R.id.sixth_text_2, 23);
        viewsWithIds.put(R.id.submit_button_3, 24);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextInputFormBinding3(DataBindingComponent bindingComponent, View root) {
        // The count must be one more than the highest slot in viewsWithIds; a smaller count leaves
        // no room for slot 24, the submit button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
    }
    public TextInputFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced case: submit_button_3 is slot 24 and the first argument, becoming submitButton.
        // scroll_view_5 is slot 1 and the twelfth argument, becoming scrollView. divider_8 in slot
        // 9 is passed last as divider.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted, though the layout declares no variables and nothing is kept.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
