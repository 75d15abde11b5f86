/*
 * Defines the account operations a data source must offer: session handling, password reminders,
 * initial configuration, the menu, voicemail, orders, installments, consumption limits and popups.
 * Each read or remote action reports through a callback instead of returning a value. Some use the
 * dedicated callback interfaces declared below, others the generic RepositoryCallback. The two
 * save methods return nothing, and RetrofitMelbeliaDataSource implements the contract against the
 * remote API.
 */
package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.data.bean.config.InitialConfig;
import com.melbelia.data.bean.installment.Installment;
import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.data.bean.user.User;
import com.melbelia.domain.callback.RepositoryCallback;

import java.util.List;

public interface MelbeliaDataStore {

    public void login(String user, String password, boolean keepLogged, LoginCallback callback);

    /**
     * Success carries no value; the shown implementation completes RepositoryCallback<Void> with
     * null.
     */
    public void logout(String sessionId, RepositoryCallback<Void> callback);

    public void rememberPassword(String email, String documentNumber, RememberPasswordCallback callback);

    public void loadInitialconfig(LoadInitialConfigCallback callback);

    public void saveInitialConfig(InitialConfig initialConfig);

    public void getMenu(String sessionId, String customerId, String mainProductId, String payType, String subState, MenuCallback callback);

    public void saveMenu(List<MenuEntry> menuEntries, String userCode);

    public void getVoiceMailStatus(String sessionId, String customerId, String msisdn, VoiceMailCallback callback);

    public void setVoiceMailStatus(String sessionId, String customerId, String msisdn, boolean status, VoiceMailCallback callback);

    public void getMgmHistory(String sessionId, String customerId, MgmHistoryCallback callback);

    public void getPendingOrders(String sessionId, String customerId, Long registerDate, PendingOrdersCallback callback);

    public void getInstallments(String sessionId, String customerId, String msisdn,
                                RepositoryCallback<List<Installment>> callback);

    public void getConsumptionLimits(String sessionId, String customerId, String msisdn, String payType,
                                     RepositoryCallback<ConsumptionLimits> callback);

    /**
     * The limit to change is named by limitName and set to limitValue; the outcome is reported as
     * a Boolean.
     */
    public void setConsumptionLimits(String sessionId, String customerId, String msisdn,
                                     String payType, String limitName, Integer limitValue,
                                     RepositoryCallback<Boolean> callBack);

    /**
     * customerId comes before sessionId here, unlike every other method in this interface that
     * takes both.
     */
    public void getPopups(String customerId, String sessionId, String subscriberId,
                          RepositoryCallback<List<String>> callBack);

    interface LoadInitialConfigCallback {
        void onInitialConfigLoaded(InitialConfig initialConfig);
        void onError(Exception e);
    }

    interface LoginCallback {
        void onSuccess(User user);
        void onError(Exception e);
    }

    /**
     * Unlike the other callbacks, success carries a message String and failure goes to
     * onRememberPasswordFailed rather than onError.
     */
    interface RememberPasswordCallback{
        void onRememberPasswordSuccess(String message);
        void onRememberPasswordFailed(Exception e);
    }

    interface SubscriptionsCallback {
        void onSubscriptionsLoaded(List<Subscription> subscriptions);
        void onError(Exception e);
    }

    interface MenuCallback {
        void onMenuLoaded(List<MenuEntry> menuEntries);
        void onError(Exception e);
    }

    /**
     * For a read, the boolean is the current status; the shown setter implementation always passes
     * true on success.
     */
    interface VoiceMailCallback {
        void onSuccess(boolean status);
        void onError(Exception e);
    }

    interface MgmHistoryCallback {
        void onSuccess(MgmHistory mgmHistory);
        void onError(Exception e);
    }

    interface PendingOrdersCallback {
        void onSuccess(List<PendingOrder> pendingOrders);
        void onError(Exception e);
    }

}
