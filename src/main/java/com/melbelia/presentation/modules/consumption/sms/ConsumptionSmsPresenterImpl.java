/*
 * Presenter for the SMS consumption screen. It loads a cycle's totals and its charts in parallel,
 * and once the totals succeed it fetches the message detail, keeps the whole list in memory and
 * hands it to the view five messages at a time. A counter of pending requests decides when the
 * loading indicator is hidden. Errors from those three requests force the indicator hidden and go
 * to the shared error handling. The subscription, cycle and contacts flag are stored by
 * loadConsumptions or changeCycleNumber and reused by later calls, so one of those must run first.
 * Half-yearly charts load only on request, through a separate callback that never touches the
 * indicator.
 */
package com.melbelia.presentation.modules.consumption.sms;

import android.os.Handler;

import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.domain.bean.MessageInfoBo;
import com.melbelia.domain.bean.MessagesBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetMessages;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.mapper.ChartViewMapper;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class ConsumptionSmsPresenterImpl extends BasePresenter implements ConsumptionSmsPresenter {


	/**
	 * Number of messages added to the visible list by the first load and by each loadMoreMessages
	 * call.
	 */
	private static final int PAGE_SIZE = 5;
	/**
	 * How many entries of allMessages the view is showing; every assignment keeps it between 0 and
	 * the list size.
	 */
	private int showedMessages;
	/**
	 * Full message list from the last successful detail load; while it is null, loadMoreMessages
	 * and loadAllMessages report an error and request the messages again.
	 */
	private List<MessageInfoBo> allMessages;
	/**
	 * Callbacks reach the view through this weak reference and skip their view updates once it
	 * returns null.
	 */
	private WeakReference<ConsumptionSmsView> weakView;
	private SubscriptionBo subscription;
	private Integer selectedCycle;
	/**
	 * Requests still pending before the loading indicator may be hidden; sendHideLoadingSignal
	 * decrements it.
	 */
	private Integer numberServices;
	private GetConsumptionByCycle consumptionByCycleInteractor;
	private GetMessages messagesInteractor;
	private GetCharts graphsInteractor;
	/**
	 * Contacts flag kept from loadConsumptions so that retries, paging reloads and the
	 * callback-started message load reuse it.
	 */
	private boolean showContacts;

	@Inject
	public ConsumptionSmsPresenterImpl(final ConsumptionSmsView view, Navigator navigator, GetConsumptionByCycle consumptionByCycleInteractor,
									   GetMessages getMessagesInteractor, GetCharts getCharts) {
		super(view, navigator);
		this.weakView = new WeakReference<>(view);
		this.consumptionByCycleInteractor = consumptionByCycleInteractor;
		this.messagesInteractor = getMessagesInteractor;
		this.graphsInteractor = getCharts;
		this.numberServices = 0;
	}

	@Override
	public void loadConsumptions(SubscriptionBo subscription, boolean showContacts) {
		ConsumptionSmsView view = getView();
		if (view != null) {
			view.showLoading(null, false);
		}
		this.subscription = subscription;
		this.showContacts = showContacts;
		// Cargamos el primer ciclo:
		selectedCycle = 1;
		// Two requests start right after this, totals and charts; the message request adds its own
		// count when it starts in loadDetailConsumption.
		numberServices = 2;
		loadTotalConsumption();
		loadGraphsConsumption();
	}

	@Override
	public void updateSubscription(SubscriptionBo subscription) {
		selectedCycle = 1;
		this.loadConsumptions(subscription, showContacts);
	}

	private void loadTotalConsumption() {
		consumptionByCycleInteractor.getConsumptionByCycle(subscription, selectedCycle, 1, true,
				consumptionByCycleListener);
	}

	@Override
	public void loadDetailConsumption(boolean showContacts) {
		numberServices++;
		messagesInteractor.getMessages(subscription, selectedCycle, 1,  1, -1,
				showContacts, true, messagesListener);
	}

	private InteractorCallback<List<ConsumptionByCycleViewModel>> consumptionByCycleListener = new InteractorCallback<List<ConsumptionByCycleViewModel>>() {
		@Override
		public void onSuccess(List<ConsumptionByCycleViewModel> result) {
			ConsumptionSmsView view = getView();
			// The count is decremented before the view check, so a view that is gone still leaves
			// the counter consistent.
			sendHideLoadingSignal(false);
			if (result != null && !result.isEmpty()) {
				ConsumptionByCycleViewModel consumptionByCycleViewModel = result.get(0);
				if (view != null) {
					view.onLoadConsumptionByCycle(consumptionByCycleViewModel, subscription, selectedCycle);
				}
				// Cargamos los mensajes:
				loadDetailConsumption(showContacts);
			}
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			sendHideLoadingSignal(true);
			manageError(errorBundle, true);
		}
	};

	private InteractorCallback<MessagesBo> messagesListener = new InteractorCallback<MessagesBo>() {
		@Override
		public void onSuccess(MessagesBo result) {
			sendHideLoadingSignal(false);
			ConsumptionSmsView view = getView();
			if (view != null) {
				if (result != null) {
					allMessages = result.getMessagesInfo();
					if (allMessages != null) {
						int total = allMessages.size();
						// For example, 12 messages give a first page of 5 with a total of 12,
						// while 3 messages show all 3.
						showedMessages = Math.min(total, PAGE_SIZE);
						view.onLoadMessages(allMessages.subList(0, showedMessages), total);
					} else {
						// A missing list reaches the view as null with a total of 0.
						view.onLoadMessages(null, 0);
					}
				} else {
					view.onLoadMessages(null, 0);
				}
			}
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			sendHideLoadingSignal(true);
			manageError(errorBundle, true);
		}
	};


	private void loadGraphsConsumption() {
		graphsInteractor.getCharts(subscription, selectedCycle, false, true, graphsListener);
	}

	private InteractorCallback<List<Graph>> graphsListener = new InteractorCallback<List<Graph>>() {
		@Override
		public void onSuccess(List<Graph> result) {
			ConsumptionSmsView view = getView();
			sendHideLoadingSignal(false);
			List<ChartGroupViewModel> data = ChartViewMapper.toChartViewModel(result, ConsumptionType.MESSAGES);
			if (view != null) {
				view.onLoadGraphs(data);
			}
		}
		@Override
		public void onError(ErrorBundle errorBundle) {
			sendHideLoadingSignal(true);
			manageError(errorBundle, true);
		}
	};

	/**
	 * Neither branch changes the pending count or the indicator, and a failure goes to the view's
	 * own handler instead of the shared error dialog.
	 */
	private InteractorCallback<List<Graph>> biannualGraphsListener = new InteractorCallback<List<Graph>>() {
		@Override
		public void onSuccess(List<Graph> result) {
			ConsumptionSmsView view = getView();
			List<ChartGroupViewModel> data = ChartViewMapper.toChartViewModel(result, ConsumptionType.MESSAGES);
			if (view != null) {
				view.onLoadBiannualGraphs(data);
			}
		}
		@Override
		public void onError(ErrorBundle errorBundle) {
			ConsumptionSmsView view = getView();
			if (view != null) {
				view.onFailedBiannualGraphs();
			}
		}
	};

	@Override
	public void loadBiannualGraphs() {
		// Same call as loadGraphsConsumption except true as the third argument, with the result
		// routed to biannualGraphsListener.
		graphsInteractor.getCharts(subscription, selectedCycle, true, true, biannualGraphsListener);
	}

	@Override
	public void changeCycleNumber(Integer cycle) {
		ConsumptionSmsView view = getView();
		if (view != null) {
			view.showLoading(null, false);
		}
		selectedCycle = cycle;
		numberServices = 2;
		loadTotalConsumption();
		loadGraphsConsumption();
	}

	@Override
	public void loadMoreMessages() {
		ConsumptionSmsView view = getView();
		if (view != null) {
			if (allMessages != null) {
				int total = allMessages.size();
				// With 12 messages and 5 shown, one call shows 10 and the next shows 12, which
				// equals the total and hides the detail buttons.
				showedMessages = Math.min(showedMessages + PAGE_SIZE, total);
				if (showedMessages == total) {
					view.hideConsumptionDetailButtons();
				}
				view.onLoadMessages(allMessages.subList(0, showedMessages), total);
			} else {
				// No list is loaded yet, so the default error is shown and the messages are
				// requested again, which raises the pending count.
				showError(null, ErrorDialogType.DEFAULT);
				this.loadDetailConsumption(showContacts);
			}
		}
	}

	@Override
	public void loadAllMessages() {
		ConsumptionSmsView view = getView();
		if (view != null) {
			if (allMessages != null) {
				int total = allMessages.size();
				// Hands the whole list over at once, with the total as its size.
				view.onLoadMessages(allMessages.subList(0, total), total);
			} else {
				showError(null, ErrorDialogType.DEFAULT);
				this.loadDetailConsumption(showContacts);
			}

		}
	}

	@Override
	protected void onRetry() {
		this.loadConsumptions(subscription, showContacts);
	}

	/**
	 * Each finished request calls this once. If the charts finish before the totals, the count
	 * reaches 0 before the message request starts, so hiding is posted then and again after the
	 * messages finish. An error hides the indicator whatever the count.
	 */
	private void sendHideLoadingSignal(boolean forceHide) {
		numberServices--;
		if (numberServices <= 0 || forceHide) {
			// new Handler() binds to the current thread's Looper, so this must run on a thread
			// that has one; hiding happens 2000 ms later.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ConsumptionSmsView view = getView();
					if (view != null) {
						view.hideLoading();
					}
				}
			}, 2000L);
		}
	}
	
	private ConsumptionSmsView getView() {
		// Null when no reference is set or the view has been collected.
		return this.weakView == null ? null : weakView.get();
	}
}
