package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;

import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Abstract base for four cards. All four share one type, so a subclass must keep their order,
 * because a swap passes every cast.
 */
public abstract class FourCardsBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CardContentsView firstCard;
  @NonNull
  public final CardContentsView secondCard;
  @NonNull
  public final CardContentsView thirdCard;
  @NonNull
  public final CardContentsView fourthCard;

  public FourCardsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CardContentsView firstCard, CardContentsView secondCard,
      CardContentsView thirdCard, CardContentsView fourthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
  }

}
