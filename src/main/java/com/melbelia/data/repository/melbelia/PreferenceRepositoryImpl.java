/*
 * Implements PreferenceRepository by passing each call to the injected PreferencesDataSource, so
 * it holds no state of its own. The only logic is in getSession, which builds a Session from the
 * stored current user, and in logout, which clears the user and the logged flag. Widget settings
 * are keyed by widget id and stored through the same data source.
 */
package com.melbelia.data.repository.melbelia;

import com.melbelia.data.bean.user.User;
import com.melbelia.data.bean.widget.WidgetData;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.bean.Session;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.repository.PreferenceRepository;

import javax.inject.Inject;

public class PreferenceRepositoryImpl implements PreferenceRepository {

    /**
     * Sole dependency; everything read or written here goes through it.
     */
    private PreferencesDataSource preferenceDataStore;

    @Inject
    public PreferenceRepositoryImpl(PreferencesDataSource preferenceDataStore) {
        this.preferenceDataStore = preferenceDataStore;
    }

    @Override
    public Credentials getSavedCredentials() {
        // Uses the variant that depends on the remember-credentials setting, unlike
        // MelbeliaRepository.autologin, which reads the saved credentials directly.
        return preferenceDataStore.getSavedCredentialsIfUserRemembered();
    }

    /**
     * The default subscription is identified by msisdn, matching what setDefaultSubscription
     * stores.
     */
    @Override
    public String getDefaultSubscription() {
        return preferenceDataStore.getDefaultSubscription();
    }

    @Override
    public void setDefaultSubscription(String msisdn) {
        preferenceDataStore.setDefaultSubscription(msisdn);
    }

    @Override
    public Session getSession() {
        // Returns null when no user is stored, so callers must check before using the Session.
        User currentUser = preferenceDataStore.getCurrentUser();
        if (currentUser != null) {
            // Pairs the same session id and customer id that the account calls send with each
            // request.
            return new Session(currentUser.getSessionId(), currentUser.getCustomerId());
        }
        return null;
    }

    @Override
    public boolean isLogged() {
        return preferenceDataStore.isLogged();
    }

    @Override
    public void logout() {
        // Only local state is cleared. Unlike MelbeliaRepository.logout, this makes no server logout,
        // does not clear the cache and does not unregister the push token.
        preferenceDataStore.deleteCurrentUser();
        preferenceDataStore.setLogged(false);
    }

    @Override
    public SubscriptionBo getWidgetSubscription(int widgetId) {
        return preferenceDataStore.getWidgetSubscription(widgetId);
    }

    @Override
    public void setWidgetSubscription(int widgetId, SubscriptionBo subscription) {
        preferenceDataStore.setWidgetSubscription(widgetId, subscription);
    }

    @Override
    public WidgetData getWidgetData(int id) {
        return preferenceDataStore.getWidgetData(id);
    }

    @Override
    public void setWidgetData(int widgetId, WidgetData widgetData) {
        preferenceDataStore.setWidgetData(widgetId, widgetData);
    }

    @Override
    public void setPushToken(String token) {
        // The stored token is what MelbeliaRepository.login and pushRegister later send to the
        // push services.
        preferenceDataStore.setPushToken(token);
    }

    @Override
    public boolean isFingerprintSelected() {
        // When this is true, MelbeliaRepository.autologin refuses to log in unless its caller asks
        // to skip the fingerprint check.
        return preferenceDataStore.isFingerprintSelected();
    }

    @Override
    public boolean isCredentialsRemembered() {
        // The same flag MelbeliaRepository.autologin passes to login as isRemember.
        return preferenceDataStore.isRememberedUserCredentials();
    }

    @Override
    public void setFingerprintSelected(boolean selected) {
        preferenceDataStore.setFingerprintSelected(selected);
    }

    @Override
    public void setRememberedCredentialsSelected(boolean selected) {
        // Sets the flag read by isCredentialsRemembered, through the data source's
        // rememberUserCredentials.
        preferenceDataStore.rememberUserCredentials(selected);
    }

    @Override
    public boolean getWidgetConfigurationStatus(int widgetId) {
        return preferenceDataStore.getWidgetConfigurationStatus(widgetId);
    }

    @Override
    public void setWidgetConfigurationStatus(boolean configurated, int widgetId) {
        // The flag comes before the widget id here, the reverse of the other widget setters.
        preferenceDataStore.setWidgetConfigurationStatus(configurated, widgetId);
    }

    @Override
    public boolean getIfAppOpenAfterUpdate() {
        return preferenceDataStore.getIfAppOpenAfterUpdate();
    }

    @Override
    public void setIfAppOpenAfterUpdate(boolean openAfterUpdate) {
        preferenceDataStore.setIfAppOpenAfterUpdate(openAfterUpdate);
    }

    @Override
    public ConsumptionByCycleBo getConsumptionByCycleBoWidget(int widgetId) {
        return preferenceDataStore.getConsumptionByCycleBoWidget(widgetId);
    }

    @Override
    public void setConsumptionByCycleBoWidget(ConsumptionByCycleBo data, int widgetId) {
        // The data comes first and the widget id second; stores the per-cycle consumption shown by
        // that widget.
        preferenceDataStore.setConsumptionByCycleBoWidget(data, widgetId);
    }
}
