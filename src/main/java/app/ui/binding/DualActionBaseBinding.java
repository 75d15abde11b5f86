/*
 * Holds two buttons, a button row, an icon and two text views as final fields of a data-bound
 * layout, filled once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualActionBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A subclass must pass views in parameter order. The two buttons share a type, as do the two
   * text views, so swapping either pair compiles and silently binds the wrong view.
   */
  public DualActionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, LinearLayout buttonRow, ImageView icon,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonRow = buttonRow;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
