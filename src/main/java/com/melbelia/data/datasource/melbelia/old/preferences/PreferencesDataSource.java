/*
 * Declares the locally stored state the data layer relies on. This covers login credentials with
 * their remember and fingerprint flags, the logged-in flag, the current user and default
 * subscription, the push token, an after-update flag, and widget state kept apart per appWidgetId.
 */
package com.melbelia.data.datasource.melbelia.old.preferences;

import com.melbelia.data.bean.user.User;
import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface PreferencesDataSource {



    /**
     * The implementation returns null unless remembering or fingerprint login is enabled, and may
     * first import credentials from an older store.
     */
    Credentials getSavedCredentialsIfUserRemembered();

    Credentials getSavedCredentials();

    ConsumptionByCycleBo getConsumptionByCycleBoWidget(int appWidgetId);

    void setConsumptionByCycleBoWidget(ConsumptionByCycleBo consumptionByCycleBo,int appWidgetId);

    void saveCredentials(String login, String password);

    void removeCredentials();

    boolean isRememberedUserCredentials();

    void rememberUserCredentials(boolean rememberUsername);

    String getDefaultSubscription();

    void setDefaultSubscription(String phoneNumber);

    boolean isLogged();

    /**
     * In the implementation, setting false also erases stored credentials when neither remembering
     * nor fingerprint login is on.
     */
    void setLogged(boolean isLogged);

    void setCurrentUser(User value);

    User getCurrentUser();

    void deleteCurrentUser();

    SubscriptionBo getWidgetSubscription(int appWidgetId);

    void setWidgetSubscription(int appWidgetId, SubscriptionBo subscription);

    WidgetData getWidgetData(int appWidgetId);

    void setWidgetData(int appWidgetId, WidgetData data);

    String getPushToken();

    void setPushToken(String token);

    boolean isFingerprintSelected();

    void setFingerprintSelected(boolean value);

    boolean getWidgetConfigurationStatus(int appWidgetId);

    void setWidgetConfigurationStatus(boolean value, int appWidgetId);

    boolean getIfAppOpenAfterUpdate();

    void setIfAppOpenAfterUpdate(boolean value);
}
