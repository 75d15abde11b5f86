/*
 * Holds the nine views of a card layout as public final fields so callers can reach them without
 * lookups. A concrete subclass finds the views and passes them into the single constructor, which
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each view once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardContentsView cardContents;
    @NonNull
    public final ConstraintLayout clRootCart;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView tvProductNameMovil;
    @NonNull
    public final TextView textBillingAddress;
    @NonNull
    public final TextView priceYearBottom;
    @NonNull
    public final TextView promo;
    @NonNull
    public final TextView textChangeAddress;

    /**
     * Parameter order must match the call in the concrete subclass, because the views are passed
     * by position and several share the TextView type, so a swapped argument would compile yet
     * wire the wrong view.
     */
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , CardContentsView cardContents
        , ConstraintLayout clRootCart
        , TextView detailView
        , TextView tvProductNameMovil
        , TextView textBillingAddress
        , TextView priceYearBottom
        , TextView promo
        , TextView textChangeAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardContents = cardContents;
        this.clRootCart = clRootCart;
        this.detailView = detailView;
        this.tvProductNameMovil = tvProductNameMovil;
        this.textBillingAddress = textBillingAddress;
        this.priceYearBottom = priceYearBottom;
        this.promo = promo;
        this.textChangeAddress = textChangeAddress;
    }
}
