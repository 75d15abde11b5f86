package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph;

/**
 * Static home screen with no variables. Binding only clears the dirty state.
 */
public class HomeScreenBindingImpl extends HomeScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 14. Slot 0 is the root NestedScrollView, so fifteen slots are requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361920, 1);
    sViewsWithIds.put(2131361998, 2);
    sViewsWithIds.put(2131362672, 3);
    sViewsWithIds.put(2131362210, 4);
    sViewsWithIds.put(2131363705, 5);
    sViewsWithIds.put(2131363522, 6);
    sViewsWithIds.put(2131363711, 7);
    sViewsWithIds.put(2131362502, 8);
    sViewsWithIds.put(2131362128, 9);
    sViewsWithIds.put(2131363698, 10);
    sViewsWithIds.put(2131363521, 11);
    sViewsWithIds.put(2131363129, 12);
    sViewsWithIds.put(2131362779, 13);
    sViewsWithIds.put(2131362009, 14);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final NestedScrollView mboundView0;

  public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the HomeScreenBinding constructor, not the slot numbers. For
    // example, buyCardButton is slot 14 but the third argument.
    super(bindingComponent, root, 0
        , (BillingCycleView) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[14]
        , (ConstraintLayout) bindings[9]
        , (IndicatorViewPagerGraph) bindings[4]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[3]
        , (LottieAnimationView) bindings[13]
        , (RecyclerView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Only the root has its tag cleared. The other views are passed to the superclass unchanged.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The only flag used. m() clears it without touching any view.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any variable id without storing anything.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
