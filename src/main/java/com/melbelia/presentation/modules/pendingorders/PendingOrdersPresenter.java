package com.melbelia.presentation.modules.pendingorders;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

/**
 * Presenter for the pending orders screen
 */
public interface PendingOrdersPresenter {

    /**
     * Loads the pending orders associated with a given subscription
     *
     * @param subscription - Subscription
     */
    void loadPendingOrders(SubscriptionBo subscription);
}
