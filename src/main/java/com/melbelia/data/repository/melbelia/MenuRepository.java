/*
 * Supplies the menu for a subscription from a local cache and from the network, and the inherited
 * policy decides the order. Under DATABASE_FIRST a cached menu is delivered at once, then the
 * network copy is fetched, stored and delivered only if it differs from the stored one. Under
 * NETWORK_ONLY_WITH_UPDATE only the network copy is delivered, after it has been stored. The
 * caller's callback is held weakly, so results are dropped if it has been garbage collected.
 */
package com.melbelia.data.repository.melbelia;

import android.util.Log;

import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.data.bean.subscription.Subscription;
import com.melbelia.data.bean.subscription.mapper.SubscriptionMapper;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.datasource.melbelia.menu.cache.CacheMenuDataSource;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.data.repository.base.PolicyRepository;
import com.melbelia.data.repository.base.RepositoryPolices;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.callback.RepositoryCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class MenuRepository extends PolicyRepository {
    private static final String TAG = "MenuRepository";

    /**
     * Stores menus per subscription; saveMenuEntries reports whether the new entries match the
     * stored ones.
     */
    private final CacheMenuDataSource cacheMenuDataSource;

    private MelbeliaDataStore netDataStore;
    private PreferencesDataSource credentialsDataStore;


    public MenuRepository(MelbeliaDataStore netDataStore,
                          PreferencesDataSource credentialsDataStore, CacheMenuDataSource cacheMenuDataSource) {
        this.netDataStore = netDataStore;
        this.credentialsDataStore = credentialsDataStore;
        this.cacheMenuDataSource = cacheMenuDataSource;
    }

    /**
     * synchronized covers only starting the request, because the network callback runs later,
     * outside the lock. Under DATABASE_FIRST the callback can fire twice: once with cached data,
     * then again with a changed or failed network result. A policy value other than the two cases
     * matches nothing, and the callback is never called.
     */
    public synchronized void getMenu(final SubscriptionBo subscription, final RepositoryCallback<List<MenuEntry>> callback) {

        Log.d(TAG, "Requesting menu with policy: " + policy);

        // The repository does not keep the caller alive while the network call is pending; once
        // the caller is collected, sendResult discards the result.
        final WeakReference callbackWeakReference = new WeakReference(callback);

        switch (policy) {
            case DATABASE_FIRST:
                List<MenuEntry> menuListDatabase = getMenuFromDatabase(subscription);
                // With no cached menu nothing is sent yet, and the network result is the only
                // delivery unless it is reported as the same as the stored data.
                if (menuListDatabase != null) {
                    sendResult(null, menuListDatabase, callbackWeakReference);
                }
                // falls through: the cached menu is refreshed from the network

            case NETWORK_ONLY_WITH_UPDATE:
                getMenuFromCloud(subscription, new RepositoryCallback<List<MenuEntry>>() {
                    @Override
                    public void onSuccess(List<MenuEntry> data) {
                        Log.d(TAG, "Received menu");
                        // Saved under either policy, so NETWORK_ONLY_WITH_UPDATE also keeps the
                        // cache current.
                        boolean sameData = cacheMenuDataSource.saveMenuEntries(subscription, data);
                        // policy is read when the response arrives, not when the request was made,
                        // so a policy change in between decides whether a same-data result is
                        // skipped.
                        if (sameData && policy.equals(RepositoryPolices.DATABASE_FIRST)) {
                            Log.d(TAG, "Received menu same than stored");
                            return;
                        }
                        sendResult(null, data, callbackWeakReference);
                    }

                    @Override
                    public void onError(Exception e) {
                        // Errors are forwarded under both policies, even after a cached menu has
                        // already been delivered.
                        sendResult(e, null, callbackWeakReference);
                    }
                });
                break;
        }
    }

    /**
     * Checks for a stored user, maps the subscription, then asks the server for the menu by main
     * product id, pay type and sub-state type.
     */
    private void getMenuFromCloud(final SubscriptionBo subscriptionBo, final RepositoryCallback<List<MenuEntry>> callback) {
        User currentUser = credentialsDataStore.getCurrentUser();
        if (currentUser == null) {
            callback.onError(new NotLoginException());
            return;
        }
        final Subscription subscription = SubscriptionMapper.toSubscription(subscriptionBo);

        netDataStore.getMenu(currentUser.getSessionId(), currentUser.getCustomerId(),
                subscription.getMainProductId(), subscription.getPayType(), subscription.getSubStatesTypeWS(),
                new MelbeliaDataStore.MenuCallback() {
                    @Override
                    public void onMenuLoaded(List<MenuEntry> menuEntries) {
                        callback.onSuccess(menuEntries);
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });

    }

    /**
     * The error wins: a non-null exception goes to onError and the menu is ignored.
     */
    private void sendResult(Exception e, List<MenuEntry> menu, WeakReference<RepositoryCallback<List<MenuEntry>>> callback) {
        RepositoryCallback<List<MenuEntry>> repositoryCallback = callback.get();

        // The caller has been collected, so the result is dropped without notice.
        if (repositoryCallback == null) return;

        if (e != null) {
            repositoryCallback.onError(e);
        } else {
            repositoryCallback.onSuccess(menu);
        }
    }

    private List<MenuEntry> getMenuFromDatabase(SubscriptionBo subscription) {
        return cacheMenuDataSource.getMenuEntries(subscription);
    }

}
