/*
 * Holds a hiring header view and a NestedScrollView as final fields of a data-bound layout. A
 * subclass passes them to the constructor in header, scroll container order after the
 * ViewDataBinding arguments.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView;

public abstract class HiringScrollBaseBinding extends ViewDataBinding {
  @NonNull
  public final HiringHeaderMelbeliaTvView header;

  @NonNull
  public final NestedScrollView scrollContainer;

  public HiringScrollBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HiringHeaderMelbeliaTvView header, NestedScrollView scrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollContainer = scrollContainer;
  }
}
