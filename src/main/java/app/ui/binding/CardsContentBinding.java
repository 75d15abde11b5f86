/*
 * Declares the view references of a cards section layout: four card views, a card recycler view, a
 * title text and a divider. A subclass finds these views in the inflated tree and passes them in
 * order to the constructor, which stores each one once.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardsContentBinding extends ViewDataBinding {

    public final melbelia.presentation.common.views.cards.CardContentsView firstCard;
    public final melbelia.presentation.common.views.cards.CardContentsView secondCard;
    public final melbelia.presentation.common.views.cards.CardContentsRecyclerView cardsRecycler;
    public final melbelia.presentation.common.views.cards.CardContentsView thirdCard;
    public final melbelia.presentation.common.views.cards.CardContentsView fourthCard;
    public final android.widget.TextView titleText;
    public final View divider;

    /**
     * The arguments are positional. If a subclass swaps two card views of the same type, the code
     * still compiles but binds the wrong card to each field.
     */
    public CardsContentBinding(Object bindingComponent, View root, int localFieldCount, melbelia.presentation.common.views.cards.CardContentsView firstCard, melbelia.presentation.common.views.cards.CardContentsView secondCard, melbelia.presentation.common.views.cards.CardContentsRecyclerView cardsRecycler, melbelia.presentation.common.views.cards.CardContentsView thirdCard, melbelia.presentation.common.views.cards.CardContentsView fourthCard, android.widget.TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.cardsRecycler = cardsRecycler;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.titleText = titleText;
        this.divider = divider;
    }

}
