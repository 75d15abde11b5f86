/*
 * Holds typed references to the views and nested bindings of a TV hiring screen, for a subclass
 * that supplies them through the constructor. It keeps the header, management and info views, the
 * slider views, the text rows, the scroll and layout containers and two nested binding objects,
 * and adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.ManageHiringHeaderMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.ManageMelbeliaTvView;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvEnjoyInfoView;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvSliderView;

public abstract class TvHiringBinding extends ViewDataBinding {

    @NonNull
    public final MelbeliaTvEnjoyInfoView enjoyInfoView;
    @NonNull
    public final HiringHeaderMelbeliaTvView headerView;
    @NonNull
    public final ManageHiringHeaderMelbeliaTvView manageHeaderView;
    @NonNull
    public final ManageMelbeliaTvView manageTvView;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final TextView priceText;

    /**
     * Each of the seventeen arguments after localFieldCount is stored in exactly one field, but
     * the assignments run in a different order from the parameters. The two same-typed slider
     * arguments go, in order, to the first and second slider fields, and headerBinding becomes
     * includedBinding.
     */
    public TvHiringBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, HiringHeaderMelbeliaTvView hiringHeaderTvView, ManageHiringHeaderMelbeliaTvView manageHiringHeaderTvView, HeaderBinding headerBinding, ManageMelbeliaTvView manageTvView, NestedScrollView nestedScrollView, MelbeliaTvEnjoyInfoView tvEnjoyInfoView, IncludedFooterBinding includedFooterBinding, NetflixSliderView netflixSliderView, NetflixSliderView netflixSliderView2, MelbeliaTvSliderView tvSliderView, LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout3, TextView textView3, TextView textView4) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = hiringHeaderTvView;
        this.manageHeaderView = manageHiringHeaderTvView;
        this.manageTvView = manageTvView;
        this.enjoyInfoView = tvEnjoyInfoView;
        this.netflixSliderView = netflixSliderView;
        this.netflixSliderViewSecond = netflixSliderView2;
        this.sliderRow = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceRow = linearLayout3;
        this.priceText = textView3;
        this.detailText = textView4;
        this.constraintContainer = constraintLayout;
        this.scrollView = nestedScrollView;
        this.footerBinding = includedFooterBinding;
        this.includedBinding = headerBinding;
        this.tvSliderView = tvSliderView;
    }

    /**
     * These fields are declared after the constructor but are still final, so the constructor must
     * assign each one exactly once.
     */
    @NonNull
    public final NetflixSliderView netflixSliderView;
    @NonNull
    public final NetflixSliderView netflixSliderViewSecond;
    @NonNull
    public final LinearLayout sliderRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout constraintContainer;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Holds a nested binding object rather than a view, taken from the includedFooterBinding
     * argument.
     */
    @NonNull
    public final IncludedFooterBinding footerBinding;
    /**
     * Also a nested binding, taken from the headerBinding parameter.
     */
    @NonNull
    public final HeaderBinding includedBinding;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final MelbeliaTvSliderView tvSliderView;
}
