/*
 * Holds a button, a ConstraintLayout, an image and a RecyclerView as final fields of a data-bound
 * layout, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A subclass passes views in button, layout, image, recycler order after the three
   * ViewDataBinding arguments; each lands in the field of the same name.
   */
  public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout rootLayout, ImageView image, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.image = image;
    this.recyclerView = recyclerView;
  }
}
