/*
 * Concrete data binding for a nineteen-view form screen whose root is a ConstraintLayout. The
 * two-argument constructor has mapBindings fill a nineteen-slot array, with slot 0 for the root
 * and slots 1 to 18 taken from sViewsWithIds. The three-argument constructor then casts each slot
 * into an EditFormBinding4 field. The view model arrives through setVariable or setViewModel and
 * is only stored. invalidateAll sets dirtyFlags nonzero and executeBindings clears it;
 * hasPendingBindings reads it under the same lock.
 */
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

import app.verification2.ResourcePurchaseViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormScreenBinding extends EditFormBinding4 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot order here differs from the superclass argument order; only the cast list in the
     * three-argument constructor ties the two, so both must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_view, 1);
        sparseIntArray.put(R.id.label_four, 2);
        sparseIntArray.put(R.id.left_panel, 3);
        sparseIntArray.put(R.id.first_input, 4);
        sparseIntArray.put(R.id.second_input, 5);
        sparseIntArray.put(R.id.third_input, 6);
        sparseIntArray.put(R.id.fourth_input, 7);
        sparseIntArray.put(R.id.fifth_input, 8);
        sparseIntArray.put(R.id.sixth_input, 9);
        sparseIntArray.put(R.id.right_panel, 10);
        sparseIntArray.put(R.id.label_one, 11);
        sparseIntArray.put(R.id.animation_view, 12);
        sparseIntArray.put(R.id.label_two, 13);
        sparseIntArray.put(R.id.label_three, 14);
        sparseIntArray.put(R.id.submit_button, 15);
        sparseIntArray.put(melbelia.R.id.ly_error_animation, 16);
        sparseIntArray.put(melbelia.R.id.text_error, 17);
        sparseIntArray.put(melbelia.R.id.text_instruction, 18);
    }

    public EditFormScreenBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, includes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only variable id 11 is handled; any other id returns false, so the caller knows it was
        // not set here. A value of the wrong type throws ClassCastException at the cast below.
        if (11 != variableId) {
            return false;
        }
        setViewModel((ResourcePurchaseViewModel) value);
        return true;
    }

    public void setViewModel(ResourcePurchaseViewModel viewModel) {
        // Only stores the reference; dirtyFlags and requestRebind are not touched.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public EditFormScreenBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 12 (animation_view) becomes animationViewAuth and slot 1 (image_view) becomes
        // ivSmsClose, while slots 16 to 18 map straight to the error layout, the error text and
        // the instruction text.
        super(dataBindingComponent, view, 0, (LottieAnimationView) bindings[12], (Button) bindings[15], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[9], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[2], (android.widget.LinearLayout) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
