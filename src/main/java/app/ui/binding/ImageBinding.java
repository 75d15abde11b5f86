/*
 * Holds the icon and divider views of one layout as final fields, set once by the constructor
 * after it passes the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.divider = divider;
  }
}
