/*
 * Loads and pages voice consumption for one subscription and cycle, and reports to a view it holds
 * weakly. loadConsumptions, updateSubscription, changeCycleNumber and onRetry all end in
 * loadAlldata. That method sends three interactor requests, and their callbacks count
 * numberServices down so the loading indicator hides after the last reply or at the first error.
 * The full call list from the last reply is kept and shown in pages of PAGE_SIZE, with showedCalls
 * counting how many are visible. Biannual charts are fetched on demand and never touch the
 * counter.
 */
package com.melbelia.presentation.modules.consumption.voice;

import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.domain.bean.VoiceCallsBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetVoiceCalls;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.mapper.ChartViewMapper;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class ConsumptionVoicePresenterImpl extends BasePresenter implements
        ConsumptionVoicePresenter {

    /**
     * Held weakly so the presenter does not keep the view alive. getView returns null once the
     * view is gone, and every callback checks for that.
     */
    private WeakReference<ConsumptionVoiceView> weakView;
    /**
     * Calls added per page. For example, 12 calls show as 5, then 10, then 12.
     */
    private static final int PAGE_SIZE = 5;

    private SubscriptionBo subscription;
    /**
     * One-based cycle number. It is reset to 1 by each full load.
     */
    private Integer selectedCycle;
    /**
     * The contact permission from the first load, reused by cycle and subscription reloads and by
     * retry.
     */
    private boolean showContacts;

    /**
     * The full call list from the last reply. Paging takes slices of it without fetching again.
     */
    private List<VoiceCallInfoBo> voiceCallsInfo;
    private int showedCalls;

    // Pending service responses before the loading is hidden
    private Integer numberServices;

    // Interactors
    private GetConsumptionByCycle consumptionByCycleInteractor;
    private GetVoiceCalls voiceCallsInteractor;
    private GetCharts graphsInteractor;

    // Listeners
    private InteractorCallback<List<ConsumptionByCycleViewModel>> consumptionByCycleListener =
            new InteractorCallback<List<ConsumptionByCycleViewModel>>() {
                @Override
                public void onSuccess(List<ConsumptionByCycleViewModel> cycles) {

                    ConsumptionVoiceView view = getView();
                    // The reply is counted even when the view is gone, so the counter stays in
                    // step with the requests sent.
                    sendHideLoadingSignal(false);

                    if (cycles != null && !cycles.isEmpty()) {
                        // Only the first cycle in the reply is shown.
                        ConsumptionByCycleViewModel cycle = cycles.get(0);

                        if (view != null) {
                            view.onLoadConsumptionByCycle(cycle, subscription, selectedCycle);
                        }
                    }
                }

                @Override
                public void onError(ErrorBundle error) {
                    sendHideLoadingSignal(true);
                    manageError(error, true);
                }
            };

    private InteractorCallback<VoiceCallsBo> voiceCallsListener =
            new InteractorCallback<VoiceCallsBo>() {
                @Override
                public void onSuccess(VoiceCallsBo result) {

                    sendHideLoadingSignal(false);
                    ConsumptionVoiceView view = getView();

                    if (view != null) {
                        if (result != null) {
                            voiceCallsInfo = result.getVoiceCallInfo();
                            if (voiceCallsInfo != null) {
                                int calls = voiceCallsInfo.size();
                                // For example, 12 calls gives showedCalls 5 and a slice of 5 with
                                // a total of 12; 3 calls gives 3 of 3.
                                showedCalls = Math.min(PAGE_SIZE, calls);
                                view.onLoadVoiceCalls(voiceCallsInfo.subList(0, showedCalls), calls);
                            } else {
                                // A missing list is reported as null with a total of 0, which
                                // hides the list and the paging controls.
                                view.onLoadVoiceCalls(null, 0);
                            }
                        } else {
                            view.onLoadVoiceCalls(null, 0);
                        }
                    }
                }

                @Override
                public void onError(ErrorBundle error) {
                    sendHideLoadingSignal(true);
                    manageError(error, true);
                }
            };

    private InteractorCallback<List<Graph>> graphsListener = new InteractorCallback<List<Graph>>() {
        @Override
        public void onSuccess(List<Graph> result) {

            ConsumptionVoiceView view = getView();
            sendHideLoadingSignal(false);
            // The charts are mapped before the view check, so mapping runs even if the view is
            // gone.
            List<ChartGroupViewModel> chartsViewModel = ChartViewMapper.toChartViewModel(result,
                    ConsumptionType.VOICE);

            if (view != null) {
                view.onLoadGraphs(chartsViewModel);
            }
        }

        @Override
        public void onError(ErrorBundle error) {
            sendHideLoadingSignal(true);
            manageError(error, true);
        }
    };

    /**
     * Biannual chart callbacks skip the loading counter. A failure only asks the view to remove
     * the pager's loading page.
     */
    private InteractorCallback<List<Graph>> biannualGraphsListener = new InteractorCallback<List<Graph>>() {
        @Override
        public void onSuccess(List<Graph> result) {

            ConsumptionVoiceView view = getView();
            List<ChartGroupViewModel> chartViewModel = ChartViewMapper.toChartViewModel(result,
                    ConsumptionType.VOICE);

            if (view != null) {
                view.onLoadBiannualGraphs(chartViewModel);
            }
        }

        @Override public void onError(ErrorBundle error) {
            ConsumptionVoiceView view = getView();

            if (view != null) {
                view.onFailedBiannualGraphs();
            }
        }
    };

    @Inject public ConsumptionVoicePresenterImpl(ConsumptionVoiceView view, Navigator navigator,
            GetConsumptionByCycle consumptionByCycleInteractor, GetVoiceCalls voiceCallsInteractor,
            GetCharts graphsInteractor) {
        super(view, navigator);
        weakView = new WeakReference<>(view);

        this.consumptionByCycleInteractor = consumptionByCycleInteractor;
        this.voiceCallsInteractor = voiceCallsInteractor;
        this.graphsInteractor = graphsInteractor;

        // Nothing is pending until loadAlldata sets the count.
        numberServices = 0;
    }

    /* *****************************************************************************************/
    /* *************************** INITIAL CONSUMPTION CALL METHODS ****************************/
    /* *****************************************************************************************/

    @Override
    public void loadConsumptions(SubscriptionBo subscription, boolean isPermissionGranted) {

        ConsumptionVoiceView view = getView();

        if (view != null) {
            view.showLoading(null, false);
        }

        // The subscription is stored for later reloads, for loadBiannualGraphs and for retry.
        this.subscription = subscription;
        showContacts = isPermissionGranted;
        // A full load always starts again from cycle 1.
        selectedCycle = 1;

        loadAlldata(isPermissionGranted);
    }

    @Override
    public void updateSubscription(SubscriptionBo subscription) {
        selectedCycle = 1;
        // The stored permission flag is reused because the fragment does not pass it again.
        loadConsumptions(subscription, showContacts);
    }

    @Override
    public void changeCycleNumber(Integer cycle) {
        ConsumptionVoiceView view = getView();

        if (view != null) {
            view.showLoading(null, false);
        }

        // Only the cycle changes; the subscription and permission stay as they were.
        selectedCycle = cycle;
        loadAlldata(showContacts);
    }

    @Override
    public void loadMoreCalls() {
        ConsumptionVoiceView view = getView();

        if (view != null) {
            if (voiceCallsInfo != null) {
                int calls = voiceCallsInfo.size();
                // The page grows by PAGE_SIZE but stops at the list size. For example, 5 of 12
                // becomes 10, then 12, and at that point the buttons are hidden.
                showedCalls = Math.min(showedCalls + PAGE_SIZE, calls);

                if (showedCalls == calls) {
                    view.hideConsumptionDetailButtons();
                }

                view.onLoadVoiceCalls(voiceCallsInfo.subList(0, showedCalls), calls);
            } else {
                view.hideConsumptionDetailButtons();
            }
        }
    }

    @Override
    public void loadAllCalls() {
        ConsumptionVoiceView view = getView();

        if (view != null) {
            // The buttons are hidden first because the whole list is about to be shown.
            view.hideConsumptionDetailButtons();

            if (voiceCallsInfo != null) {
                int calls = voiceCallsInfo.size();
                view.onLoadVoiceCalls(voiceCallsInfo.subList(0, calls), calls);
            } else {
                view.hideConsumptionDetailButtons();
            }
        }
    }

    /**
     * Differs from the charts request in loadAlldata only in the third argument. It runs with the
     * stored subscription and cycle.
     */
    @Override public void loadBiannualGraphs() {
        graphsInteractor
                .getCharts(subscription, selectedCycle, true, true, biannualGraphsListener);
    }

    /**
     * Counts one reply down. After loadAlldata sets 3, two successes leave 1 and the indicator
     * stays; the third reaches 0 and hides it. An error hides it at once whatever the count.
     */
    private void sendHideLoadingSignal(boolean isError) {
        ConsumptionVoiceView view = getView();
        numberServices--;

        if (numberServices <= 0 || isError) {
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    private void loadAlldata(boolean withPermission){
        // The count is set before any request is sent, so a reply that arrives early still counts
        // against it.
        numberServices = 3;

        consumptionByCycleInteractor
                .getConsumptionByCycle(subscription, selectedCycle, 1, true, consumptionByCycleListener);

        voiceCallsInteractor
                .getVoiceCalls(subscription, selectedCycle, 1, 1, -1, withPermission, true,
                        voiceCallsListener);

        graphsInteractor
                .getCharts(subscription, selectedCycle, false, true, graphsListener);
    }

    /* *****************************************************************************************/
    /* ***************************************** ERROR ***************************************/
    /* *****************************************************************************************/

    @Override
    protected void onRetry() {
        // Retry reloads from cycle 1 with the stored subscription and permission, not from the
        // selected cycle.
        loadConsumptions(subscription, showContacts);
    }

    /* *****************************************************************************************/
    /* ******************************************* HELPER **************************************/
    /* *****************************************************************************************/

    private ConsumptionVoiceView getView() {

        // Returns null when there is no reference or the view has been collected, and callers skip
        // view updates in that case.
        if (weakView == null) {
            return null;
        } else {
            return weakView.get();
        }
    }
}
