/*
 * Abstract base that exposes eleven views of a card form: a text input and its layout, a
 * ViewPager2 with a CircleIndicator3, a guideline, a header section, a hideable card content view,
 * two images and two text views. CardHeaderBinding3 resolves these views and hands them to this
 * constructor in parameter order. ViewDataBinding is initialised before the fields are stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.relex.circleindicator.CircleIndicator3;

import melbelia.presentation.common.views.cards.CardContentHideableView;
import melbelia.presentation.features.mgm.HeaderSectionView;

public abstract class CardFormBinding extends ViewDataBinding {

    public final CardContentHideableView cardContent;

    public final TextInputEditText inputText;

    public final Guideline guideline;

    public final CircleIndicator3 indicator;

    public final ImageView iconView;

    public final ImageView closeIcon;

    public final HeaderSectionView headerSection;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextInputLayout inputLayout;

    public final ViewPager2 pager;

    /**
     * Parameter order is fixed by the subclass call, and a reordering here must be matched there.
     * The two ImageViews or the two TextViews can change places without any compile error.
     */
    public CardFormBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardContentHideableView cardContent,
            TextInputEditText inputText,
            Guideline guideline,
            CircleIndicator3 indicator,
            ImageView iconView,
            ImageView closeIcon,
            HeaderSectionView headerSection,
            TextView titleText,
            TextView subtitleText,
            TextInputLayout inputLayout,
            ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContent = cardContent;
        this.inputText = inputText;
        this.guideline = guideline;
        this.indicator = indicator;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.headerSection = headerSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.pager = pager;
    }
}
