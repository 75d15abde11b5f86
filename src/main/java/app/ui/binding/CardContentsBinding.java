/*
 * Base binding that stores five references for a card: a button, a CardContentsView, a root
 * ConstraintLayout, a text view and the binding of an included layout. It declares no binding
 * logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardContentsBinding extends ViewDataBinding {

    public final Button actionButton;
    public final CardContentsView cardContents;
    public final ConstraintLayout rootLayout;
    public final TextView errorText;
    public final IncludedBinding includedLayout;

    /**
     * The titleText parameter is stored in errorText, so callers must pass that text view in this
     * position.
     */
    public CardContentsBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, CardContentsView cardContents, ConstraintLayout rootLayout, TextView titleText, IncludedBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.cardContents = cardContents;
        this.rootLayout = rootLayout;
        this.errorText = titleText;
        this.includedLayout = includedLayout;
    }

}
