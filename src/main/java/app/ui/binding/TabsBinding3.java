/*
 * Keeps final references to a tab layout, its two tab items and the frame that shows tab content,
 * all set once from the constructor. The component, root and observed-field count go to
 * ViewDataBinding, and nothing else is bound.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TabLayout tablayout;

  public TabsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, TabItem firstTab, TabItem secondTab, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tablayout = tablayout;
  }
}
