/*
 * Contract the widget service uses to start a data load for a widget id and to read or write the
 * consumption and subscription stored for each widget id.
 */
package com.melbelia.widget.bundle;

import android.content.Context;

import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface BundleWidgetPresenter {
    void updateWidgetData(int widgetId, Context context);

    ConsumptionByCycleBo getConsumptionByCycleBoWidget(int widgetId);
    void setConsumptionByCycleBoWiget(ConsumptionByCycleBo consumptionByCycleBo, int widgetId);

    SubscriptionBo getSubscriptionWidget(int widgetId);
    void setSubscriptionWidget(SubscriptionBo subscription, int widgetId);
}
