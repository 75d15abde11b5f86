/*
 * Holds a ConstraintLayout and two text views as final fields. A subclass supplies the views, and
 * the constructor stores them once after ViewDataBinding receives the component, root and local
 * field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
