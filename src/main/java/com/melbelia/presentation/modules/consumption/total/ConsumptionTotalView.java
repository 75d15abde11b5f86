package com.melbelia.presentation.modules.consumption.total;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;
import com.melbelia.presentation.common.bean.consumption.total.ConsumptionByCycleViewModel;

/**
 *
 * Defines the communication between the {@link ConsumptionTotalPresenter} and the Activity/Fragment
 * in the Consumption summary {@link ConsumptionTotalFragment }
 *
 */
public interface ConsumptionTotalView extends View {
    /**
     * Called once a cycle has loaded. selectedCycle is the requested cycle, which the date
     * selector combines with the view model's dates.
     */
    void onLoadConsumptionByCycle(ConsumptionByCycleViewModel consumptionByCycleViewModel, SubscriptionBo subscriptionBo, Integer selectedCycle);
}
