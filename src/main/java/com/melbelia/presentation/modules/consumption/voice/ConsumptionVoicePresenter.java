/*
 * Operations the voice screen asks of its presenter: the first load, reloads when the subscription
 * or cycle changes, paging of the call list, and the later biannual chart fetch.
 */
package com.melbelia.presentation.modules.consumption.voice;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface ConsumptionVoicePresenter {
    void loadConsumptions(SubscriptionBo subscriptionBo, boolean isPermissionGranted);
    void updateSubscription(SubscriptionBo subscription);
    void changeCycleNumber(Integer cycleNumber);
    void loadMoreCalls();
    void loadAllCalls();
    void loadBiannualGraphs();
}
