/*
 * Holds a RecyclerView and a TextView as final fields and offers static inflate helpers that build
 * the binding from the item_rate_conditions_category layout. Both overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding the library
 * registers for it. The result is then cast to ListItemBinding5.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding5 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public ListItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @NonNull
  public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // the returned component is not used; null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The cast requires the binding registered for this layout to be a ListItemBinding5; otherwise
   * it throws ClassCastException.
   */
  @NonNull
  public static ListItemBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ListItemBinding5) ViewDataBinding.inflateInternal(inflater, R.layout.item_rate_conditions_category, parent, attachToParent, component);
  }
}
