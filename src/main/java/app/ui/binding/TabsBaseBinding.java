/*
 * Holds a FrameLayout container, two TabItems and a TabLayout as final fields of a data-bound
 * layout. A subclass passes them to the constructor in that order after the three ViewDataBinding
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabLayout tablayoutDataShare;

  /**
   * The two TabItem parameters share a type, so swapping them compiles and binds each to the other
   * field.
   */
  public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TabItem firstTab, TabItem secondTab, TabLayout tablayoutDataShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tablayoutDataShare = tablayoutDataShare;
  }
}
