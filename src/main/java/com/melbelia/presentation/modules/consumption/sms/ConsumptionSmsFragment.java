/*
 * Shows the SMS consumption screen for one subscription. It has a billing-cycle date selector, a
 * totals detail view, a chart pager, a paged message list with load-more and retry controls, and
 * footer shortcuts to other screens. On view creation it finds the subscription, reads the contact
 * permission once, sets the footer and asks the injected presenter to load. Results arrive through
 * the view callbacks. onLoadConsumptionByCycle stores totalCountViewModel, and onLoadMessages
 * changes nothing until that is set, so cycle totals must arrive before messages for the list to
 * appear. Clicks, date changes and subscription switches are forwarded to the presenter.
 */
package com.melbelia.presentation.modules.consumption.sms;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.MessageInfoBo;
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
import com.melbelia.presentation.modules.consumption.sms.consumptionmessageslist.MessagesAdapter;
import com.melbelia.presentation.modules.consumption.sms.di.ConsumptionSmsModule;
import com.melbelia.presentation.modules.consumption.sms.di.DaggerConsumptionSmsComponent;
import com.melbelia.presentation.modules.home.HomeActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as three things at once: the view the presenter reports to, the listener for subscription
 * switches, and the date selector's listener for cycle changes.
 */
public class ConsumptionSmsFragment extends BaseFragment implements ConsumptionSmsView, SubscriptionChangesListener,
		DateSelector.DateSelectorListener {

	/**
	 * Bundle key that newInstance writes the subscription under; it is read back only when the
	 * parent fragment is not a ConsumptionTabFragment.
	 */
	public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";
    /**
     * Filled by the injection in setupComponent; every load request and click handler goes through
     * it.
     */
    @Inject ConsumptionSmsPresenter presenter;

    @BindView(R.id.date_selector) DateSelector dateSelector;
    @BindView(R.id.indicator_viewpager) IndicatorViewPager indicatorViewPager;
    @BindView(R.id.consumption_list) RecyclerView messagesRecyclerView;
    @BindView(R.id.consumption_detail_view) ConsumptionDetailView consumptionDetailView;

    @BindView(R.id.layout_consumption_list) LinearLayout layoutConsumptionList;
    @BindView(R.id.layout_error_list_sms_consumption)LinearLayout errorLayoutConsumptionList;
    @BindView(R.id.btn_retry_list_consumption_sms) Button btnRetry;

    @BindView(R.id.load_more_layout) LinearLayout layoutPagination;

	@BindView(R.id.invoice_bt) Button btGoToInvoice;
	@BindView(R.id.extra_bt) Button btExtraBundles;

    /**
     * Totals from the latest cycle load; while this is null, onLoadMessages ignores every message
     * result.
     */
    private TotalCountViewModel totalCountViewModel;
	/**
	 * Sampled once in onViewCreated and reused by the retry button, not read again.
	 */
	private boolean permissionGranted;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_consumption_sms;
    }

	@Override
	protected String setScreenName() {
		return "Consumption_Messages";
	}

	@Override
	protected void setupComponent(ApplicationComponent applicationComponent) {
        // Builds the screen's component from the application component plus a module holding this
        // fragment, then injects the presenter field.
        DaggerConsumptionSmsComponent.builder().applicationComponent(applicationComponent)
				.consumptionSmsModule(new ConsumptionSmsModule(this)).build().inject(this);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is set up front, since an adapter is attached only when messages
        // arrive.
        initializeRecyclerView();

        SubscriptionBo subscription = getCurrentSubspcription();

        dateSelector.setDateSelectorListener(this);

		permissionGranted = PermissionManager.isContactPermissionGranted(getActivity());

        // Footer visibility depends only on the subscription type, so it is set before any data
        // loads.
        updateFooter(subscription);

        presenter.loadConsumptions(subscription, permissionGranted);
    }

    private void initializeRecyclerView() {
        messagesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        messagesRecyclerView.setHasFixedSize(false);
    }

    /**
     * Prefers the parent tab's current subscription so a tab-hosted fragment follows the tab's
     * selection. Otherwise it falls back to the argument. Outside ConsumptionTabFragment the
     * fragment must therefore be created through newInstance, because getArguments() is null when
     * no arguments were set.
     */
    private SubscriptionBo getCurrentSubspcription() {
        if (getParentFragment() instanceof ConsumptionTabFragment) {
            return ((ConsumptionTabFragment) getParentFragment()).getCurrentSubscription();
        } else {
            return getArguments().getParcelable(ARG_SUBSCRIPTION);
        }
    }

    /**
     * The subscription goes into the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static ConsumptionSmsFragment newInstance(SubscriptionBo subscription) {
        final ConsumptionSmsFragment fragment = new ConsumptionSmsFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.bt_load_more)
    public void onClickLoadMore() {
        presenter.loadMoreMessages();
    }

    @OnClick(R.id.bt_load_all)
    public void onClickLoadAll() {
        presenter.loadAllMessages();
    }

	/**
	 * One handler serves all three footer buttons and switches on the clicked view's id. Each case
	 * casts the activity to HomeActivity, so the fragment must be hosted by HomeActivity or a
	 * click throws ClassCastException.
	 */
	@OnClick({R.id.limit_bt, R.id.invoice_bt, R.id.extra_bt})
	public void onClickFooterOptions(View v) {
		switch (v.getId()) {
			case R.id.limit_bt:
				((HomeActivity) getActivity()).goToLimits();
				break;
			case R.id.invoice_bt:
				((HomeActivity) getActivity()).goToInvoiceOrRecharge();
				break;
			case R.id.extra_bt:
				((HomeActivity) getActivity()).goToExtraBundles();
				break;
		}
	}

    /**
     * Retry reloads only the detail list and reuses the permission flag captured in onViewCreated.
     */
    @OnClick(R.id.btn_retry_list_consumption_sms)
    public void onClickBtnRetry() { presenter.loadDetailConsumption(permissionGranted); }

	@Override
	public void onLoadConsumptionByCycle(ConsumptionByCycleViewModel consumption, SubscriptionBo subscription,
            Integer cycleNumber) {
		dateSelector.setDateSelectorFromConsumption(consumption.getStartDate(), consumption.getEndDate(), subscription,
                cycleNumber);
        // Stored on the field so that later message results can check it and read its total count.
        totalCountViewModel = ConsumptionCountMapper.toMessageViewModelList(consumption);
		// Counts as multi-cycle when more than one bill cycle exists or the line is prepaid. For
		// example, billCycleNumber 1 on a postpaid line gives false, and the same on a prepaid
		// line gives true.
		boolean isMultiCycle = consumption.getBillCycleNumber() > 1 || SubscriptionUtils.isPrepaid(subscription);
        consumptionDetailView.addData(totalCountViewModel, isMultiCycle, subscription);
    }

	@Override
	public void onLoadMessages(List<MessageInfoBo> messages, int totalMessages) {
		// Without cycle totals the whole result is dropped and every layout keeps its current
		// visibility.
		if (totalCountViewModel != null) {
			// Used only when messages is null, to tell a failed load from a cycle with no
			// messages.
			long currentTotalCount = totalCountViewModel.getTotalCount();
			if (messages != null) {
				errorLayoutConsumptionList.setVisibility(View.GONE);
				// An empty but non-null list hides both the list and pagination and shows no
				// error.
				if (messages.size() > 0) {
					updateAdapter(messages);
					layoutConsumptionList.setVisibility(View.VISIBLE);
					// Pagination is hidden exactly when the list size equals totalMessages. For
					// example, with totalMessages 20, 20 messages hide it and 15 show it.
					if (messages.size() == totalMessages) {
						layoutPagination.setVisibility(View.GONE);
					} else {
						layoutPagination.setVisibility(View.VISIBLE);
					}
				} else {
					layoutConsumptionList.setVisibility(View.GONE);
					layoutPagination.setVisibility(View.GONE);
				}
			} else {
				// Null messages with a nonzero total means messages were expected but not
				// delivered, so the error layout with its retry button appears. With a total of 0
				// everything is hidden instead.
				if (currentTotalCount != 0) {
					layoutConsumptionList.setVisibility(View.GONE);
					errorLayoutConsumptionList.setVisibility(View.VISIBLE);
				} else {
					errorLayoutConsumptionList.setVisibility(View.GONE);
					layoutConsumptionList.setVisibility(View.GONE);
					layoutPagination.setVisibility(View.GONE);
				}
			}
		}
	}

    @Override
    public void onLoadGraphs(List<ChartGroupViewModel> groupViewModel) {
        // The first chart set is passed with true. The listener set afterwards asks the presenter
        // for biannual data whenever the pager shows its loading view.
        indicatorViewPager.setDataChart(groupViewModel, true);
        indicatorViewPager.setIndicatorViewPagerListener(new IndicatorViewPager.IndicatorViewPagerListener() {
            @Override
            public void didShowLoadingView() {
                presenter.loadBiannualGraphs();
            }
        });
    }

    @Override
    public void onLoadBiannualGraphs(List<ChartGroupViewModel> groupViewModel) {
        // Biannual results are added with updateDataChart and false, where the first load used
        // setDataChart and true.
        indicatorViewPager.updateDataChart(groupViewModel, false);
    }

    @Override
    public void onFailedBiannualGraphs() {
        // Drops the loading view that triggered the biannual request, since no data came back to
        // fill it.
        indicatorViewPager.removeLoadingView();
    }

	@Override
	public void hideConsumptionDetailButtons() {
		layoutPagination.setVisibility(View.GONE);
	}

	private void updateFooter(SubscriptionBo subscription) {
		// Invoice is hidden for prepaid lines. Extra bundles is shown only when the line is
		// neither prepaid nor legacy: a postpaid legacy line shows invoice but not extra bundles.
		boolean isPrepaid = SubscriptionUtils.isPrepaid(subscription);
		btGoToInvoice.setVisibility(isPrepaid ? View.GONE : View.VISIBLE);
		boolean showExtraBundles = !SubscriptionUtils.isPrepaid(subscription) && !SubscriptionUtils.isLegacy(subscription);
		btExtraBundles.setVisibility(showExtraBundles ? View.VISIBLE : View.GONE);
	}

    @Override
    public void updateSubscription(SubscriptionBo actualSubscription) {
        presenter.updateSubscription(actualSubscription);
        dateSelector.resetSelector();
		updateFooter(actualSubscription);
    }

    private void updateAdapter(List<MessageInfoBo> messages) {
        // A new adapter is built for each result, so every load replaces the whole list rather
        // than appending to it.
        MessagesAdapter adapter = new MessagesAdapter(getContext(), messages);
        messagesRecyclerView.setAdapter(adapter);
    }

	@Override
	public void onChangeDate(DateSelectorModel model) {
		// The selector's cycle is shifted by one before it reaches the presenter; for example,
		// cycle 0 is sent as cycle number 1.
		presenter.changeCycleNumber(model.getCycle() + 1);
	}
}
