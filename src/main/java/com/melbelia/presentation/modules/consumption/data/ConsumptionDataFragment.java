/*
 * Shows data consumption for one subscription: a date selector for billing cycles, a detail
 * summary, swipeable charts, a daily usage list and footer buttons that open other HomeActivity
 * screens. onViewCreated sets up the list and the selector, resolves the subscription and asks the
 * presenter to load. The parent tab host's subscription is preferred when this fragment is hosted
 * there. The presenter answers through the onLoad callbacks. A subscription change or a date
 * selection goes back to the presenter, which reloads all data for the new cycle. The biannual
 * charts are requested only when the chart pager reports that it showed its loading view.
 */
package com.melbelia.presentation.modules.consumption.data;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.count.TotalCountViewModel;
import com.melbelia.presentation.common.bean.consumption.count.mapper.ConsumptionCountMapper;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.views.consumptiondetailview.ConsumptionDetailView;
import com.melbelia.presentation.common.views.dateselector.DateSelector;
import com.melbelia.presentation.common.views.dateselector.DateSelectorModel;
import com.melbelia.presentation.common.views.viewpager.IndicatorViewPager;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.consumption.ConsumptionTabFragment;
import com.melbelia.presentation.modules.consumption.data.consumptiondatalist.DataDailyAdapter;
import com.melbelia.presentation.modules.consumption.data.di.ConsumptionDataModule;
import com.melbelia.presentation.modules.consumption.data.di.DaggerConsumptionDataComponent;
import com.melbelia.presentation.modules.home.HomeActivity;

import java.util.List;

import javax.inject.Inject;

public class ConsumptionDataFragment extends BaseFragment implements ConsumptionDataView, SubscriptionChangesListener, DateSelector.DateSelectorListener {

    /**
     * Filled in by setupComponent, which builds the Dagger component with this fragment as the
     * ConsumptionDataView. The presenter therefore calls back into this instance.
     */
    @Inject
    ConsumptionDataPresenter presenter;
    @BindView(R.id.consumption_list)
    RecyclerView messagesRecyclerView;
    @BindView(R.id.date_selector)
    DateSelector dateSelector;
    @BindView(R.id.indicator_viewpager)
    IndicatorViewPager indicatorViewPager;
    @BindView(R.id.consumption_detail_view)
    ConsumptionDetailView consumptionDetailView;
    @BindView(R.id.layout_consumption_list)
    LinearLayout layoutConsumptionList;
    @BindView(R.id.invoice_bt)
    Button btGoToInvoice;
    @BindView(R.id.extra_bt)
    Button btExtraBundles;

    /**
     * This key has the same string as ConsumptionTabFragment.ARG_SUBSCRIPTION. The bundle that the
     * tab host passes to this tab can therefore be read with either constant.
     */
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    private DataDailyAdapter adapter;

    public static ConsumptionDataFragment newInstance(SubscriptionBo subscription) {
        ConsumptionDataFragment fragment = new ConsumptionDataFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_consumption_data;
    }

    @Override
    protected String setScreenName() {
        return "Consumption_Data";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeRecyclerView();

        dateSelector.setDateSelectorListener(this);

        // The footer and the presenter use the same subscription, so the buttons shown match the
        // data being loaded.
        SubscriptionBo subscription = getCurrentSubspcription();

        updateFooter(subscription);
        presenter.loadConsumptions(subscription);
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        DaggerConsumptionDataComponent
                .builder()
                .applicationComponent(applicationComponent)
                .consumptionDataModule(new ConsumptionDataModule(this))
                .build()
                .inject(this);
    }

    /**
     * Resets the date selector and the footer for the new subscription. The presenter starts again
     * from cycle 1 and reloads all three data sources.
     */
    @Override
    public void updateSubscription(SubscriptionBo subscription) {
        presenter.updateSubscription(subscription);
        dateSelector.resetSelector();
        updateFooter(subscription);
    }

