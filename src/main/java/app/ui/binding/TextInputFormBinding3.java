package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputFormBinding3 extends AbstractTextInputFormBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Twenty-four entries fill slots 1 to 24; slot 0 is the root layout kept in rootLayout.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362995, 1);
        viewsWithIds.put(2131363742, 2);
        viewsWithIds.put(2131362803, 3);
        viewsWithIds.put(2131363877, 4);
        viewsWithIds.put(2131362798, 5);
        viewsWithIds.put(2131362177, 6);
        viewsWithIds.put(2131363859, 7);
        viewsWithIds.put(2131362640, 8);
        viewsWithIds.put(2131363996, 9);
        viewsWithIds.put(2131363450, 10);
        viewsWithIds.put(2131362304, 11);
        viewsWithIds.put(2131363452, 12);
        viewsWithIds.put(2131362306, 13);
        viewsWithIds.put(2131362795, 14);
        viewsWithIds.put(2131362173, 15);
        viewsWithIds.put(2131363856, 16);
        viewsWithIds.put(2131362637, 17);
        viewsWithIds.put(2131362819, 18);
        viewsWithIds.put(2131363351, 19);
        viewsWithIds.put(2131363288, 20);
        viewsWithIds.put(2131363869, 21);
        viewsWithIds.put(2131363289, 22);
        viewsWithIds.put(2131363870, 23);
        viewsWithIds.put(2131361963, 24);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextInputFormBinding3(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots: twenty-four mapped views plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
    }
    public TextInputFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The submit button sits in
        // slot 24 yet comes first, and the scroll view is slot 1. Swapping two slots of the same
        // type compiles but wires the wrong view.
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
        // Slot 0 is the only slot not passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this overwrites the all-ones dirtyFlags with
        // 0x1.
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
            // Any nonzero bit counts as pending; only m() sets the value back to zero in this
            // class.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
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
