/*
 * Keeps final references to a list screen's root layout, logo, RecyclerView and two text views. It
 * also declares a nullable mItems field typed as ProductSelectorFragment, which has no setter in
 * this class.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.productselector.ProductSelectorFragment;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public ProductSelectorFragment mItems;

  /**
   * The public field root holds the ConstraintLayout argument, separate from the root view handed
   * to ViewDataBinding, though a subclass may pass the same view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text0Subtitle;

  @NonNull
  public final TextView text0Title;

  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView logo, RecyclerView recyclerView, TextView text0Subtitle,
      TextView text0Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.text0Subtitle = text0Subtitle;
    this.text0Title = text0Title;
  }
}
