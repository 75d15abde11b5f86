/*
 * Receives either the loaded usage figures for a widget id, with their update time, or an error
 * message for it.
 */
package com.melbelia.widget.big;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.Date;

public interface BigWidgetView {
    void onLoaded(int widgetId, SubscriptionBo subscription, int remainingDays, float chargeTotal, long dataConsumption, long voiceConsumption, Date updatedDate);
    void showError(int widgetId, String message);
}
