package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CreditCardView;

/**
 * The root is a ScrollView kept in scrollView. The other twenty-one views go to the base class.
 */
public class ProfileBinding2 extends AbstractCreditCardBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ScrollView scrollView;
   public long mDirtyFlags = -1L;

   static {
      // Maps view ids to slots 1 through 21. Slot 0 is the root and has no entry.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131362227, 1);
      ids.put(2131363876, 2);
      ids.put(2131363223, 3);
      ids.put(2131362425, 4);
      ids.put(2131363546, 5);
      ids.put(2131363716, 6);
      ids.put(2131363714, 7);
      ids.put(2131363718, 8);
      ids.put(2131363720, 9);
      ids.put(2131362120, 10);
      ids.put(2131363934, 11);
      ids.put(2131362760, 12);
      ids.put(2131362297, 13);
      ids.put(2131362524, 14);
      ids.put(2131363678, 15);
      ids.put(2131363676, 16);
      ids.put(2131363582, 17);
      ids.put(2131363583, 18);
      ids.put(2131362172, 19);
      ids.put(2131361961, 20);
      ids.put(2131364043, 21);
   }

   public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
      // 22 slots: twenty-one mapped ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
   }

   public ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the base constructor's parameter order, not slot order. Many slots are
      // TextView, so a wrong index compiles and binds the wrong view.
      super(bindingComponent, root, 0, (Button)bindings[20], (ConstraintLayout)bindings[10], (CreditCardView)bindings[19], (LinearLayout)bindings[1], (EditText)bindings[13], (ImageView)bindings[4], (ImageView)bindings[14], (LinearLayout)bindings[12], (View)bindings[3], (TextView)bindings[5], (TextView)bindings[17], (TextView)bindings[18], (TextView)bindings[16], (TextView)bindings[15], (TextView)bindings[7], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[2], (TextView)bindings[11], (WebView)bindings[21]);
      ScrollView rootView = (ScrollView)bindings[0];
      this.scrollView = rootView;
      // Clears the tag mapBindings used to find the root.
      rootView.setTag((Object)null);
      this.setRootTag(root);
      // Called last, so scrollView is assigned before a rebind is requested.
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
