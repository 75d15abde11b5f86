package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.verification2.DeliveryAddressViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.di.BR;

public class PaymentFormBindingAltImpl extends PaymentFormBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Same keys and slots as PaymentFormBindingImpl, so both constructors read the same
        // indices.
        sViewsWithIds = new SparseIntArray();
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
    // views
    public final ConstraintLayout mboundView0;

    public PaymentFormBindingAltImpl(DataBindingComponent bindingComponent, View root) {
        // 16 covers slot 0, the root ConstraintLayout, and slots 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public PaymentFormBindingAltImpl(DataBindingComponent bindingComponent, View root,  Object[] bindings) {
        // The six EditTexts come from slots 4 to 9 in order; as they share a type, a swapped index
        // would still cast and bind the wrong field.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[12]
            , (Button) bindings[15]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[2], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only; w() treats every nonzero value as pending, and m() clears all
                // bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the variable id of the view model
        if (BR.viewModel == variableId) {
            // Another type under id 11 throws ClassCastException; a null passes the cast and is
            // stored.
            setViewModel((DeliveryAddressViewModel) variable);
        }
        else {
            // Ids other than 11 return false and leave mViewModel as it was.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(DeliveryAddressViewModel ViewModel) {
        // Stores into the base-class field mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