    @Override
    public void onLoadConsumptionByCycle(ConsumptionByCycleViewModel totalByCycle, SubscriptionBo subscriptionBo,  Integer selectedCycle) {
        // The selector is rebuilt after every cycle load from the start and end dates and from the
        // cycle the presenter asked for. This keeps its selection in step with the data shown.
        dateSelector.setDateSelectorFromConsumption(totalByCycle.getStartDate(), totalByCycle.getEndDate(), subscriptionBo, selectedCycle);
        TotalCountViewModel dataCountModel = ConsumptionCountMapper.toDataViewModelList(totalByCycle);
        // The view counts as multi-cycle when the response reports more than one bill cycle, or
        // for any prepaid subscription. For example, a bill cycle number of 1 on a prepaid
        // subscription still gives true.
        Boolean isMultiCycle = totalByCycle.getBillCycleNumber() > 1 || SubscriptionUtils.isPrepaid(subscriptionBo);

        consumptionDetailView.addData(dataCountModel, isMultiCycle, subscriptionBo);
    }

    @Override
    public void onLoadDataDaily(DataDaily dataDaily) {
        // An empty daily list hides the whole list section instead of showing an empty adapter.
        // Any earlier adapter stays attached but hidden.
        if (dataDaily.getDataDailyInfo().size() > 0) {
            updateAdapter(dataDaily);

            layoutConsumptionList.setVisibility(View.VISIBLE);
        } else {
            layoutConsumptionList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadGraphs(List<ChartGroupViewModel> charts) {
        indicatorViewPager.setDataChart(charts, true);
        // Once the pager shows its loading view, the presenter asks for the biannual charts. They
        // arrive in onLoadBiannualGraphs, or onFailedBiannualGraphs removes that loading view if
        // the request fails.
        indicatorViewPager.setIndicatorViewPagerListener(new IndicatorViewPager.IndicatorViewPagerListener() {
            @Override
            public void didShowLoadingView() {
                presenter.loadBiannualGraphs();
            }
        });
    }

    @Override
    public void onLoadBiannualGraphs(List<ChartGroupViewModel> charts) {
        indicatorViewPager.updateDataChart(charts, false);
    }

    @Override
    public void onFailedBiannualGraphs() {
        indicatorViewPager.removeLoadingView();
    }

    @Override
    public void onChangeDate(DateSelectorModel dateSelected) {
        // The selector counts cycles from 0 and the presenter counts from 1. A selected cycle of 0
        // therefore loads cycle 1, the same cycle that loadConsumptions requests first.
        presenter.changeCycleNumber(dateSelected.getCycle() + 1);
    }

    private void initializeRecyclerView() {
        messagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messagesRecyclerView.setHasFixedSize(false);
    }

    private void updateAdapter(DataDaily dataDaily) {
        // Each response gets a new adapter instead of updating the existing one.
        adapter = new DataDailyAdapter(getContext(), dataDaily.getDataDailyInfo());
        messagesRecyclerView.setAdapter(adapter);
    }

    /**
     * Prefers the tab host's current subscription, which includes updateSubscription calls made
     * after this tab was created. Outside that host it falls back to the subscription stored by
     * newInstance.
     */
    private SubscriptionBo getCurrentSubspcription() {
        if (getParentFragment() instanceof ConsumptionTabFragment) {
            return ((ConsumptionTabFragment)getParentFragment()).getCurrentSubscription();
        } else {
            return getArguments().getParcelable(ARG_SUBSCRIPTION);
        }
    }

    /**
     * Each footer click casts the activity to HomeActivity, so this fragment must be hosted by
     * HomeActivity, or the click throws ClassCastException.
     */
    @OnClick({R.id.limit_bt, R.id.invoice_bt, R.id.extra_bt})
    public void onClickFooterOptions(View view) {
        switch (view.getId()) {
            case R.id.limit_bt:
                ((HomeActivity)getActivity()).goToLimits();
                break;
            case R.id.invoice_bt:
                ((HomeActivity)getActivity()).goToInvoiceOrRecharge();
                break;

            case R.id.extra_bt:
                ((HomeActivity)getActivity()).goToExtraBundles();
                break;
        }
    }

    private void updateFooter(SubscriptionBo subscription) {

        // Prepaid subscriptions hide the invoice button, and all other subscriptions show it.
        Boolean isPrepaid = SubscriptionUtils.isPrepaid(subscription);
        btGoToInvoice.setVisibility(isPrepaid ? View.GONE : View.VISIBLE);

        // Extra bundles are only offered to subscriptions that are neither prepaid nor legacy
        Boolean showExtraButton = !(SubscriptionUtils.isPrepaid(subscription) || SubscriptionUtils.isLegacy(subscription));
        btExtraBundles.setVisibility(showExtraButton ? View.VISIBLE : View.GONE);
    }
}
