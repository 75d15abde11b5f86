package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import melbelia.entity.Menu;
import melbelia.presentation.features.menu.MenuAdapter;

/**
 * Abstract base with ten views and two variables, an item and a selection listener, which
 * subclasses set through the abstract setters.
 */
public abstract class MenuBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout menuContainer;
  @NonNull
  public final ImageView iconFirst;
  @NonNull
  public final ImageView iconSecond;
  @NonNull
  public final ImageView iconThird;
  @NonNull
  public final LinearLayout topBar;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final RecyclerView menuList;
  @NonNull
  public final TextView titleLabel;
  @NonNull
  public final TextView subtitleLabel;
  @NonNull
  public final View dividerLine;
  // variables
  public Menu.Item mItem;
  /**
   * Both variable fields are public and non-final, so they can also be written directly, without
   * the setters.
   */
  public MenuAdapter.ItemSelectionListener mViewModel;

  public MenuBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout menuContainer, ImageView iconFirst,
      ImageView iconSecond, ImageView iconThird, LinearLayout topBar,
      LinearLayout bottomBar, RecyclerView menuList, TextView titleLabel,
      TextView subtitleLabel, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContainer = menuContainer;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.menuList = menuList;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.dividerLine = dividerLine;
  }

  /**
   * null is permitted for either argument, so a subclass must cope with a binding that has no item
   * or no listener.
   */
  public abstract void setItem(@Nullable Menu.Item item);

  public abstract void bindViewModel(@Nullable MenuAdapter.ItemSelectionListener viewModel);

}
