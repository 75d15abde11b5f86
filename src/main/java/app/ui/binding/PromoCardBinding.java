package app.ui.binding;

import melbelia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The root is a ConstraintLayout kept in rootLayout. Six child views go to the base class.
 */
public class PromoCardBinding extends AbstractLottieCardBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public final ConstraintLayout rootLayout;
   public long mDirtyFlags = -1L;

   static {
      // Slots 1 to 6. Slot 0 is the root and has no entry.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.animation_view_2, 1);
      ids.put(R.id.title_text_23, 2);
      ids.put(R.id.image_view_7, 3);
      ids.put(R.id.divider_4, 4);
      ids.put(R.id.card_view_6, 5);
      ids.put(R.id.web_view_4, 6);
   }

   public PromoCardBinding(DataBindingComponent bindingComponent, View root) {
      // Seven slots: six ids plus the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   public PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order, not slot order. For example, slot 5, the
      // CardView, is passed second.
      super(bindingComponent, root, 0, (LottieAnimationView)bindings[1], (CardView)bindings[5], (ImageView)bindings[3], (View)bindings[4], (WebView)bindings[6], (TextView)bindings[2]);
      ConstraintLayout rootView = (ConstraintLayout)bindings[0];
      this.rootLayout = rootView;
      rootView.setTag((Object)null);
      this.setRootTag(root);
      // Last, so rootLayout is set before the rebind is requested.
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

      // Runs outside the lock, after the flag is already set.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      return true;
   }
}
