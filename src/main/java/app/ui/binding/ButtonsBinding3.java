/*
 * Holds final references to the views of one layout: two buttons, two linear layouts, an image, a
 * separator and six text views. The constructor passes the binding component, root and local field
 * count to ViewDataBinding, then stores each view exactly once. A subclass looks the views up and
 * hands them in, so these fields are never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding3 extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  /**
   * Parameter order must match the argument order a subclass uses. Swapping two TextView arguments
   * still compiles but binds the wrong view to the field.
   */
  public ButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, LinearLayout actionRow, ImageView logo,
      LinearLayout footer, View separator, TextView headerText, TextView bodyText,
      TextView subtitleText, TextView noteText, TextView detailText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.actionRow = actionRow;
    this.logo = logo;
    this.footer = footer;
    this.separator = separator;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.actionText = actionText;
  }
}
