/*
 * Holds four CardContentsView references for a four-card layout, assigned once in the constructor,
 * with the rebind machinery left to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardContentsBinding2 extends ViewDataBinding {
  public final CardContentsView cardFour;
  
  public final CardContentsView cardOne;
  
  public final CardContentsView cardThree;
  
  public final CardContentsView cardTwo;
  
  /**
   * All four cards share one type, so the position from cardOne to cardFour is the only thing
   * tying each field to its view.
   */
  public CardContentsBinding2(Object bindingComponent, View root, int localFieldCount, CardContentsView cardOne, CardContentsView cardTwo, CardContentsView cardThree, CardContentsView cardFour) {
    super(bindingComponent, root, localFieldCount);
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
  }
}
