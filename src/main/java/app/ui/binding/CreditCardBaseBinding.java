package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import melbelia.presentation.common.views.cards.CreditCardView;
import androidx.databinding.ViewDataBinding;

/**
 * Twelve view references assigned once, plus mCard and mCardState, which are public, not final and
 * null until set.
 */
public abstract class CreditCardBaseBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  public final Button editButton;

  public final ConstraintLayout formLayout;

  public final ImageView iconView;

  public final ImageView imageView2;

  /**
   * imageView4 and imageView9 are LinearLayouts despite their names; casting them to ImageView
   * would fail.
   */
  public final LinearLayout imageView4;

  public final LinearLayout imageView9;

  public final TextView nameLabel;

  public final TextView nameValue;

  public final TextView subtitleView;

  public final TextView titleView;

  public CreditCardView mCard;

  public CreditCardView.State mCardState;

  public CreditCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button editButton, ConstraintLayout formLayout,
      ImageView iconView, ImageView imageView2, LinearLayout imageView4, LinearLayout imageView9,
      TextView nameLabel, TextView nameValue, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.editButton = editButton;
    this.formLayout = formLayout;
    this.iconView = iconView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Both setters are abstract; this class never assigns mCard or mCardState itself.
   */
  public abstract void setCard(CreditCardView card);

  public abstract void setCardState(CreditCardView.State cardState);
}
