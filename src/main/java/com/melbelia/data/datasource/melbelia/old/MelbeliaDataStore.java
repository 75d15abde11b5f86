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

    public void logout(String user, RepositoryCallback<Void> callback);

    public void rememberPassword(String username, String user, RememberPasswordCallback callback);

    public void loadInitialconfig(LoadInitialConfigCallback callback);

    public void saveInitialConfig(InitialConfig initialConfig);

    public void getMenu(String lineCode, String userToken, String userCode, String language, String version, MenuCallback callback);

    public void saveMenu(List<MenuEntry> menuEntries, String userCode);

    public void getVoiceMailStatus(String lineCode, String subscriptionCode, String userToken, VoiceMailCallback callback);

    public void setVoiceMailStatus(String lineCode, String subscriptionCode, String userToken, boolean status, VoiceMailCallback callback);

    public void getMgmHistory(String lineCode, String subscriptionCode, MgmHistoryCallback callback);

    public void getPendingOrders(String lineCode, String subscriptionCode, Long atCycle, PendingOrdersCallback callback);

    public void getInstallments(String lineCode, String subscriptionCode, String userToken,
                                RepositoryCallback<List<Installment>> callback);

    public void getConsumptionLimits(String lineCode, String subscriptionCode, String userToken, String orderId,
                                     RepositoryCallback<ConsumptionLimits> callback);

    public void setConsumptionLimits(String lineCode, String subscriptionCode, String userToken,
                                     String limitType, String dataLimit, Integer voiceLimit,
                                     RepositoryCallback<Boolean> callBack);

    public void getPopups(String userToken, String subscriptionCode, String orderId,
                          RepositoryCallback<List<String>> callBack);

    interface LoadInitialConfigCallback {
        void onInitialConfigLoaded(InitialConfig initialConfig);
        void onError(Exception e);
    }

    interface LoginCallback {
        void onSuccess(User user);
        void onError(Exception e);
    }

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
