/*
 * Abstract base exposing eighteen members of one screen: a card contents view, a ConstraintLayout
 * root, a scroll view, header, content and footer layouts, two sliders, seven text views, an icon,
 * a divider and a nested HeaderBinding. Its constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each argument in its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

public abstract class ContentsScreenBinding extends ViewDataBinding {

    public final CardContentsView cardContents;

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final LabeledSliderView labeledSlider;

    public final LinearLayout headerLayout;

    /**
     * A binding object rather than a view, so the views of that section are reached through its
     * own fields.
     */
    public final HeaderBinding sectionBinding;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final NestedScrollView scrollView;

    /**
     * Filled from the constructor's netflixSlider argument.
     */
    public final NetflixSliderView sliderNetflixPlanRate;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView bodyView;

    public final TextView captionView;

    public final TextView valueView;

    public final TextView hintView;

    public final TextView errorView;

    public final View divider;

    /**
     * Seven TextView parameters sit in a row, so callers must keep their exact order. A swap still
     * compiles but stores each view under the wrong field.
     */
    public ContentsScreenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardContentsView cardContents,
            ConstraintLayout rootLayout,
            ImageView iconView,
            LabeledSliderView labeledSlider,
            LinearLayout headerLayout,
            HeaderBinding sectionBinding,
            LinearLayout contentLayout,
            LinearLayout footerLayout,
            NestedScrollView scrollView,
            NetflixSliderView netflixSlider,
            TextView titleView,
            TextView subtitleView,
            TextView bodyView,
            TextView captionView,
            TextView valueView,
            TextView hintView,
            TextView errorView,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContents = cardContents;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labeledSlider = labeledSlider;
        this.headerLayout = headerLayout;
        this.sectionBinding = sectionBinding;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.sliderNetflixPlanRate = netflixSlider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.divider = divider;
    }
}
