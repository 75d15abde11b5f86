package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

/**
 * Abstract base mixing plain views with a nested ItemRowBinding2.
 */
public abstract class HiringBinding extends ViewDataBinding {
  // views
  @NonNull
  public final HiringHeaderView headerView;
  @NonNull
  public final HiringInfoFooterView footerView;
  /**
   * Holds a binding object, not a View, so its views are reached through it.
   */
  @NonNull
  public final ItemRowBinding2 infoBinding;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final NetflixSliderView sliderView;

  public HiringBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HiringHeaderView headerView, HiringInfoFooterView footerView,
      ItemRowBinding2 infoBinding, NestedScrollView scrollView, NetflixSliderView sliderView) {
    // The base constructor runs before these fields are assigned, so none of them is set while it
    // runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.footerView = footerView;
    this.infoBinding = infoBinding;
    this.scrollView = scrollView;
    this.sliderView = sliderView;
  }

}
