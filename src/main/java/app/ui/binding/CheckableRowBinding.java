package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract base for a row with a check box, an icon, one button and five labels.
 */
public abstract class CheckableRowBinding extends ViewDataBinding {
  // views
  public final Button actionButton;
  @NonNull
  public final ConstraintLayout rowLayout;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final TextView labelFour;
  @NonNull
  public final TextView labelFive;

  /**
   * The five labels are all TextView. A subclass passing them in the wrong order gets no cast
   * error, only misplaced text.
   */
  public CheckableRowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button actionButton, ConstraintLayout rowLayout,
      ImageView iconView, CheckBox checkBox, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rowLayout = rowLayout;
    this.iconView = iconView;
    this.checkBox = checkBox;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

}
