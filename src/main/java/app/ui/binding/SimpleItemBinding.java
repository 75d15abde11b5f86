/*
 * Holds an icon and a title view for the simple item layout and inflates that layout as this
 * binding type. The three-argument inflate passes a null component to the four-argument form. That
 * form hands the parent and attachToRoot straight to inflateInternal, so with attachToRoot false
 * the parent only supplies layout parameters.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public final ImageView iconView;
  public final TextView titleView;
  public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
  }
  public static SimpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // the binding is inflated without a component
    return inflate(inflater, root, attachToRoot, null);
  }
  public static SimpleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Throws ClassCastException if R.layout.simple_item is bound to a class outside this
    // hierarchy.
    return (SimpleItemBinding)inflateInternal(inflater, R.layout.simple_item, root, attachToRoot, bindingComponent);
  }
}
