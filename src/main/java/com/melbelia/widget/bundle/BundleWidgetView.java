/*
 * Callbacks the presenter uses to render one widget id, either with loaded subscription and
 * consumption data or with an error.
 */
package com.melbelia.widget.bundle;

import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface BundleWidgetView {
    void showError(int widgetId, String message, boolean showErrorMessage);
    void onLoaded(int widgetId, SubscriptionBo subscription, ConsumptionByCycleBo consumption);
}
