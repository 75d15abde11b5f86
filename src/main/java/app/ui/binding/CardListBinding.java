/*
 * Abstract data-binding base exposing the views of a card list layout: a CardContentsView, a
 * content LinearLayout, a RecyclerView, a title TextView and a divider. Each is final and assigned
 * once in the constructor; no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardListBinding extends ViewDataBinding
{
    public final CardContentsView cardView;

    public final LinearLayout contentLayout;

    /**
     * Filled from the constructor's itemsRecycler parameter despite the different field name.
     */
    public final RecyclerView recyclerOptions;

    public final TextView titleText;

    public final View divider;

    /**
     * Positional order is card, content layout, recycler, title, divider. localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    public CardListBinding(Object bindingComponent, View root, int localFieldCount, CardContentsView cardView, LinearLayout contentLayout, RecyclerView itemsRecycler, TextView titleText, View divider)
    {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerOptions = itemsRecycler;
        this.titleText = titleText;
        this.divider = divider;
    }
}
