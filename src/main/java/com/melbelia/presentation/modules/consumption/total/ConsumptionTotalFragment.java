/*
 * Shows the consumption summary of one subscription: a date range, a pie chart, a category list
 * and footer buttons that open other screens of the home activity. Once the view exists, it
 * resolves the subscription (from a parent ConsumptionTabFragment if present, otherwise from its
 * arguments), sets the footer buttons' visibility and asks the injected presenter to load. The
 * presenter answers through onLoadConsumptionByCycle, which fills the date selector, chart and
 * list. updateSubscription repeats the footer and load steps for a new subscription. onViewCreated
 * calls the presenter, so setupComponent must have injected it by then.
 */
package com.melbelia.presentation.modules.consumption.total;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.views.charts.ConsumptionPieChart;
import com.melbelia.presentation.common.views.dateselector.DateSelector;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.consumption.ConsumptionTabFragment;
import com.melbelia.presentation.modules.consumption.total.consumptiontotallist.ConsumptionTotalAdapter;
import com.melbelia.presentation.modules.consumption.total.di.ConsumptionTotalModule;
import com.melbelia.presentation.modules.consumption.total.di.DaggerConsumptionTotalComponent;
import com.melbelia.presentation.modules.home.HomeActivity;

import javax.inject.Inject;

/**
 *
 * Fragment to show Consumption Summary
 *
 */
public class ConsumptionTotalFragment extends BaseFragment implements ConsumptionTotalView, SubscriptionChangesListener {

    // Analytics
    @Override
    protected String setScreenName() {return "Consumption_Total";}

    //Fragment param
    public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";


    //Injects
    @Inject
    ConsumptionTotalPresenter presenter;

    //Variables
    private ConsumptionTotalAdapter adapter;

    //UI binding
    @BindView(R.id.date_selector) DateSelector dateSelector;
    @BindView(R.id.comsumption_total_chart) ConsumptionPieChart pieChart;
    @BindView(R.id.comsumption_list) RecyclerView consumptionList;
    /**
     * Hidden by updateFooter for prepaid subscriptions.
     */
    @BindView(R.id.invoice_bt) Button btGoToInvoice;
    /**
     * Hidden by updateFooter for prepaid or legacy subscriptions.
     */
    @BindView(R.id.extra_bt) Button btExtraBundles;


    /**
     * The subscription stored under ARG_SUBSCRIPTION is read only when the fragment is not nested
     * in a ConsumptionTabFragment; see getCurrentSubspcription.
     */
    public static ConsumptionTotalFragment newInstance(SubscriptionBo subscriptionBo) {
        ConsumptionTotalFragment fragment = new ConsumptionTotalFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(ARG_SUBSCRIPTION, subscriptionBo);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_consumption_total;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager has to be in place before a load result attaches an adapter in
        // updateAdapter.
        initializeRecyclerView();

        SubscriptionBo subscriptionBo = getCurrentSubspcription();

        dateSelector.setSelectorButtonHidden(true);

        updateFooter(subscriptionBo);

        // The result arrives later through onLoadConsumptionByCycle; load errors are handled by
        // the presenter, not here.
        presenter.loadConsumptions(subscriptionBo, getContext());
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        // The module gets this fragment as its view, so the presenter it supplies reports back to
        // this instance; inject then fills the presenter field.
        DaggerConsumptionTotalComponent.builder()
                .applicationComponent(applicationComponent)
                .consumptionTotalModule(new ConsumptionTotalModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called by the presenter after a successful load; the selected cycle goes to the date
     * selector together with the start and end dates.
     */
    @Override
    public void onLoadConsumptionByCycle(ConsumptionByCycleViewModel consumptionByCycleViewModel, SubscriptionBo subscriptionBo, Integer selectedCycle) {
        dateSelector.setDateSelectorFromConsumption(consumptionByCycleViewModel.getStartDate(), consumptionByCycleViewModel.getEndDate(), subscriptionBo, selectedCycle);
        pieChart.addConsumption(consumptionByCycleViewModel);
        updateAdapter(consumptionByCycleViewModel);
    }

    @Override
    public void updateSubscription(SubscriptionBo subscriptionBo) {
        // Uses the subscription passed in, not the one from the arguments or the parent, for both
        // the footer and the reload.
        updateFooter(subscriptionBo);
        presenter.loadConsumptions(subscriptionBo, getContext());
    }

    private void initializeRecyclerView(){
        consumptionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The RecyclerView's size may depend on its content, since each load attaches a new
        // category list.
        consumptionList.setHasFixedSize(false);
    }

    /**
     * A new adapter replaces the old one on every load instead of updating it; nothing happens
     * when the fragment has no activity, since the adapter is built with it.
     */
    private void updateAdapter(ConsumptionByCycleViewModel consumptionByCycleViewModel) {
        if (getActivity() != null) {
            adapter = new ConsumptionTotalAdapter(getActivity(), consumptionByCycleViewModel.getCategories());
            consumptionList.setAdapter(adapter);
        }
    }

    /**
     * One handler serves all three footer buttons and dispatches on the clicked view's id; each
     * case casts the host activity to HomeActivity, so the fragment relies on being hosted there.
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

    /**
     * The parent tab fragment's current subscription takes precedence, so this page shows the same
     * subscription as its tab; otherwise the ARG_SUBSCRIPTION argument is used.
     */
    private SubscriptionBo getCurrentSubspcription() {
        SubscriptionBo subscriptionBo;
        if (getParentFragment() instanceof ConsumptionTabFragment) {
            subscriptionBo = ((ConsumptionTabFragment) getParentFragment()).getCurrentSubscription();
        } else {
            subscriptionBo = getArguments().getParcelable(ARG_SUBSCRIPTION);
        }
        return subscriptionBo;
    }

    private void updateFooter(SubscriptionBo subscriptionBo) {
        // Example: a prepaid subscription hides both buttons, a legacy one that is not prepaid
        // hides only the extra bundles button, and any other subscription shows both.
        btGoToInvoice.setVisibility(SubscriptionUtils.isPrepaid(subscriptionBo) ? View.GONE : View.VISIBLE);
        btExtraBundles.setVisibility(SubscriptionUtils.isPrepaid(subscriptionBo) || SubscriptionUtils.isLegacy(subscriptionBo) ? View.GONE : View.VISIBLE);
    }
}
