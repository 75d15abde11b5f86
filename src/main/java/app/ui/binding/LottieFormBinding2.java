/*
 * Connects a form layout to ProfileFormBinding's fields and accepts one variable, a
 * PinVerificationViewModel. The layout holds six EditTexts, a Lottie animation, a submit button,
 * labels, panels and error views. mapBindings fills a nineteen-slot array, and the second
 * constructor casts each slot in the superclass's parameter order, keeps the ConstraintLayout root
 * in rootLayout and schedules a first rebind through invalidateAll. setVariable routes
 * BR.viewModel to setViewModel, which stores the reference. executeBindings clears the dirty flags
 * without touching any view.
 */
package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.verification.PinVerificationViewModel;
import app.di.BR;

public class LottieFormBinding2 extends ProfileFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 1 to 18. Slot 0 is the tagged root, so mapBindings receives 19.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.label_four, 2);
        sViewsWithIds.put(R.id.left_panel, 3);
        sViewsWithIds.put(R.id.first_input, 4);
        sViewsWithIds.put(R.id.second_input, 5);
        sViewsWithIds.put(R.id.third_input, 6);
        sViewsWithIds.put(R.id.fourth_input, 7);
        sViewsWithIds.put(R.id.fifth_input, 8);
        sViewsWithIds.put(R.id.sixth_input, 9);
        sViewsWithIds.put(R.id.right_panel, 10);
        sViewsWithIds.put(R.id.label_one, 11);
        sViewsWithIds.put(R.id.animation_view, 12);
        sViewsWithIds.put(R.id.label_two, 13);
        sViewsWithIds.put(R.id.label_three, 14);
        sViewsWithIds.put(R.id.submit_button, 15);
        sViewsWithIds.put(melbelia.R.id.ly_error_animation, 16);
        sViewsWithIds.put(melbelia.R.id.text_error, 17);
        sViewsWithIds.put(melbelia.R.id.text_instruction, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll stores 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Set through setVariable or setViewModel, and it may be null.
     */
    public PinVerificationViewModel viewModel;

    public LottieFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LottieFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. The animation in slot 12 comes first and the
        // button in slot 15 second, then the six EditTexts from slots 4 to 9 in sequence. The last
        // three arguments are slots 16 to 18.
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
            , (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that located the root in slot 0, before setRootTag records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true, so this single bit is enough
                // to mark the binding dirty.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // For example, an id equal to BR.viewModel stores the cast object and returns true. Any
        // other id returns false and leaves viewModel unchanged. A non-null object of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PinVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PinVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags only, so hasPendingBindings reports false after this pass.
            mDirtyFlags = 0;
        }
    }
}
