package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root ConstraintLayout is kept in rootLayout. Five child views go to the base class.
 */
public class FormBinding3 extends FormBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 5. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.divider_2, 1);
      ids.put(R.id.field_container, 2);
      ids.put(R.id.input_layout_5, 3);
      ids.put(R.id.input_edit, 4);
      ids.put(R.id.submit_button_5, 5);
   }

   public FormBinding3(DataBindingComponent bindingComponent, View root) {
      // Six slots: five ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public FormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Following the base parameter order, slot 5 is the submit button and slot 1 is the
      // separator.
      super(bindingComponent, root, 0, (Button)bindings[5], (TextInputEditText)bindings[4], (LinearLayout)bindings[2], (TextInputLayout)bindings[3], (View)bindings[1]);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout = rootView;
      rootView.setTag((Object)null);
      this.setRootTag(root);
      // Last, after every field is assigned.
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
      // No fields are observed, so field changes never trigger a rebind.
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
