/*
 * Holds the three views of an action row (a button, a LinearLayout and an image) as final fields.
 * A subclass fills them once, passing them to the constructor after the three ViewDataBinding
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView icon;

  public ActionRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout actionRow, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionRow = actionRow;
    this.icon = icon;
  }
}
