/*
 * Binds the Lottie form layout to AbstractLottieFormBinding and accepts one binding variable, the
 * PlanChangeViewModel. mapBindings fills the slot array from the root and the ids below. The
 * second constructor casts the mapped views into the superclass's view fields, keeps the root as
 * rootLayout, and calls invalidateAll. setVariable routes only BR.viewModel to setViewModel, which
 * stores the reference; executeBindings reads no variable and only clears dirtyFlags.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import app.injection.fragments.PlanChangeViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.di.BR;

public class LottieFormBinding3 extends AbstractLottieFormBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Eighteen entries fill slots 1 to 18. Slots 4 to 9 are the six EditText inputs in order, and
     * slot 0 is the root layout.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_view, 1);
        viewsWithIds.put(R.id.label_four, 2);
        viewsWithIds.put(R.id.left_panel, 3);
        viewsWithIds.put(R.id.first_input, 4);
        viewsWithIds.put(R.id.second_input, 5);
        viewsWithIds.put(R.id.third_input, 6);
        viewsWithIds.put(R.id.fourth_input, 7);
        viewsWithIds.put(R.id.fifth_input, 8);
        viewsWithIds.put(R.id.sixth_input, 9);
        viewsWithIds.put(R.id.right_panel, 10);
        viewsWithIds.put(R.id.label_one, 11);
        viewsWithIds.put(R.id.animation_view, 12);
        viewsWithIds.put(R.id.label_two, 13);
        viewsWithIds.put(R.id.label_three, 14);
        viewsWithIds.put(R.id.submit_button, 15);
        viewsWithIds.put(R.id.ly_error_animation, 16);
        viewsWithIds.put(R.id.text_error, 17);
        viewsWithIds.put(R.id.text_instruction, 18);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LottieFormBinding3(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: eighteen mapped views plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    public LottieFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels do not follow slot order: label_four from slot 2 becomes fourthText, while
        // label_one, label_two and label_three from slots 11, 13 and 14 become firstText to
        // thirdText. image_view in slot 1 becomes ivSmsClose.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 (0x2), unlike the sibling bindings' 0x1. hasPendingBindings only tests
            // for non-zero, so either value reports pending work until executeBindings runs.
            dirtyFlags = 0x2L;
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
        // Starts as true and drops to false for any id other than BR.viewModel, so the return
        // value tells the caller whether this binding took the variable.
        boolean variableSet = true;
        // 11 is the binding variable id of the view model
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a non-null object of another type; null
            // passes and clears viewModel.
            setViewModel((PlanChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field: dirtyFlags is left as it is and no rebind is requested.
     */
    public void setViewModel(PlanChangeViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * The superclass was given zero local fields, so no observable is registered and no change
     * notification reaches this method to trigger a rebind.
     */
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
