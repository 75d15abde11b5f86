/*
 * Contract for starting the consumption summary load of a given subscription.
 */
package com.melbelia.presentation.modules.consumption.total;

import android.content.Context;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface ConsumptionTotalPresenter {

    void loadConsumptions(SubscriptionBo subscriptionBo, Context context);
}
