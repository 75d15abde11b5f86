/*
 * Fetches the logged-in user's subscriptions and delivers them to a RepositoryCallback, using an
 * on-device cache, the network, or both, depending on the inherited `policy`. getSubcriptions
 * checks the login and current user, then dispatches on the policy. Under DATABASE_FIRST the
 * cached list is sent first and the network request follows. Every network result is saved to the
 * cache before anything else is decided. Each list passes through addContactNameToSubscriptions
 * before sendResult delivers it through a weak reference to the callback.
 */
package com.melbelia.data.repository.melbelia;

import android.content.Context;
import android.util.Log;

import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.data.bean.subscription.mapper.SubscriptionMapper;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.data.repository.base.PolicyRepository;
import com.melbelia.data.repository.base.RepositoryPolices;
import com.melbelia.data.utils.ContactUtils;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class SubscriptionRepository extends PolicyRepository {

    /**
     * Log tag for the cache and network decisions below.
     */
    private static final String TAG = "SubscriptionRepository";

    @Inject
    public SubscriptionRepository(Context context, CloudSubscriptionDataSource netDataStore,
                                  CacheSubscriptionDataSource cacheSubscriptionsDataSource, PreferencesDataSource credentialsDataStore) {
        this.context = context;
        this.netDataStore = netDataStore;
        this.cacheSubscriptionsDataSource = cacheSubscriptionsDataSource;
        this.credentialsDataStore = credentialsDataStore;
    }

    private final CloudSubscriptionDataSource netDataStore;
    private final CacheSubscriptionDataSource cacheSubscriptionsDataSource;
    private final Context context;
    private PreferencesDataSource credentialsDataStore;

    /**
     * The lock covers only this dispatch. If the data source answers later, the network callback
     * runs outside it and reads `policy` at that moment, not at call time. A missing user is
     * reported as an APIMelbeliaException carrying the PASSWORD_INCORRECT_1 code.
     */
    public synchronized void getSubcriptions(final boolean showContactName,
                                             final RepositoryCallback<List<SubscriptionBo>> callback) {
        if (credentialsDataStore.isLogged()) {
            User user = credentialsDataStore.getCurrentUser();
            if(user == null){
                callback.onError(new APIMelbeliaException(MelbeliaCode.PASSWORD_INCORRECT_1.value(), null));
                return;
            }
            // Only a weak reference is kept past this point, so the caller must hold the callback
            // strongly until results arrive. Otherwise sendResult drops them without a trace.
            final WeakReference<RepositoryCallback<List<SubscriptionBo>>> callbackWeakReference = new WeakReference<>(callback);

            switch (policy) {
                case DATABASE_FIRST:
                    sendCachedSuscriptions(showContactName, callbackWeakReference);
                    // falls through: cached data is shown first, then refreshed from the network
                case NETWORK_ONLY_WITH_UPDATE:
                    netDataStore.getSubcriptions(
                            user.getSessionId(), user.getCustomerId(), new MelbeliaDataStore.SubscriptionsCallback() {
                        @Override
                        public void onSubscriptionsLoaded(List<Subscription> subscriptions) {
                            List<SubscriptionBo> subscriptionBoList = SubscriptionMapper.toBo(subscriptions);

                            // saveSuscriptions is the first operand, so the list is cached under
                            // both policies. When it returns true under DATABASE_FIRST, nothing is
                            // sent and the caller keeps the cached list it already received. Under
                            // NETWORK_ONLY_WITH_UPDATE, the network list is always delivered.
                            if (cacheSubscriptionsDataSource.saveSuscriptions(subscriptionBoList) && policy.equals(RepositoryPolices.DATABASE_FIRST)) {
                                Log.d(TAG, "Received subscription list same than stored");
                                return;
                            }

                            Log.d(TAG, "Showing received subscription list");

                            addContactNameToSubscriptions(showContactName, subscriptionBoList);
                            sendResult(null, subscriptionBoList, callbackWeakReference);
                        }

                        @Override
                        public void onError(Exception error) {
                            sendResult(error, null, callbackWeakReference);
                        }
                    });
                    break;
                // Any other policy returns without calling the callback.
                default:
            }
        } else {
            // Unlike the other paths, this error goes to the strong callback, synchronously.
            callback.onError(new NotLoginException());
        }
    }

    private void sendCachedSuscriptions(boolean showContactName, WeakReference<RepositoryCallback<List<SubscriptionBo>>> callbackWeakReference) {
        List<SubscriptionBo> cachedSubscriptions = cacheSubscriptionsDataSource.getSuscriptions();
        // With no cached list nothing is sent, so under DATABASE_FIRST the caller sees only the
        // network result.
        if (cachedSubscriptions != null) {
            Log.d(TAG, "Showing cached subscription list");
            addContactNameToSubscriptions(showContactName, cachedSubscriptions);
            sendResult(null, cachedSubscriptions, callbackWeakReference);
        }
    }

    private void sendResult(Exception error, List<SubscriptionBo> subscriptions, WeakReference<RepositoryCallback<List<SubscriptionBo>>> callbackWeakReference) {
        RepositoryCallback<List<SubscriptionBo>> caTmpallbackWeakReference = callbackWeakReference.get();
        if (caTmpallbackWeakReference == null) return;

        // A non-null error wins even if a list is also passed.
        if (error != null) {
            caTmpallbackWeakReference.onError(error);
        } else {
            caTmpallbackWeakReference.onSuccess(subscriptions);
        }
    }

    private void addContactNameToSubscriptions(boolean showContactName, List<SubscriptionBo> subscriptionList){
        if(!showContactName) return;

        // Each item is changed in place, with a contact lookup by msisdn.
        for(SubscriptionBo subscription : subscriptionList){
            subscription.setContactName(ContactUtils.getContactName(context, subscription.getMsisdn()));
        }
    }
}
