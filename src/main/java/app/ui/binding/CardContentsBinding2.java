package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Holds four cards of the same type. Their identity comes only from constructor argument order.
 */
public abstract class CardContentsBinding2 extends ViewDataBinding {
  public final CardContentsView cardFour;
  
  public final CardContentsView cardOne;
  
  public final CardContentsView cardThree;
  
  public final CardContentsView cardTwo;
  
  /**
   * Callers may pass the cards in any slot order. Whatever arrives first becomes cardOne.
   */
  public CardContentsBinding2(Object paramObject, View paramView, int paramInt, CardContentsView paramCardContentsView1, CardContentsView paramCardContentsView2, CardContentsView paramCardContentsView3, CardContentsView paramCardContentsView4) {
    super(paramObject, paramView, paramInt);
    this.cardOne = paramCardContentsView1;
    this.cardTwo = paramCardContentsView2;
    this.cardThree = paramCardContentsView3;
    this.cardFour = paramCardContentsView4;
  }
}
