/*
 * Dagger factory that builds a SubscriptionRepository from four Providers and then runs the
 * members injector on the new instance. Each get() call asks every provider once and returns a new
 * repository, so any sharing must come from the providers or the component. The static create only
 * wraps the constructor.
 */
package com.melbelia.data.repository.melbelia;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
    /**
     * Applied after construction, so its injections can overwrite what the constructor set.
     */
    private final MembersInjector<SubscriptionRepository> subscriptionRepositoryMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<CloudSubscriptionDataSource> netDataStoreProvider;
    private final Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider;
    private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

    /**
     * The parameter order, context, cloud, cache, preferences, must match the
     * SubscriptionRepository constructor that get() calls.
     */
    public SubscriptionRepository_Factory(MembersInjector<SubscriptionRepository> subscriptionRepositoryMembersInjector,
                                          Provider<Context> contextProvider, Provider<CloudSubscriptionDataSource> netDataStoreProvider, Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider,
                                          Provider<PreferencesDataSource> preferencesDataSourceProvider) {
        this.subscriptionRepositoryMembersInjector = subscriptionRepositoryMembersInjector;
        this.contextProvider = contextProvider;
        this.netDataStoreProvider = netDataStoreProvider;
        this.cacheSubscriptionsDataSourceProvider = cacheSubscriptionsDataSourceProvider;
        this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    }

    /**
     * MembersInjectors.injectMembers returns the same instance after injecting it.
     */
    @Override
    public SubscriptionRepository get() {
        return MembersInjectors.injectMembers(
                subscriptionRepositoryMembersInjector,
                new SubscriptionRepository(
                        contextProvider.get(),
                        netDataStoreProvider.get(),
                        cacheSubscriptionsDataSourceProvider.get(),
                        preferencesDataSourceProvider.get()));
    }

    /**
     * Holds no state of its own; each call returns a new factory around the given providers.
     */
    public static Factory<SubscriptionRepository> create(MembersInjector<SubscriptionRepository> subscriptionRepositoryMembersInjector,
                                                         Provider<Context> contextProvider, Provider<CloudSubscriptionDataSource> netDataStoreProvider,
                                                         Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider,
                                                         Provider<PreferencesDataSource> preferencesDataSourceProvider) {
        return new SubscriptionRepository_Factory(
                subscriptionRepositoryMembersInjector, contextProvider, netDataStoreProvider,
                cacheSubscriptionsDataSourceProvider, preferencesDataSourceProvider);
    }
}
