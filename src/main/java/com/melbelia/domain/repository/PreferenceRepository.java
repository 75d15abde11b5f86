/*
 * A synchronous store of session, credential, settings and per-widget values. Widget entries are
 * keyed by an int widget id.
 */
package com.melbelia.domain.repository;

import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.bean.Session;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface PreferenceRepository {
    boolean isLogged();

    Credentials getSavedCredentials();

    Session getSession();

    void logout();

    void setRememberedCredentialsSelected(boolean remember);

    boolean isCredentialsRemembered();

    void setFingerprintSelected(boolean useFingerprint);

    boolean isFingerprintSelected();

    void setIfAppOpenAfterUpdate(boolean openAfterUpdate);

    boolean getIfAppOpenAfterUpdate();

    void setPushToken(String token);

    /**
     * Here, and in setWidgetConfigurationStatus, the widget id comes last, while
     * setWidgetSubscription and setWidgetData take it first.
     */
    void setConsumptionByCycleBoWidget(ConsumptionByCycleBo consumption, int widgetId);

    ConsumptionByCycleBo getConsumptionByCycleBoWidget(int widgetId);

    void setDefaultSubscription(String lineId);

    String getDefaultSubscription();

    void setWidgetSubscription(int appWidgetId, SubscriptionBo subscriptionBo);

    void setWidgetData(int appWidgetId, WidgetData widgetData);

    void setWidgetConfigurationStatus(boolean status, int appWidgetId);

    boolean getWidgetConfigurationStatus(int appWidgetId);

    WidgetData getWidgetData(int appWidgetId);

    SubscriptionBo getWidgetSubscription(int appWidgetId);
}
