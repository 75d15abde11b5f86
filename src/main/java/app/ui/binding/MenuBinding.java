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
  public final FrameLayout submenuIndicator;
  @NonNull
  public final ImageView iconFirst;
  @NonNull
  public final ImageView imageItemMenuIcon;
  @NonNull
  public final ImageView imageItemMenuLogo;
  @NonNull
  public final LinearLayout linearItemMenuImageContainer;
  @NonNull
  public final LinearLayout linearItemMenuTextContainer;
  @NonNull
  public final RecyclerView menuList;
  @NonNull
  public final TextView textviewItemMenuText;
  @NonNull
  public final TextView textviewItemMenuPromo;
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
      int _localFieldCount, FrameLayout submenuIndicator, ImageView iconFirst,
      ImageView imageItemMenuIcon, ImageView imageItemMenuLogo, LinearLayout linearItemMenuImageContainer,
      LinearLayout linearItemMenuTextContainer, RecyclerView menuList, TextView textviewItemMenuText,
      TextView textviewItemMenuPromo, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submenuIndicator = submenuIndicator;
    this.iconFirst = iconFirst;
    this.imageItemMenuIcon = imageItemMenuIcon;
    this.imageItemMenuLogo = imageItemMenuLogo;
    this.linearItemMenuImageContainer = linearItemMenuImageContainer;
    this.linearItemMenuTextContainer = linearItemMenuTextContainer;
    this.menuList = menuList;
    this.textviewItemMenuText = textviewItemMenuText;
    this.textviewItemMenuPromo = textviewItemMenuPromo;
    this.dividerLine = dividerLine;
  }

  /**
   * null is permitted for either argument, so a subclass must cope with a binding that has no item
   * or no listener.
   */
  public abstract void setItem(@Nullable Menu.Item item);

  @Nullable
  public Menu.Item getItem() {
    return mItem;
  }

  public abstract void bindViewModel(@Nullable MenuAdapter.ItemSelectionListener viewModel);

}
