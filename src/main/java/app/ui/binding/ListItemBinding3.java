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

/**
 * The root LinearLayout is slot 0 and becomes rowContainer.
 */
public class ListItemBinding3 extends ListItemBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 6. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.icon, 1);
      ids.put(R.id.footer_text, 2);
      ids.put(R.id.title_text, 3);
      ids.put(R.id.primary_text, 4);
      ids.put(R.id.secondary_text, 5);
      ids.put(R.id.primary_button, 6);
   }

   public ListItemBinding3(DataBindingComponent bindingComponent, View root) {
      // Seven slots: six ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   public ListItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Text slots map 4 to primary, 5 to secondary, 3 to tertiary and 2 to value.
      super(bindingComponent, root, 0, (Button)bindings[6], (LinearLayout)bindings[0], (ImageView)bindings[1], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3], (TextView)bindings[2]);
      // rowContainer is the root, so this clears the root's tag.
      this.rowContainer.setTag((Object)null);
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
      // Only clears the dirty state. No view values are written.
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
