/*
 * Lists what the SMS consumption screen asks of its presenter: loading, cycle and subscription
 * changes, paging, biannual charts and reloading details.
 */
package com.melbelia.presentation.modules.consumption.sms;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface ConsumptionSmsPresenter {

    void loadConsumptions(SubscriptionBo subscription, boolean isContactPermissionGranted);

    /**
     * The fragment passes the date selector's cycle plus one.
     */
    void changeCycleNumber(Integer number);

    void loadMoreMessages();

    void loadAllMessages();

    void loadBiannualGraphs();

    void loadDetailConsumption(boolean contactPermissionGranted);

    void updateSubscription(SubscriptionBo actualSubscription);
}
