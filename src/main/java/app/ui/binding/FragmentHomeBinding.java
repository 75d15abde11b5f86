package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import melbelia.presentation.common.views.cards.MoreProductsView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_home: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final TextView searchInput;
    public final LottieAnimationView loadingBannerView;
    public final RecyclerView recyclerHomeProductListMobile;
    public final RecyclerView recyclerHomeProductListFiber;
    public final RecyclerView recyclerHomeProductListTv;
    public final RecyclerView recyclerHomeBanner;
    public final LinearLayout layoutHomeInviteContainer;
    public final TextView tvInfoSaveMsisdn;
    public final TextView detailText;
    public final View cardviewHomeBanner;
    public final TextView textHomeOthersTitle;
    public final MoreProductsView moreProductsView;
    public final TextView cardviewTv;
    public final View cardviewFiber;
    public final View cardviewMobile;
    public final TextView textHomeProductsSeeAllFiber;
    public final TextView textHomeProductsSeeAllMobile;

    public FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount,
            TextView searchInput,
            LottieAnimationView loadingBannerView,
            RecyclerView recyclerHomeProductListMobile,
            RecyclerView recyclerHomeProductListFiber,
            RecyclerView recyclerHomeProductListTv,
            RecyclerView recyclerHomeBanner,
            LinearLayout layoutHomeInviteContainer,
            TextView tvInfoSaveMsisdn,
            TextView detailText,
            View cardviewHomeBanner,
            TextView textHomeOthersTitle,
            MoreProductsView moreProductsView,
            TextView cardviewTv,
            View cardviewFiber,
            View cardviewMobile,
            TextView textHomeProductsSeeAllFiber,
            TextView textHomeProductsSeeAllMobile) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.loadingBannerView = loadingBannerView;
        this.recyclerHomeProductListMobile = recyclerHomeProductListMobile;
        this.recyclerHomeProductListFiber = recyclerHomeProductListFiber;
        this.recyclerHomeProductListTv = recyclerHomeProductListTv;
        this.recyclerHomeBanner = recyclerHomeBanner;
        this.layoutHomeInviteContainer = layoutHomeInviteContainer;
        this.tvInfoSaveMsisdn = tvInfoSaveMsisdn;
        this.detailText = detailText;
        this.cardviewHomeBanner = cardviewHomeBanner;
        this.textHomeOthersTitle = textHomeOthersTitle;
        this.moreProductsView = moreProductsView;
        this.cardviewTv = cardviewTv;
        this.cardviewFiber = cardviewFiber;
        this.cardviewMobile = cardviewMobile;
        this.textHomeProductsSeeAllFiber = textHomeProductsSeeAllFiber;
        this.textHomeProductsSeeAllMobile = textHomeProductsSeeAllMobile;
    }

    // The layout's variables; HomeFragment sets both, the layout binds no expression to them.
    public melbelia.presentation.features.home.HomeViewModel mViewModel;
    public androidx.fragment.app.Fragment mFragment;

    public void setViewModel(melbelia.presentation.features.home.HomeViewModel viewModel) {
        mViewModel = viewModel;
    }

    public void setFragment(androidx.fragment.app.Fragment fragment) {
        mFragment = fragment;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view) {
        return (FragmentHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
