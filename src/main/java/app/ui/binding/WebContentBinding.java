package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root ConstraintLayout is kept in rootLayout. Five child views go to the base class.
 */
public class WebContentBinding extends WebContentBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 5. Slot 0 is the root.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.overlay_view_2, 1);
      ids.put(R.id.title_view_9, 2);
      ids.put(R.id.content_layout_11, 3);
      ids.put(R.id.header_layout_3, 4);
      ids.put(R.id.web_view_2, 5);
   }

   public WebContentBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: five ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   public WebContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4 becomes headerLayout and slot 3 becomes contentLayout. Both are ConstraintLayout,
      // so swapping the indices still compiles.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[4], (ConstraintLayout)bindings[3], (TextView)bindings[2], (View)bindings[1], (WebView)bindings[5]);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout = rootView;
      rootView.setTag((Object)null);
      this.setRootTag(root);
      // Last, so rootLayout is set before the rebind.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      // Read under the same lock that invalidateAll and executeBindings write under.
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
