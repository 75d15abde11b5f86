/*
 * Holds the views of one entertainment list row plus two bindable values: an item and a selection
 * listener. The views are final and come from the constructor. The item and listener are plain
 * fields, read through getters and written by the setters a subclass implements. The static
 * inflate methods create a row from R.layout.item_home_entertainment and return its binding.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import home.entertainment.HomeEntertainmentAdapter.SelectionListener;
import home.entertainment.HomeEntertainmentItem;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  /**
   * Null until set, and a subclass reads it when the row is tapped.
   */
  @Nullable
  public HomeEntertainmentItem mItem;

  @Nullable
  public SelectionListener mListener;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable HomeEntertainmentItem item);

  public abstract void setListener(@Nullable SelectionListener listener);

  @Nullable
  public HomeEntertainmentItem getItem() {
    return mItem;
  }

  @Nullable
  public SelectionListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but inflation goes on without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the binding registered for this layout is an ItemCardBinding. When
    // attachToRoot is true, the new row is also added to root.
    return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_entertainment, root, attachToRoot, component);
  }
}
