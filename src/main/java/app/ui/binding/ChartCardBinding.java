package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import melbelia.presentation.common.views.cards.AppRedirectionView;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardShareNowView;

/**
 * Base for the chart card's twenty-one views. Subclasses supply them in exactly this parameter
 * order. Runs of the same type (four ImageViews, seven TextViews, two ConstraintLayouts, two
 * AppRedirectionViews) can be reordered without a compile error while binding the wrong view.
 */
public abstract class ChartCardBinding extends ViewDataBinding {
    @NonNull
    public final AppRedirectionView appRedirectionFirst;

    @NonNull
    public final AppRedirectionView appRedirectionSecond;

    @NonNull
    public final BillingCycleView billingCycle;

    @NonNull
    public final CardContentsRecyclerView cardContentsList;

    @NonNull
    public final BarChart chart;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final ImageView iconFourth;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final CardShareNowView shareNow;

    @NonNull
    public final TextView labelFirst;

    @NonNull
    public final TextView labelSecond;

    @NonNull
    public final TextView labelThird;

    @NonNull
    public final TextView labelFourth;

    @NonNull
    public final TextView labelFifth;

    @NonNull
    public final TextView labelSixth;

    @NonNull
    public final TextView labelSeventh;

    @NonNull
    public final View spacer;

    /**
     * Each argument is stored unchanged in the matching final field. This constructor does not
     * check any of them for null.
     */
    public ChartCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppRedirectionView appRedirectionFirst, AppRedirectionView appRedirectionSecond,
            BillingCycleView billingCycle, CardContentsRecyclerView cardContentsList,
            BarChart chart, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
            ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
            LinearLayout actionRow, CardShareNowView shareNow, TextView labelFirst,
            TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth,
            TextView labelSixth, TextView labelSeventh, View spacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appRedirectionFirst = appRedirectionFirst;
        this.appRedirectionSecond = appRedirectionSecond;
        this.billingCycle = billingCycle;
        this.cardContentsList = cardContentsList;
        this.chart = chart;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.actionRow = actionRow;
        this.shareNow = shareNow;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
        this.spacer = spacer;
    }
}
