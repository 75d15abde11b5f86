package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root ConstraintLayout is kept in rootLayout. The count and label go to the base class.
 */
public class CounterBinding extends CounterBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Two entries, slots 1 and 2. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.action_text_3, 1);
      ids.put(R.id.label_view_2, 2);
   }

   public CounterBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: two ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   public CounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 becomes countView and slot 2 becomes labelView.
      super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout = rootView;
      rootView.setTag((Object)null);
      this.setRootTag(root);
      // Last, after rootLayout is set.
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
         this.mDirtyFlags = 1L;
      }

      // Called outside the lock, after the flag is set.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
