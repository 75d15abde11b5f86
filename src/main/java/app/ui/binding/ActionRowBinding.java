/*
 * Holds direct references to the views of an action row: a button, a container, an icon, a divider
 * and three text views, all set once by the constructor and never reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final TextView captionView;
  
  public final LinearLayout container;
  
  public final View divider;
  
  public final ImageView iconView;
  
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  /**
   * Arguments are matched by position only, and three of them share the TextView type, so swapping
   * titleView, subtitleView or captionView still compiles but binds the wrong view.
   */
  public ActionRowBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, LinearLayout container, ImageView iconView, View divider, TextView titleView, TextView subtitleView, TextView captionView) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.iconView = iconView;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
  }
}
