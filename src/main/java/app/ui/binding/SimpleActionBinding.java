/*
 * Holds a button, a LinearLayout and two TextViews as final public fields, set once by a subclass
 * constructor in parameter order. titleView and subtitleView share a type, so swapping those
 * arguments would compile and silently exchange the two labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleActionBinding extends ViewDataBinding {
  public final Button actionButton;
  public final LinearLayout contentLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public SimpleActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout contentLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
