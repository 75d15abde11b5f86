/*
 * Holds an image, a divider, a title and a value text as final fields of the item_info layout, and
 * inflates that layout. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * item_info layout id; the short one passes a null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.R;

public abstract class ItemInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView textviewValue;

  /**
   * Parameter order after the ViewDataBinding arguments is image, divider, title, value text.
   */
  public ItemInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View divider, TextView title, TextView textviewValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.divider = divider;
    this.title = title;
    this.textviewValue = textviewValue;
  }

  @NonNull
  public static ItemInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but inflation goes on without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    // root gives the inflated view its layout params and, with attachToRoot true, becomes its
    // parent; the binding comes back typed as this abstract class.
    return ViewDataBinding.<ItemInfoBaseBinding>inflateInternal(inflater, R.layout.item_info, root, attachToRoot, dataBindingComponent);
  }
}
