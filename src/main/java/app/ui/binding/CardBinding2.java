package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding2 extends AbstractIconRowBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts nonzero, and any value other than 0 counts as pending work.
    */
   public long mDirtyFlags = -1L;

   static {
      // Maps each view id to its slot in the bindings array. Slot 0, the container, has no entry.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.start_icon, 1);
      ids.put(R.id.error_view, 2);
      ids.put(R.id.detail_text2, 3);
      ids.put(R.id.end_icon, 4);
      ids.put(R.id.second_text_5, 5);
      ids.put(R.id.third_icon, 6);
      ids.put(R.id.third_text_3, 7);
      ids.put(R.id.fourth_icon, 8);
      ids.put(R.id.button_5, 9);
   }

   public CardBinding2(DataBindingComponent bindingComponent, View[] roots) {
      // Ten slots: the nine mapped ids plus slot 0. Adding an id means raising this count.
      this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
   }

   public CardBinding2(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
      // Casts follow the base constructor's parameter order, not slot order. A slot holding a
      // different view type throws ClassCastException.
      super(bindingComponent, roots[0], 0, (Button)bindings[9], (ImageView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[6], (ImageView)bindings[8], (LinearLayout)bindings[0], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[2]);
      // Clears the tag mapBindings used to find the container.
      this.container.setTag((Object)null);
      this.setRootTag(roots);
      // Last step, so every field is set before a rebind is requested.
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

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
