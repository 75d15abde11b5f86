/*
 * Base binding holding a button, two CardContentsView instances, the NestedScrollView around them
 * and a footer text view. The constructor stores each view after passing the first three arguments
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardContentsScrollBinding extends ViewDataBinding {

    public final Button actionButton;
    public final CardContentsView firstCard;
    public final CardContentsView secondCard;
    public final NestedScrollView scrollView;
    public final TextView footerText;

    /**
     * firstCard and secondCard share a type, so swapping them still compiles but binds each field
     * to the other card.
     */
    public CardContentsScrollBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, CardContentsView firstCard, CardContentsView secondCard, NestedScrollView scrollView, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

}
