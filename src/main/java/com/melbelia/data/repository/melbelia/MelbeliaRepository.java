/*
 * Wraps the remote data store for account operations and push registration, and keeps login state
 * in the preferences store. Login writes the logged flag, the credentials and the current User to
 * preferences. Every account call after that reads the current User back to supply its session id
 * and customer id, and fails with NotLoginException when no user is stored. Autologin replays the
 * saved credentials through login, and logout undoes the local state before telling the server.
 * Results arrive asynchronously and are forwarded to the caller's RepositoryCallback, mapped to
 * domain beans where needed.
 */
package com.melbelia.data.repository.melbelia;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.melbelia.data.bean.config.InitialConfig;
import com.melbelia.data.bean.config.mapper.InitialConfigMapper;
import com.melbelia.data.bean.installment.Installment;
import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.data.bean.mgm.MgmHistory;
import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.data.bean.subscription.mapper.SubscriptionMapper;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.push.CloudPushDataStore;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.oblatro.OblatroDataStore;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.bean.InitialConfigBo;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;

import java.util.List;

public class MelbeliaRepository {

    /**
     * Remote API used for every account call; its callbacks produce the results passed back to
     * callers.
     */
    private final MelbeliaDataStore netDataStore;
    private final CacheSubscriptionDataSource cacheSubscriptionsDataSource;
    /**
     * Push-token registry told about the token on login and logout; both calls pass a null
     * callback and nothing waits on their result.
     */
    private final OblatroDataStore oblatroDataStore;
    /**
     * Holds the logged flag, the saved credentials, the current User (source of the session and
     * customer ids) and the push token; every method reads or writes it.
     */
    private final PreferencesDataSource credentialsDataStore;
    /**
     * Cleared only by logout.
     */
    private final CacheManager cacheManager;
    /**
     * Used only by pushRegister to register this device for push.
     */
    private final CloudPushDataStore pushDataStore;
    /**
     * Used only to reach the content resolver that yields the device's ANDROID_ID.
     */
    private final Context context;

    public MelbeliaRepository(MelbeliaDataStore netDataStore,
                           OblatroDataStore oblatroDataStore,
                           PreferencesDataSource credentialsDataStore,
                           CacheManager cacheManager,
                           CacheSubscriptionDataSource cacheSubscriptionDataSource,
                           CloudPushDataStore pushDataStore,
                           Context context) {
        this.cacheSubscriptionsDataSource = cacheSubscriptionDataSource;
        this.netDataStore = netDataStore;
        this.oblatroDataStore = oblatroDataStore;
        this.credentialsDataStore = credentialsDataStore;
        this.cacheManager = cacheManager;
        this.pushDataStore = pushDataStore;
        this.context = context;
    }

