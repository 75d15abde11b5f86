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
 * Thirteen view references assigned once, plus mCardView and mCardState, which are public, not final and
 * null until set.
 */
public abstract class CreditCardBaseBinding extends ViewDataBinding {
  public final Button buttonAddCard;

  public final Button buttonDeleteCard;

  public final Button buttonChangeCard;

  public final ConstraintLayout formLayout;

  public final ImageView iconView;

  public final ImageView imageView2;

  /**
   * imageView4 and imageView9 are LinearLayouts despite their names; casting them to ImageView
   * would fail.
   */
  public final LinearLayout imageView4;

  public final LinearLayout imageView9;

  public final TextView numberView;

  public final TextView nameView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final LinearLayout lyExpiredCard;

  public CreditCardView mCardView;

  public CreditCardView.CreditCardListener mCardState;

  public CreditCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddCard, Button buttonDeleteCard, Button buttonChangeCard, ConstraintLayout formLayout,
      ImageView iconView, ImageView imageView2, LinearLayout imageView4, LinearLayout imageView9,
      TextView numberView, TextView nameView, TextView subtitleView, TextView titleView, LinearLayout lyExpiredCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddCard = buttonAddCard;
    this.buttonDeleteCard = buttonDeleteCard;
    this.buttonChangeCard = buttonChangeCard;
    this.formLayout = formLayout;
    this.iconView = iconView;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.numberView = numberView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.lyExpiredCard = lyExpiredCard;
  }

  /**
   * Both setters are abstract; this class never assigns mCardView or mCardState itself.
   */
  public abstract void setCardView(CreditCardView card);

  public abstract void setCardState(CreditCardView.CreditCardListener cardState);

  public CreditCardView getCardView() {
    return mCardView;
  }

  public CreditCardView.CreditCardListener getCardState() {
    return mCardState;
  }
}
