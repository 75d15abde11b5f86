/*
 * Shows one subscription's voice consumption for a billing cycle. The screen has a date selector,
 * a totals panel, chart pages, a paged call list and footer buttons that hand off to the home
 * activity. When the view is created it finds the subscription, sets up the list and footer, and
 * asks the injected presenter to load everything. The presenter answers through the
 * ConsumptionVoiceView callbacks below. Date changes, load more and load all clicks, and the chart
 * pager's loading page all go back to the presenter, which holds the cycle and call list state.
 * onViewCreated uses both the presenter and the bound views, so both must already be set when it
 * runs.
 */
package com.melbelia.presentation.modules.consumption.voice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.count.TotalCountViewModel;
import com.melbelia.presentation.common.bean.consumption.count.mapper.ConsumptionCountMapper;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.manager.PermissionManager;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.views.consumptiondetailview.ConsumptionDetailView;
import com.melbelia.presentation.common.views.dateselector.DateSelector;
import com.melbelia.presentation.common.views.dateselector.DateSelectorModel;
import com.melbelia.presentation.common.views.viewpager.IndicatorViewPager;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.consumption.ConsumptionTabFragment;
import com.melbelia.presentation.modules.consumption.voice.consumptionvoicelist.VoiceCallsAdapter;
import com.melbelia.presentation.modules.consumption.voice.di.ConsumptionVoiceModule;
import com.melbelia.presentation.modules.consumption.voice.di.DaggerConsumptionVoiceComponent;
import com.melbelia.presentation.modules.home.HomeActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as the tab parent's target for subscription changes and as the
 * date selector's listener.
 */
