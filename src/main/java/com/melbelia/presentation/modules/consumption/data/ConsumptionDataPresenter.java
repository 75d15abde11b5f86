/*
 * Actions the data consumption screen asks of its presenter: first load, cycle change, biannual
 * chart load and subscription switch.
 */
package com.melbelia.presentation.modules.consumption.data;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface ConsumptionDataPresenter {
    void loadConsumptions(SubscriptionBo subscriptionSelected);
    void changeCycleNumber(Integer selectedCycle);
    void loadBiannualGraphs();
    void updateSubscription(SubscriptionBo subscription);
}
