/*
 * Abstract base that exposes a single CardContentsView. Its constructor forwards the binding
 * component, root and local field count to ViewDataBinding and then stores that view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardContentsBinding4 extends ViewDataBinding {

    public final CardContentsView cardContents;

    public CardContentsBinding4(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardContentsView cardContents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContents = cardContents;
    }
}
