/*
 * Holds a ConstraintLayout root, an icon and an IndicatorViewPagerZipping pager as final fields.
 * It also keeps a mutable mIndicatorState reference, which IndicatorPagerBindingImpl assigns
 * through setIndicatorState. The constructor only initialises ViewDataBinding and stores the three
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.indicator.ZippingBottomSheetFragment;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.viewPager.zipping.IndicatorViewPagerZipping;

public abstract class IndicatorPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IndicatorViewPagerZipping pager;

  public ZippingBottomSheetFragment mIndicatorState;

  public IndicatorPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, IndicatorViewPagerZipping pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.pager = pager;
  }
}
