package app.ui.binding;

import melbelia.R;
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
      ids.put(R.id.first_layout_2, 1);
      ids.put(R.id.tenth_text, 2);
      ids.put(R.id.divider_6, 3);
      ids.put(R.id.first_icon, 4);
      ids.put(R.id.first_text_3, 5);
      ids.put(R.id.seventh_text, 6);
      ids.put(R.id.sixth_text, 7);
      ids.put(R.id.eighth_text, 8);
      ids.put(R.id.ninth_text, 9);
      ids.put(R.id.container_layout, 10);
      ids.put(R.id.eleventh_text, 11);
      ids.put(R.id.second_layout_3, 12);
      ids.put(R.id.input_2, 13);
      ids.put(R.id.second_icon, 14);
      ids.put(R.id.fifth_text, 15);
      ids.put(R.id.fourth_text, 16);
      ids.put(R.id.second_text, 17);
      ids.put(R.id.third_text, 18);
      ids.put(R.id.credit_card_view, 19);
      ids.put(R.id.button, 20);
      ids.put(R.id.web_view_3, 21);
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
