/*
 * Callback interface that is handed an updated subscription object whenever a subscription
 * changes.
 */
package com.melbelia.presentation.common;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface SubscriptionChangesListener {

    void updateSubscription(SubscriptionBo subscriptionBo);
}
