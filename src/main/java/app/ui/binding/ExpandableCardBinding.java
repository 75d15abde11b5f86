/*
 * Holds the seven views of an expandable card as final public fields, set once from the
 * constructor in parameter order. It declares no variables or binding logic; a subclass maps the
 * views and passes them in. headerLayout and bodyLayout are both LinearLayouts, so swapped
 * arguments would compile unnoticed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableCardBinding extends ViewDataBinding {
  public final Button actionButton;
  public final LinearLayout headerLayout;
  public final ImageView iconView;
  public final LinearLayout bodyLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView detailView;
  public ExpandableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout headerLayout, ImageView iconView,
      LinearLayout bodyLayout, TextView titleView, TextView subtitleView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.bodyLayout = bodyLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}
