/*
 * Holds two FrameLayout containers and the view between them, each stored once from the
 * constructor. Because both containers share a type, the order in which a subclass passes them
 * decides which field is which.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
  public final FrameLayout firstContainer;
  public final View dividerView;
  public final FrameLayout secondContainer;
  public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstContainer, View dividerView, FrameLayout secondContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.dividerView = dividerView;
    this.secondContainer = secondContainer;
  }
}
