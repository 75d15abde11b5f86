package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;

/**
 * Base for the card detail layout. headerBinding holds a binding object rather than a view.
 * Subclasses pass all thirteen values in this parameter order, and same-typed pairs such as the
 * two sliders, rows or icons can be swapped without a compile error.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardContentsView cardContents;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final LabeledSliderView labeledsliderRateData;

    @NonNull
    public final LabeledSliderView labeledsliderRateVoice;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView actionText;

    /**
     * Stores every argument unchanged. This constructor does not check any of them for null.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardContentsView cardContents, ImageView iconStart, ImageView iconEnd,
            LabeledSliderView sliderFirst, LabeledSliderView sliderSecond,
            LinearLayout firstRow, LinearLayout secondRow, HeaderBinding headerBinding,
            NestedScrollView scrollView, TextView titleText, TextView bodyText,
            TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContents = cardContents;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.labeledsliderRateData = sliderFirst;
        this.labeledsliderRateVoice = sliderSecond;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
