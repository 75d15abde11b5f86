/*
 * Holds the fifteen views of the billing summary layout as final public fields, so subclasses and
 * callers reach them without lookups. A concrete subclass finds each view, casts it and passes it
 * to the constructor in a fixed parameter order. The constructor is the only place the fields are
 * set. ViewDataBinding receives the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph;

public abstract class BillingSummaryBinding extends ViewDataBinding {
    public final BillingCycleView billingCycleView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final LottieAnimationView animationView;
    /**
     * Filled from whichever view the subclass passes in this position. BillingScreenBinding passes
     * the view with R.id.recyclerView.
     */
    public final RecyclerView recyclerConsumptionDetailVoice;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * BillingScreenBinding fills this with the view whose ID is R.id.titleView, while titleView
     * gets R.id.titleText. Read each field by its constructor position rather than its name.
     */
    public final TextView textviewTotal;
    public final TextView detailView;
    public final TextView noteView;
    public final IndicatorViewPagerGraph pagerGraph;

    /**
     * Parameters are stored in the order received, with no null checks. A subclass that passes
     * views in a different order silently swaps fields of the same type, such as the five
     * TextViews.
     */
    public BillingSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                    BillingCycleView billingCycleView, Button firstButton, Button secondButton, Button thirdButton, ConstraintLayout rootLayout,
                                    ImageView imageView, LinearLayout contentLayout, LottieAnimationView animationView, RecyclerView recyclerConsumptionDetailVoice,
                                    TextView titleView, TextView subtitleView, TextView textviewTotal, TextView detailView, TextView noteView,
                                    IndicatorViewPagerGraph pagerGraph) {
        // localFieldCount sizes the base class's table of observed fields. BillingScreenBinding
        // passes 0 because it observes nothing.
        super(bindingComponent, root, localFieldCount);
        this.billingCycleView = billingCycleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.recyclerConsumptionDetailVoice = recyclerConsumptionDetailVoice;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.textviewTotal = textviewTotal;
        this.detailView = detailView;
        this.noteView = noteView;
        this.pagerGraph = pagerGraph;
    }

}
