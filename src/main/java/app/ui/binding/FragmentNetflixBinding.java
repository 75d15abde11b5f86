package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_netflix: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentNetflixBinding extends ViewDataBinding {

    public final View fiberSelector;
    public final View thirdSliderView;
    public final View headerView;
    public final View planBinding;
    public final View loadingView;
    public final LinearLayout plansContainer;
    public final View secondSliderView;
    public final View headerOnlyMobile;
    public final View netflixHeader;
    public final LinearLayout mobileContainer;
    public final LinearLayout planSelectionLayout;
    public final View offerOnlyFiberView;
    public final TextView planSelectionTitle;
    public final Button planSelectionButton;
    public final View offerView;
    public final View mobileOfferView;
    public final View fiberOfferView;
    public final View linkAccountView;
    public final View firstSliderView;
    public final View mobileHeaderView;
    public final View bottomBar;
    public final View sliderFiber;
    public final View sliderMobile;
    public final View sliderNetflixPlan;
    public final View fiberSelectorView;
    public final View recoverCredentialsView;

    public FragmentNetflixBinding(Object bindingComponent, View root, int localFieldCount,
            View fiberSelector,
            View thirdSliderView,
            View headerView,
            View planBinding,
            View loadingView,
            LinearLayout plansContainer,
            View secondSliderView,
            View headerOnlyMobile,
            View netflixHeader,
            LinearLayout mobileContainer,
            LinearLayout planSelectionLayout,
            View offerOnlyFiberView,
            TextView planSelectionTitle,
            Button planSelectionButton,
            View offerView,
            View mobileOfferView,
            View fiberOfferView,
            View linkAccountView,
            View firstSliderView,
            View mobileHeaderView,
            View bottomBar,
            View sliderFiber,
            View sliderMobile,
            View sliderNetflixPlan,
            View fiberSelectorView,
            View recoverCredentialsView) {
        super(bindingComponent, root, localFieldCount);
        this.fiberSelector = fiberSelector;
        this.thirdSliderView = thirdSliderView;
        this.headerView = headerView;
        this.planBinding = planBinding;
        this.loadingView = loadingView;
        this.plansContainer = plansContainer;
        this.secondSliderView = secondSliderView;
        this.headerOnlyMobile = headerOnlyMobile;
        this.netflixHeader = netflixHeader;
        this.mobileContainer = mobileContainer;
        this.planSelectionLayout = planSelectionLayout;
        this.offerOnlyFiberView = offerOnlyFiberView;
        this.planSelectionTitle = planSelectionTitle;
        this.planSelectionButton = planSelectionButton;
        this.offerView = offerView;
        this.mobileOfferView = mobileOfferView;
        this.fiberOfferView = fiberOfferView;
        this.linkAccountView = linkAccountView;
        this.firstSliderView = firstSliderView;
        this.mobileHeaderView = mobileHeaderView;
        this.bottomBar = bottomBar;
        this.sliderFiber = sliderFiber;
        this.sliderMobile = sliderMobile;
        this.sliderNetflixPlan = sliderNetflixPlan;
        this.fiberSelectorView = fiberSelectorView;
        this.recoverCredentialsView = recoverCredentialsView;
    }

    public static FragmentNetflixBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentNetflixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_netflix, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNetflixBinding bind(View view) {
        return (FragmentNetflixBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_netflix);
    }
}
