package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Base for a card layout binding: a button, a CardContentsView body, its root layout and six text
 * views, all final and set once.
 */
public abstract class CardBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCart;
    @NonNull
    public final CardContentsView clContentCart;
    @NonNull
    public final ConstraintLayout clRootCart;
    @NonNull
    public final TextView cnsTitle;
    @NonNull
    public final TextView priceTitle;
    @NonNull
    public final TextView priceYear;
    @NonNull
    public final TextView priceYearBottom;
    @NonNull
    public final TextView promo;
    @NonNull
    public final TextView priceSubtitle;

    /**
     * TextView parameters are positional. Keep the caller's order in step with this list, since
     * the compiler cannot catch a swap between them.
     */
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCart
        , CardContentsView clContentCart
        , ConstraintLayout clRootCart
        , TextView cnsTitle
        , TextView priceTitle
        , TextView priceYear
        , TextView priceYearBottom
        , TextView promo
        , TextView priceSubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCart = btnCart;
        this.clContentCart = clContentCart;
        this.clRootCart = clRootCart;
        this.cnsTitle = cnsTitle;
        this.priceTitle = priceTitle;
        this.priceYear = priceYear;
        this.priceYearBottom = priceYearBottom;
        this.promo = promo;
        this.priceSubtitle = priceSubtitle;
    }
}
