/*
 * Callbacks the consumption data screen implements to receive results: totals for a cycle with its
 * subscription, chart groups, daily data, and the biannual charts or their failure.
 */
package com.melbelia.presentation.modules.consumption.data;

import com.melbelia.data.bean.datadaily.DataDaily;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

import java.util.List;

public interface ConsumptionDataView extends View {

    void onLoadConsumptionByCycle(ConsumptionByCycleViewModel consumptionByCycleVM, SubscriptionBo subscription, Integer rightCycle);

    void onLoadGraphs(List<ChartGroupViewModel> chartGroupViewModels);

    void onLoadDataDaily(DataDaily dataDaily);

    void onLoadBiannualGraphs(List<ChartGroupViewModel> biannualChartGroups);

    /**
     * This is the only failure callback; the other loads report no failure through this interface.
     */
    void onFailedBiannualGraphs();
}
