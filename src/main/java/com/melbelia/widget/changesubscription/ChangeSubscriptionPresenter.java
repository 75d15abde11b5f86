/*
 * Contract the widget configuration screen uses to load lines and to save the chosen one.
 */
package com.melbelia.widget.changesubscription;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface ChangeSubscriptionPresenter {
    void loadSubscriptions(int widgetId, boolean useCache);

    void setSelectedSubscription(int widgetId, SubscriptionBo subscription);
}
