/*
 * Stores the views of an option row (a button, an icon, two rows and three text views) together
 * with a bindable InfoBottomSheetFragment. The views are final and set by the constructor, and
 * mOption is meant to be written through the setOption that a subclass implements.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.infosheet.InfoBottomSheetFragment;

public abstract class OptionListBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final ImageView iconView;

  @Nullable
  public InfoBottomSheetFragment mOption;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  /**
   * Parameter order differs from field order, with secondRow coming before the three text views,
   * so a subclass must match it.
   */
  public OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout firstRow, ImageView iconView, LinearLayout secondRow,
      TextView labelText, TextView valueText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstRow = firstRow;
    this.iconView = iconView;
    this.secondRow = secondRow;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  public abstract void setOption(@Nullable InfoBottomSheetFragment option);
}
