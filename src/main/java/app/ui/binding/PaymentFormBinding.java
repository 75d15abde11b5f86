/*
 * Holds final references to the views of a form built around a CreditCardView. These are two
 * constraint barriers, a submit button, a card number EditText, a card icon, a container, four
 * radio buttons, a RadioGroup, four text views and a divider. The constructor initialises
 * ViewDataBinding with the component, root and local field count, then stores all seventeen views
 * once. Because the fields are final, a subclass must supply every view at construction and cannot
 * swap them later.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CreditCardView;

public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CreditCardView cardView;

  @NonNull
  public final EditText cardNumberInput;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  @NonNull
  public final RadioButton radioButtonThird;

  @NonNull
  public final RadioButton radioButtonFourth;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View divider;

  /**
   * The views arrive in a fixed order of seventeen. The four RadioButton parameters share a type,
   * as do the four TextView parameters, so a caller that swaps two of them still compiles but
   * binds the wrong view.
   */
  public PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierStart, Barrier barrierEnd, Button submitButton, CreditCardView cardView,
      EditText cardNumberInput, ImageView cardIcon, LinearLayout paymentContainer,
      RadioButton radioButtonFirst, RadioButton radioButtonSecond, RadioButton radioButtonThird,
      RadioButton radioButtonFourth, RadioGroup optionGroup, TextView titleText,
      TextView subtitleText, TextView amountText, TextView errorText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.submitButton = submitButton;
    this.cardView = cardView;
    this.cardNumberInput = cardNumberInput;
    this.cardIcon = cardIcon;
    this.paymentContainer = paymentContainer;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.radioButtonThird = radioButtonThird;
    this.radioButtonFourth = radioButtonFourth;
    this.optionGroup = optionGroup;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.errorText = errorText;
    this.divider = divider;
  }
}
