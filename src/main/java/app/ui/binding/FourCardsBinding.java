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
  public final CardContentsView cardcontentLimitsDataInternet;
  @NonNull
  public final CardContentsView cardcontentLimitsRoamingData;
  @NonNull
  public final CardContentsView cardcontentLimitsTotalComsumption;
  @NonNull
  public final CardContentsView cardcontentLimitsVoiceCalls;

  public FourCardsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CardContentsView firstCard, CardContentsView secondCard,
      CardContentsView thirdCard, CardContentsView fourthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardcontentLimitsDataInternet = firstCard;
    this.cardcontentLimitsRoamingData = secondCard;
    this.cardcontentLimitsTotalComsumption = thirdCard;
    this.cardcontentLimitsVoiceCalls = fourthCard;
  }

}
