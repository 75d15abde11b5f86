/*
 * Locates the home screen views by id and hands them to the abstract binding. The static table
 * gives each resource id a slot from 1 to 14, and mapBindings fills a 15-slot array with slot 0 as
 * the root scroll view. The second constructor then casts each slot to its type. Nothing is
 * observed and no variable is stored, so executeBindings only clears the flag that invalidateAll
 * set.
 */
package app.ui.binding;


import melbelia.R;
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

public class HomeScreenBindingImpl extends HomeScreenBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers need not follow field order. For example, R.id.action_text_3 takes slot 10,
    // which the constructor passes as the text0Price argument, and R.id.end_icon takes slot 8,
    // which becomes logo.
    sViewsWithIds.put(R.id.billing_cycle, 1);
    sViewsWithIds.put(R.id.button_3, 2);
    sViewsWithIds.put(R.id.action_row, 3);
    sViewsWithIds.put(R.id.indicator_view_pager_graph0, 4);
    sViewsWithIds.put(R.id.text0_subtitle, 5);
    sViewsWithIds.put(R.id.text0_footer, 6);
    sViewsWithIds.put(R.id.text0_title, 7);
    sViewsWithIds.put(R.id.end_icon, 8);
    sViewsWithIds.put(R.id.constraint_layout, 9);
    sViewsWithIds.put(R.id.action_text_3, 10);
    sViewsWithIds.put(R.id.text0_badge, 11);
    sViewsWithIds.put(R.id.home_recycler, 12);
    sViewsWithIds.put(R.id.animation_2, 13);
    sViewsWithIds.put(R.id.buy_card_button, 14);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final NestedScrollView mboundView0;

  public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one more than the highest slot used (14), so every mapped view fits in the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    // Slot 0 is the layout root and is kept here rather than in the abstract class. Its tag is
    // cleared and the binding is recorded on root via setRootTag.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