public class ConsumptionVoiceFragment extends BaseFragment implements ConsumptionVoiceView,
        SubscriptionChangesListener, DateSelector.DateSelectorListener {

    /**
     * Bundle key that newInstance stores the subscription under. It is read back only when the
     * parent fragment is not a ConsumptionTabFragment.
     */
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

    /**
     * Set by the component that setupComponent builds.
     */
    @Inject ConsumptionVoicePresenter presenter;

    @BindView(R.id.date_selector) DateSelector dateSelector;
    @BindView(R.id.indicator_viewpager) IndicatorViewPager indicatorViewPager;
    @BindView(R.id.consumption_list) RecyclerView voiceCallRecyclerView;
    @BindView(R.id.consumption_detail_view) ConsumptionDetailView consumptionDetailView;
    @BindView(R.id.layout_consumption_list) LinearLayout layoutConsumptionList;
    /**
     * Holds the paging controls. It is visible only while some calls are still hidden;
     * onLoadVoiceCalls decides this.
     */
    @BindView(R.id.load_more_layout) LinearLayout layoutPagination;

    @BindView(R.id.invoice_bt) Button btGoToInvoice;
    @BindView(R.id.extra_bt) Button btExtraBundles;

    /**
     * The subscription goes into the arguments so getCurrentSubspcription can read it when no tab
     * parent supplies one.
     */
    public static ConsumptionVoiceFragment newInstance(SubscriptionBo subscriptionBo) {
        ConsumptionVoiceFragment fragment = new ConsumptionVoiceFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscriptionBo);
        fragment.setArguments(args);
        return fragment;
    }

    /* *******************************************************************************************/
    /* **************************************** BUSINESS LOGIC *************************************/
    /* *******************************************************************************************/

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set here, before the presenter can answer with calls and set an
        // adapter.
        initializeRecyclerView();

        SubscriptionBo subscription = getCurrentSubspcription();
        // The listener is attached before loading starts, so cycle changes from the selector reach
        // onChangeDate.
        dateSelector.setDateSelectorListener(this);
        // The contact permission is read only here. The presenter stores the flag and reuses it
        // for later cycle and subscription reloads.
        boolean isPermissionGranted = PermissionManager.isContactPermissionGranted(getActivity());
        // The footer is set from the subscription right away and does not wait for any data to
        // load.
        updateFooter(subscription);

        presenter.loadConsumptions(subscription, isPermissionGranted);
    }

    /**
     * The module is built around this fragment, which becomes the presenter's view. Injection
     * fills the presenter field.
     */
    @Override protected void setupComponent(ApplicationComponent appComponent) {
        DaggerConsumptionVoiceComponent.builder()
                .applicationComponent(appComponent)
                .consumptionVoiceModule(new ConsumptionVoiceModule(this))
                .build()
                .inject(this);
    }

    @Override public void updateSubscription(SubscriptionBo subscription) {
        // The presenter reloads the data starting from cycle 1. The selector is reset to match,
        // and the footer is worked out again for the new subscription type.
        presenter.updateSubscription(subscription);
        dateSelector.resetSelector();
        updateFooter(subscription);
    }

    /**
     * Fills the date selector and the totals panel for the cycle the presenter loaded.
     * selectedCycle is the presenter's cycle number, which starts at 1.
     */
    @Override
    public void onLoadConsumptionByCycle(ConsumptionByCycleViewModel cycle, SubscriptionBo subscription,
    Integer selectedCycle) {
        dateSelector.setDateSelectorFromConsumption(cycle.getStartDate(), cycle.getEndDate(), subscription, selectedCycle);

        TotalCountViewModel data = ConsumptionCountMapper.toVoiceViewModelList(cycle);
        // Several cycles are offered when the bill cycle number is above 1, or always for prepaid.
        // For example, a postpaid line with cycle number 1 gives false, and a prepaid line gives
        // true whatever its number.
        boolean allowsMultipleCycles = cycle.getBillCycleNumber() > 1 || SubscriptionUtils.isPrepaid(subscription);
        consumptionDetailView.addData(data, allowsMultipleCycles, subscription);
    }

    /**
     * calls is the visible slice and total is the full count. For example, 5 of 12 shown keeps the
     * paging controls visible, while 12 of 12 hides them. A null or empty slice hides both the
     * list and the controls.
     */
    @Override public void onLoadVoiceCalls(List<VoiceCallInfoBo> calls, int total) {
        if (calls != null && calls.size() > 0) {
            // A new adapter is built from the slice on each update.
            updateAdapter(calls);
            layoutConsumptionList.setVisibility(View.VISIBLE);
            if (calls.size() == total) {
                layoutPagination.setVisibility(View.GONE);
            } else {
                layoutPagination.setVisibility(View.VISIBLE);
            }
        } else {
            layoutConsumptionList.setVisibility(View.GONE);
            layoutPagination.setVisibility(View.GONE);
        }
    }

    @Override public void onLoadGraphs(List<ChartGroupViewModel> graphs) {
        indicatorViewPager.setDataChart(graphs, true);
        // When the pager shows its loading page, the presenter fetches the biannual charts. The
        // answer comes back through onLoadBiannualGraphs or onFailedBiannualGraphs.
        indicatorViewPager.setIndicatorViewPagerListener(new IndicatorViewPager.IndicatorViewPagerListener() {
            @Override
            public void didShowLoadingView() {
                presenter.loadBiannualGraphs();
            }
        });
    }

    @Override public void onLoadBiannualGraphs(List<ChartGroupViewModel> graphs) {
        indicatorViewPager.updateDataChart(graphs, false);
    }

    @Override public void onFailedBiannualGraphs() {
        // On failure only the pager's loading page is removed, and the charts already shown stay.
        indicatorViewPager.removeLoadingView();
    }

    /**
     * Only the paging controls are hidden; the call list stays as it is.
     */
    @Override public void hideConsumptionDetailButtons() {
        layoutPagination.setVisibility(View.GONE);
    }

    /* *******************************************************************************************/
    /* ****************************************** PRESENTATION *************************************/
    /* *******************************************************************************************/

    @OnClick(R.id.bt_load_more) public void onClickLoadMore() {
        presenter.loadMoreCalls();
    }

    @OnClick(R.id.bt_load_all) public void onClickLoadAll() {
        presenter.loadAllCalls();
    }

    @Override public void onChangeDate(DateSelectorModel data) {
        // The selector counts cycles from 0 and the presenter counts from 1. Selector cycle 0
        // becomes 1, the value loadConsumptions starts with.
        int cycle = data.getCycle() + 1;
        presenter.changeCycleNumber(cycle);
    }

    /* *******************************************************************************************/
    /* ************************************* PRIVATE METHODS ***************************************/
    /* *******************************************************************************************/

    private void initializeRecyclerView() {
        voiceCallRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list changes size as pages are added, so its size is not fixed.
        voiceCallRecyclerView.setHasFixedSize(false);
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_consumption_voice;
    }

    private void updateAdapter(List<VoiceCallInfoBo> voiceCalls) {
        VoiceCallsAdapter adapter = new VoiceCallsAdapter(getContext(), voiceCalls);
        voiceCallRecyclerView.setAdapter(adapter);
    }

    /**
     * The tab parent's current subscription takes priority. Without such a parent, the fragment
     * must have been made by newInstance so that arguments exist.
     */
    private SubscriptionBo getCurrentSubspcription() {
        if (getParentFragment() instanceof ConsumptionTabFragment) {
            ConsumptionTabFragment parent = (ConsumptionTabFragment) getParentFragment();
            return parent.getCurrentSubscription();
        } else {
            return getArguments().getParcelable(ARG_SUBSCRIPTION);
        }
    }

    /* *******************************************************************************************/
    /* ************************************* ACTION FOOTER *****************************************/
    /* *******************************************************************************************/

    @OnClick({R.id.limit_bt, R.id.invoice_bt, R.id.extra_bt}) public void onClickFooterOptions(View view) {
        // One handler serves all three footer buttons and switches on the clicked id. Each branch
        // casts the activity, so the fragment must be hosted in a HomeActivity.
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

    /**
     * The invoice button is hidden for prepaid. The extras button is hidden for prepaid or legacy.
     * For example, a legacy postpaid line shows the invoice button but not the extras button. The
     * limit button is never changed here.
     */
    private void updateFooter(SubscriptionBo subscriptionBo) {
        boolean showInvoiceBt = !SubscriptionUtils.isPrepaid(subscriptionBo);
        btGoToInvoice.setVisibility(showInvoiceBt ? View.VISIBLE : View.GONE);
        boolean showExtrasBt = !(SubscriptionUtils.isPrepaid(subscriptionBo)
                || SubscriptionUtils.isLegacy(subscriptionBo));
        btExtraBundles.setVisibility(showExtrasBt ? View.VISIBLE : View.GONE);
    }

    /**
     * The screen name is given to BaseFragment as a fixed string.
     */
    @Override protected String setScreenName() {
        return "Consumption_Voice";
    }
}
