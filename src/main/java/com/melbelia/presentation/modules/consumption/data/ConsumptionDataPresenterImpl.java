/*
 * Loads the data consumption screen for one subscription and billing cycle. It starts three
 * interactor requests together, for cycle totals, daily data and charts, and passes each result to
 * ConsumptionDataView. numberServices counts the requests still pending, so the loading indicator
 * is hidden after the last success or at the first error. Every request, including the later
 * biannual chart request, reads the shared subscription and selectedCycle fields, so these must be
 * set before loadAlldata runs. Errors in the three main requests go through manageError, while a
 * biannual failure only tells the view.
 */
package com.melbelia.presentation.modules.consumption.data;

import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.data.bean.graphs.Graph;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.consumption.GetCharts;
import com.melbelia.domain.interactor.consumption.GetConsumptionByCycle;
import com.melbelia.domain.interactor.consumption.GetDataDaily;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.mapper.ChartViewMapper;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;

import java.util.List;

import javax.inject.Inject;

public class ConsumptionDataPresenterImpl extends BasePresenter implements ConsumptionDataPresenter {

    private GetConsumptionByCycle consumptionByCycleInteractor;
    private GetDataDaily dataInteractor;
    private GetCharts graphsInteractor;

    private ConsumptionDataView view;
    private SubscriptionBo subscription;

    /**
     * The cycle number sent to the interactors, counted from 1. The fragment passes the selector's
     * cycle plus one.
     */
    private Integer selectedCycle;
    /**
     * Counts the main requests still pending. It stays 0 until loadAlldata first sets it to 3.
     */
    private Integer numberServices;

    @Inject
    public ConsumptionDataPresenterImpl(ConsumptionDataView _view, Navigator _navigator,
                                        GetConsumptionByCycle consumptionByCycleInteractor,
                                        GetDataDaily dataInteractor,
                                        GetCharts graphsInteractor) {
        super(_view, _navigator);
        this.view = _view;
        this.consumptionByCycleInteractor = consumptionByCycleInteractor;
        this.dataInteractor = dataInteractor;
        this.graphsInteractor = graphsInteractor;
        this.numberServices = 0;
    }

    @Override
    public void loadConsumptions(SubscriptionBo subscription) {
        view.showLoading(null, false);
        this.subscription = subscription;
        // Every fresh load starts at cycle 1, so a subscription change discards the cycle picked
        // earlier.
        this.selectedCycle = 1;

        loadAlldata();
    }

    @Override
    public void changeCycleNumber(Integer selectedCycle) {
        view.showLoading(null, false);
        this.selectedCycle = selectedCycle;
        loadAlldata();
    }

    @Override
    public void loadBiannualGraphs() {
        // Requests the current cycle with true as the third argument, where loadAlldata passes
        // false.
        graphsInteractor.getCharts(subscription, selectedCycle, true, true, biannualGraphsListener);
    }

    @Override
    public void updateSubscription(SubscriptionBo subscription) {
        this.selectedCycle = 1;
        this.loadConsumptions(subscription);
    }

    /**
     * For example, after loadAlldata sets 3, two successes bring the count to 2 and then 1 and
     * keep the indicator shown, and the third brings it to 0 and hides it. An error passes force
     * true and hides the indicator at once, whatever is still pending.
     */
    private void sendHideLoadingSignal(boolean force) {
        numberServices--;

        if (numberServices > 0 && !force) {
            return;
        }

        view.hideLoading();
    }

    private void loadAlldata() {
        // One per request below, so adding or removing a request means changing this count too.
        numberServices = 3;
        consumptionByCycleInteractor.getConsumptionByCycle(subscription, selectedCycle, 1, true, consumptionByCycleListener);
        dataInteractor.getDataList(subscription, selectedCycle, 1, true, dataListener);
        graphsInteractor.getCharts(subscription, selectedCycle, false, true, graphListener);
    }

    @Override
    protected void onRetry() {
        // A retry starts again from cycle 1 with the stored subscription, not from the cycle last
        // selected.
        this.loadConsumptions(subscription);
    }

    /************************************* Interactor listeners *************************************
    ************************************************************************************************/
    private InteractorCallback<List<ConsumptionByCycleViewModel>>
        consumptionByCycleListener = new InteractorCallback<List<ConsumptionByCycleViewModel>>() {
        @Override
        public void onSuccess(List<ConsumptionByCycleViewModel> totalByCycle) {
            sendHideLoadingSignal(false);

            // An empty list still counts as finished for the loading signal but leaves the view
            // unchanged. Only the first element is ever shown.
            if (!totalByCycle.isEmpty()) {
                ConsumptionByCycleViewModel response = totalByCycle.get(0);
                view.onLoadConsumptionByCycle(response, subscription, selectedCycle);
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            sendHideLoadingSignal(true);
            manageError(errorBundle, true);
        }
    };

    private InteractorCallback<DataDaily> dataListener = new InteractorCallback<DataDaily>() {
        @Override
        public void onSuccess(DataDaily response) {
            sendHideLoadingSignal(false);
            view.onLoadDataDaily(response);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            sendHideLoadingSignal(true);
            manageError(errorBundle, true);
        }
    };

    private InteractorCallback<List<Graph>> graphListener = new InteractorCallback<List<Graph>>() {
        @Override
        public void onSuccess(List<Graph> response) {
            // Graphs are mapped into view models with ConsumptionType.DATA before they reach the
            // view.
            List<ChartGroupViewModel> chartsModel = ChartViewMapper.toChartViewModel(response, ConsumptionType.DATA);
            sendHideLoadingSignal(false);
            view.onLoadGraphs(chartsModel);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            sendHideLoadingSignal(true);
            manageError(errorBundle, true);
        }
    };

    /**
     * Kept separate from graphListener so that the on-demand biannual request never changes
     * numberServices or the loading indicator. On failure it only asks the view to drop its
     * loading page.
     */
    private InteractorCallback<List<Graph>> biannualGraphsListener = new InteractorCallback<List<Graph>>() {
        @Override
        public void onSuccess(List<Graph> response) {
            List<ChartGroupViewModel> chartsModel = ChartViewMapper.toChartViewModel(response, ConsumptionType.DATA);
            view.onLoadBiannualGraphs(chartsModel);
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            view.onFailedBiannualGraphs();
        }
    };
}