    /**
     * Sends the credentials to the server, and local state is written only on success, so a failed
     * login leaves the stored preferences unchanged. isRemember goes only to the network call; the
     * credentials are saved whatever its value.
     */
    public void login(final String username, final String password, final boolean isRemember, final RepositoryCallback<Void> callback) {
        netDataStore.login(username, password, isRemember, new MelbeliaDataStore.LoginCallback() {
            @Override
            public void onSuccess(User user) {
                // The logged flag and the current user must be stored before pushRegister runs,
                // because pushRegister reads the current user and would otherwise return without
                // registering.
                credentialsDataStore.setLogged(true);
                credentialsDataStore.saveCredentials(username, password);
                credentialsDataStore.setCurrentUser(user);
                String pushToken = credentialsDataStore.getPushToken();
                // With no push token stored, neither push service is contacted, but the caller
                // still gets success.
                if(pushToken != null) {
                    oblatroDataStore.registerToken(pushToken, user.getCustomerId(), null);
                    // With a null callback pushRegister drops its result, so the success below is
                    // sent without waiting for either registration.
                    pushRegister(null);
                }
                callback.onSuccess(null);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Logs in again with the saved credentials only when all of these hold: a user and a password
     * are saved (non-null and non-empty), the logged flag is still set, and no fingerprint check
     * is due. A check is due when fingerprint is selected and needToSkipFingerpring is false. For
     * example, selected=true and skip=false give needToDoFingerprint=true, so the caller gets the
     * error instead. Any failed condition yields APIMelbeliaException with the code
     * "goToLoginCode".
     */
    public void autologin(boolean needToSkipFingerpring, final RepositoryCallback<Void> callback) {

        // Dereferenced below without a null check, so the data store must return a Credentials
        // object even when nothing was saved.
        final Credentials credentials = credentialsDataStore.getSavedCredentials();
        boolean rememberCredentials = credentialsDataStore.isRememberedUserCredentials();
        boolean fingerprintSelected = credentialsDataStore.isFingerprintSelected();
        boolean needToDoFingerprint = fingerprintSelected && !needToSkipFingerpring;

        boolean logged = credentialsDataStore.isLogged();

        if (!TextUtils.isEmpty(credentials.getUser())
                && !TextUtils.isEmpty(credentials.getPass())
                && logged
                && !needToDoFingerprint) {
            // Goes through login, so a successful autologin saves the credentials and user again
            // and registers the push token again; the remembered flag is passed on as isRemember.
            login(credentials.getUser(), credentials.getPass(), rememberCredentials, callback);
        }  else {
            callback.onError(new APIMelbeliaException("goToLoginCode", null));
        }
    }

    public void logout(final RepositoryCallback<Void> callback) {
        if (!credentialsDataStore.isLogged()) {
            callback.onError(new NotLoginException());
            return;
        }
        // The cache is cleared before the current-user check. A set logged flag with no stored
        // user therefore still empties the cache and then reports NotLoginException.
        cacheManager.clear();

        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        String pushToken = credentialsDataStore.getPushToken();

        if(pushToken != null) {
            // Unregisters with the customer id while the user record still exists; the record is
            // deleted right after.
            oblatroDataStore.unregisterToken(pushToken, currentUser.getCustomerId(), null);
        }

        // Local state is reset before the server answers, so the app is logged out locally even if
        // the server logout below fails. currentUser is still referenced, so its session id is
        // available for that call.
        credentialsDataStore.deleteCurrentUser();
        credentialsDataStore.setLogged(false);

        // A server error reaches the caller's onError even though the local logout is already
        // done.
        netDataStore.logout(currentUser.getSessionId(), new RepositoryCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Passes the email and the document number straight to the server and forwards the returned
     * message text as the result.
     */
    public void rememberPassword(String email, String documentNumber, final RepositoryCallback<String> callback) {
        netDataStore.rememberPassword(email, documentNumber, new MelbeliaDataStore.RememberPasswordCallback() {
            @Override
            public void onRememberPasswordSuccess(String message) {
                callback.onSuccess(message);
            }

            @Override
            public void onRememberPasswordFailed(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Converts the raw InitialConfig into the domain InitialConfigBo through InitialConfigMapper
     * before handing it on.
     */
    public void loadInitialconfig(final RepositoryCallback<InitialConfigBo> callback) {
        netDataStore.loadInitialconfig(new MelbeliaDataStore.LoadInitialConfigCallback() {
            @Override
            public void onInitialConfigLoaded(InitialConfig initialConfig) {
                InitialConfigBo initialConfigBo = InitialConfigMapper.toBo(initialConfig);
                callback.onSuccess(initialConfigBo);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    //region VoiceMailBo
    public void getVoiceMailStatus(String msisdn, final RepositoryCallback<Boolean> callback){
        // Same guard as in each account call below: with no stored current user the call fails
        // with NotLoginException and nothing is sent to the network.
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        // The session id and then the customer id identify the caller, followed by the msisdn of
        // the line being queried.
        netDataStore.getVoiceMailStatus(currentUser.getSessionId(), currentUser.getCustomerId(), msisdn,
                new MelbeliaDataStore.VoiceMailCallback() {
            @Override
            public void onSuccess(boolean isActivated) {
                callback.onSuccess(isActivated);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Forwards, unchanged, the boolean the store reports for the change request.
     */
    public void setVoiceMailStatus(String msisdn, boolean activate, final RepositoryCallback<Boolean> callback){
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        netDataStore.setVoiceMailStatus(currentUser.getSessionId(), currentUser.getCustomerId(), msisdn, activate,
                new MelbeliaDataStore.VoiceMailCallback() {
            @Override
            public void onSuccess(boolean isSuccess) {
                callback.onSuccess(isSuccess);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    //endregion

    //region Mgm
    public void getMgmHistory(final RepositoryCallback<MgmHistory> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        // Needs only the session and customer ids; no line or subscription is involved.
        netDataStore.getMgmHistory(currentUser.getSessionId(), currentUser.getCustomerId(),
                new MelbeliaDataStore.MgmHistoryCallback() {
            @Override
            public void onSuccess(MgmHistory mgmHistory) {
                callback.onSuccess(mgmHistory);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    //endregion

    //region PendingOrders
    public void getPendingOrders(Long registerDate, final RepositoryCallback<List<PendingOrder>> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        // registerDate is a boxed Long passed through unchecked.
        netDataStore.getPendingOrders(currentUser.getSessionId(), currentUser.getCustomerId(), registerDate,
                new MelbeliaDataStore.PendingOrdersCallback() {
            @Override
            public void onSuccess(List<PendingOrder> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    //endregion

    //region Installments
    public void getInstallments(String msisdn, final RepositoryCallback<List<Installment>> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        netDataStore.getInstallments(currentUser.getSessionId(), currentUser.getCustomerId(), msisdn,
                new RepositoryCallback<List<Installment>>() {
            @Override
            public void onSuccess(List<Installment> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    //endregion

    //region Limits
    public void getConsumptionLimits(SubscriptionBo subscriptionBo, final RepositoryCallback<ConsumptionLimits> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        // The domain subscription is mapped to the data-layer Subscription only to read its msisdn
        // and pay type.
        final Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);

        netDataStore.getConsumptionLimits(currentUser.getSessionId(), currentUser.getCustomerId(),
                subscription.getMsisdn(), subscription.getPayType(),
                new RepositoryCallback<ConsumptionLimits>() {
            @Override
            public void onSuccess(ConsumptionLimits limits) {
                callback.onSuccess(limits);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    public void setConsumptionLimits(SubscriptionBo subscriptionBo, String limitName, Integer limitValue,
                                     final RepositoryCallback<Boolean> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }

        final Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);

        netDataStore.setConsumptionLimits(currentUser.getSessionId(), currentUser.getCustomerId(),
                subscription.getMsisdn(), subscription.getPayType(), limitName, limitValue,
                new RepositoryCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Success is reported as true whatever Boolean the store delivered; for example, a
                // store result of false still reaches the caller as true.
                callback.onSuccess(true);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
    //endregion

    //region Popups

    public void getPopups(final SubscriptionBo subscription, final RepositoryCallback<List<String>> callback) {
        User user = credentialsDataStore.getCurrentUser();
        if(user == null) {
            callback.onError(new NotLoginException());
            return;
        }

        // Argument order here is customer id, then session id, then the subscriber id read
        // straight from the domain subscription without mapping.
        netDataStore.getPopups(user.getCustomerId(), user.getSessionId(), subscription.getSubscriberId(),
                new RepositoryCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }
    //endregion

    public void pushRegister(final RepositoryCallback<Void> callback) {
        // The callback is optional: login passes null, and every use of the callback below is
        // null-checked.
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            if(callback != null)
                callback.onError(new NotLoginException());
            return;
        }

        // Read as stored; when called from login the token is known to be non-null, but there is
        // no such check here for direct callers.
        String pushToken = credentialsDataStore.getPushToken();
        String model = Build.MODEL;
        // ANDROID_ID from the secure settings together with Build.MODEL identify the device to the
        // push service.
        String androidID = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);

        pushDataStore.registerPush(currentUser.getCustomerId(),
                                    currentUser.getSessionId(), pushToken, androidID, model, new RepositoryCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if(callback != null)
                    callback.onSuccess(null);
            }

            @Override
            public void onError(Exception e) {
                if(callback != null)
                    callback.onError(e);
            }
        });
    }
}
