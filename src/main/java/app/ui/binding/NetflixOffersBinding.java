/*
 * Holds typed, final references to the parts of an offers screen: a root ConstraintLayout, an
 * included item-row binding, header, offer, selector, slider, account-link and credential-recovery
 * views, a scroll view, a loading view, three containers and a plan-selection title and button.
 * The constructor forwards the component, root and observable-field count to ViewDataBinding and
 * stores each argument in the field of the same name. It also carries the layout's view-model
 * variable, which getViewModel and setViewModel read and write directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import melbelia.presentation.features.hiring.viewComponents.NetflixFiberSelectorView;
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderView;
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderViewOnlyMobile;
import melbelia.presentation.features.hiring.viewComponents.NetflixLinkAccountView;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferView;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyFiber;
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyMobile;
import melbelia.presentation.features.hiring.viewComponents.NetflixRecoverCredentialsView;
import melbelia.presentation.features.hiring.netflix.NetflixSubscriptionViewModel;
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView;

public abstract class NetflixOffersBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Unlike the other fields, this holds an ItemRowBinding2, not a view.
     */
    public final ItemRowBinding2 planBinding;
    public final NetflixFiberSelectorView fiberSelector;
    public final NetflixHeaderView headerView;
    public final NetflixHeaderViewOnlyMobile mobileHeaderView;
    public final NetflixLinkAccountView linkAccountView;
    public final NetflixOfferView offerView;
    public final NetflixOfferViewOnlyFiber fiberOfferView;
    public final NetflixOfferViewOnlyMobile mobileOfferView;
    public final NetflixRecoverCredentialsView recoverCredentialsView;
    /**
     * Scroll container for the screen's content, held apart from rootLayout.
     */
    public final NestedScrollView scrollView;
    /**
     * Three slider views of the same type; swapping their constructor arguments still compiles, so
     * position decides which field is which.
     */
    public final NetflixSliderView firstSliderView;
    public final NetflixSliderView secondSliderView;
    public final NetflixSliderView thirdSliderView;
    /**
     * Declared as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    public final View loadingView;
    public final LinearLayout plansContainer;
    public final LinearLayout mobileContainer;
    public final LinearLayout planSelectionLayout;
    public final TextView planSelectionTitle;
    public final Button planSelectionButton;
    /** The layout's viewModel variable. */
    protected NetflixSubscriptionViewModel mViewModel;

    /**
     * Arguments are stored without null checks. Several share a type (three slider views, three
     * LinearLayouts), so their order alone decides the field each one lands in.
     */
    public NetflixOffersBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout,
            ItemRowBinding2 planBinding,
            NetflixFiberSelectorView fiberSelector,
            NetflixHeaderView headerView,
            NetflixHeaderViewOnlyMobile mobileHeaderView,
            NetflixLinkAccountView linkAccountView,
            NetflixOfferView offerView,
            NetflixOfferViewOnlyFiber fiberOfferView,
            NetflixOfferViewOnlyMobile mobileOfferView,
            NetflixRecoverCredentialsView recoverCredentialsView,
            NestedScrollView scrollView,
            NetflixSliderView firstSliderView,
            NetflixSliderView secondSliderView,
            NetflixSliderView thirdSliderView,
            View loadingView,
            LinearLayout plansContainer,
            LinearLayout mobileContainer,
            LinearLayout planSelectionLayout,
            TextView planSelectionTitle,
            Button planSelectionButton
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.planBinding = planBinding;
        this.fiberSelector = fiberSelector;
        this.headerView = headerView;
        this.mobileHeaderView = mobileHeaderView;
        this.linkAccountView = linkAccountView;
        this.offerView = offerView;
        this.fiberOfferView = fiberOfferView;
        this.mobileOfferView = mobileOfferView;
        this.recoverCredentialsView = recoverCredentialsView;
        this.scrollView = scrollView;
        this.firstSliderView = firstSliderView;
        this.secondSliderView = secondSliderView;
        this.thirdSliderView = thirdSliderView;
        this.loadingView = loadingView;
        this.plansContainer = plansContainer;
        this.mobileContainer = mobileContainer;
        this.planSelectionLayout = planSelectionLayout;
        this.planSelectionTitle = planSelectionTitle;
        this.planSelectionButton = planSelectionButton;
    }

    /**
     * Returns null until setViewModel has been called, since the field has no initial value.
     */
    public NetflixSubscriptionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the reference and does nothing else in this class.
     */
    public void setViewModel(NetflixSubscriptionViewModel viewModel) {
        mViewModel = viewModel;
    }

}
