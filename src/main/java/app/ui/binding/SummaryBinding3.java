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
 * The root LinearLayout is slot 0 and becomes actionsContainer. There is no separate root field.
 */
public class SummaryBinding3 extends SummaryBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 9. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.footer_text, 1);
      ids.put(R.id.divider, 2);
      ids.put(R.id.icon_view, 3);
      ids.put(R.id.body_text, 4);
      ids.put(R.id.subtitle_text_5, 5);
      ids.put(R.id.footer_text_6, 6);
      ids.put(R.id.title_view, 7);
      ids.put(R.id.secondary_button, 8);
      ids.put(R.id.primary_button, 9);
   }

   public SummaryBinding3(DataBindingComponent bindingComponent, View root) {
      // Ten slots: nine ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   public SummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Following the base parameter order, slot 9 becomes actionButton and slot 8 becomes
      // cancelButton.
      super(bindingComponent, root, 0, (Button)bindings[9], (Button)bindings[8], (LinearLayout)bindings[0], (ImageView)bindings[3], (View)bindings[2], (TextView)bindings[7], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[6]);
      // actionsContainer is the root here, so this clears the root's tag.
      this.actionsContainer.setTag((Object)null);
      this.setRootTag(root);
      // Last, after every field is set.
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
