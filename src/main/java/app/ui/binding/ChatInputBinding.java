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

import app.injection.fragments.NetflixContractViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.di.BR;

/**
 * The root ConstraintLayout is kept in rootLayout, and fifteen child views go to the base class.
 * One variable, the view model, is accepted.
 */
public class ChatInputBinding extends ChatInputBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 18. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.image_view, 1);
      ids.put(R.id.label_four, 2);
      ids.put(R.id.left_panel, 3);
      ids.put(R.id.first_input, 4);
      ids.put(R.id.second_input, 5);
      ids.put(R.id.third_input, 6);
      ids.put(R.id.fourth_input, 7);
      ids.put(R.id.fifth_input, 8);
      ids.put(R.id.sixth_input, 9);
      ids.put(R.id.right_panel, 10);
      ids.put(R.id.label_one, 11);
      ids.put(R.id.animation_view, 12);
      ids.put(R.id.label_two, 13);
      ids.put(R.id.label_three, 14);
      ids.put(R.id.submit_button, 15);
      ids.put(melbelia.R.id.ly_error_animation, 16);
      ids.put(melbelia.R.id.text_error, 17);
      ids.put(melbelia.R.id.text_instruction, 18);
   }

   public ChatInputBinding(DataBindingComponent bindingComponent, View root) {
      // Nineteen slots: eighteen ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
   }

   public ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 4 to 9 fill the six EditText parameters in order, messageEdit through noteEdit.
      super(bindingComponent, root, 0, (LottieAnimationView)bindings[12], (Button)bindings[15], (EditText)bindings[4], (EditText)bindings[5], (EditText)bindings[6], (EditText)bindings[7], (EditText)bindings[8], (EditText)bindings[9], (ImageView)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[10], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[2], (LinearLayout)bindings[16], (TextView)bindings[17], (TextView)bindings[18]);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout = rootView;
      rootView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Uses 2 where the other bindings use 1. Here only zero versus nonzero is ever read.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Only id 11 is accepted. The value is cast, so a wrong type throws ClassCastException,
      // while null is stored as is.
      if(BR.viewModel == variableId) {
         this.setViewModel((NetflixContractViewModel)value);
         return true;
      } else {
         return false;
      }
   }

   public void setViewModel(NetflixContractViewModel viewModel) {
      this.uiState = viewModel;
   }
}
