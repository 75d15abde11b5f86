/*
 * Binds a nineteen-slot code entry layout to the LottieEditFormBase views and accepts a
 * PersonalDataPinViewModel as its one variable. The two-argument constructor maps the view tree
 * with sViewsWithIds. The three-argument constructor casts the slots into the base constructor and
 * keeps slot 0 as rootLayout. setVariable and setViewModel only store the model. invalidateAll
 * sets dirtyFlags and requests a rebind, executeBindings clears it, and hasPendingBindings reads
 * it under the instance lock.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.verification2.PersonalDataPinViewModel;
import app.di.BR;

public class LottieEditFormBinding extends LottieEditFormBase {

        @Nullable
        public static final ViewDataBinding.IncludedLayouts sIncludes = null;

        @Nullable
        public static final SparseIntArray sViewsWithIds;

        static {
            SparseIntArray localSparseIntArray = new SparseIntArray();
            sViewsWithIds = localSparseIntArray;
            // Slots 1 to 18 follow these ids, and slot 0 is the root. Every number here is used as
            // an index in the three-argument constructor, so the two must change together.
            localSparseIntArray.put(R.id.image_view, 1);
            localSparseIntArray.put(R.id.label_four, 2);
            localSparseIntArray.put(R.id.left_panel, 3);
            localSparseIntArray.put(R.id.first_input, 4);
            localSparseIntArray.put(R.id.second_input, 5);
            localSparseIntArray.put(R.id.third_input, 6);
            localSparseIntArray.put(R.id.fourth_input, 7);
            localSparseIntArray.put(R.id.fifth_input, 8);
            localSparseIntArray.put(R.id.sixth_input, 9);
            localSparseIntArray.put(R.id.right_panel, 10);
            localSparseIntArray.put(R.id.label_one, 11);
            localSparseIntArray.put(R.id.animation_view, 12);
            localSparseIntArray.put(R.id.label_two, 13);
            localSparseIntArray.put(R.id.label_three, 14);
            localSparseIntArray.put(R.id.submit_button, 15);
            localSparseIntArray.put(melbelia.R.id.ly_error_animation, 16);
            localSparseIntArray.put(melbelia.R.id.text_error, 17);
            localSparseIntArray.put(melbelia.R.id.text_instruction, 18);
        }

        @NonNull
        public final ConstraintLayout rootLayout;

        /**
         * -1 leaves every bit set, so a fresh binding reports pending work.
         */
        public long dirtyFlags = -1L;

        public LottieEditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
            // 19 is the array length: the root plus the eighteen ids.
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
        }

        public LottieEditFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] viewBindings) {
            // Slot 12 becomes animationViewAuth, slot 15 becomes submitButton, slots 4 to 9 become
            // input1 to input6, and slot 1 becomes ivSmsClose. Slots 11, 13, 14 and 2 fill
            // titleText, subtitleText, hintText and footerText, in that order.
            super(bindingComponent, view, 0, (LottieAnimationView) viewBindings[12], (Button) viewBindings[15],
                    (EditText) viewBindings[4], (EditText) viewBindings[5], (EditText) viewBindings[6], (EditText) viewBindings[7],
                    (EditText) viewBindings[8], (EditText) viewBindings[9], (ImageView) viewBindings[1], (LinearLayout) viewBindings[3],
                    (LinearLayout) viewBindings[10], (TextView) viewBindings[11], (TextView) viewBindings[13],
                    (TextView) viewBindings[14], (TextView) viewBindings[2], (android.widget.LinearLayout) viewBindings[16], (android.widget.TextView) viewBindings[17], (android.widget.TextView) viewBindings[18]);
            rootLayout = (ConstraintLayout) viewBindings[0];
            // Clears the tag mapBindings used to locate the root.
            rootLayout.setTag(null);
            // Attaches this binding to the root view so the library can find it again.
            this.setRootTag(view);

            invalidateAll();
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object value) {
            // Only the viewModel id is handled. value must be a PersonalDataPinViewModel or null,
            // or the cast throws ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((PersonalDataPinViewModel) value);
            } else {
                // false tells the caller this binding has no variable with that id.
                return false;
            }
            return true;
        }

        public void setViewModel(@Nullable PersonalDataPinViewModel viewModel) {
            // Stores the reference only. dirtyFlags is left unchanged and no rebind is requested,
            // and executeBindings reads nothing from the model.
            this.viewModel = viewModel;
        }

        @Override
        public void executeBindings() {
            synchronized (this) {
                // Marks the binding as up to date; no view is changed.
                dirtyFlags = 0L;
            }
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                return dirtyFlags != 0L;
            }
        }

        @Override
        public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // 0x2 is non-zero, so hasPendingBindings stays true until the requested
                // executeBindings resets the flags to 0.
                dirtyFlags = 0x2L;
            }
            requestRebind();
        }
    }
