/*
 * Assembles a MelbeliaRepository by drawing one object from each stored provider and passing them
 * by position to the module's provideMelbeliaRepository. The providers are only saved at
 * construction, so building this factory resolves nothing, and a failing dependency only shows up
 * on the first get. The static proxy takes the same objects already built, for callers that want
 * to bypass the providers.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.push.CloudPushDataStore;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.oblatro.OblatroDataStore;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the MelbeliaRepository from seven dependencies: the network, Oblatro, preferences, cache
 * manager, cached-subscription and push sources, plus a Context. No instance is kept here.
 */
public final class ApplicationModule_ProvideMelbeliaRepositoryFactory implements Factory<MelbeliaRepository> {
  private final ApplicationModule module;

  /**
   * Fills the first argument of provideMelbeliaRepository. Only its MelbeliaDataStore type, not
   * its name, links it to a particular implementation.
   */
  private final Provider<MelbeliaDataStore> netDataStoreProvider;

  private final Provider<OblatroDataStore> oblatroDataStoreProvider;

  /**
   * Although it is named for credentials, this field is typed PreferencesDataSource. It fills the
   * third argument of provideMelbeliaRepository.
   */
  private final Provider<PreferencesDataSource> credentialsDataStoreProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider;

  private final Provider<CloudPushDataStore> cloudPushDataStoreProvider;

  /**
   * Fills the last argument. The Context is requested only after every data source has been
   * obtained.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMelbeliaRepositoryFactory(ApplicationModule module,
      Provider<MelbeliaDataStore> netDataStoreProvider,
      Provider<OblatroDataStore> oblatroDataStoreProvider,
      Provider<PreferencesDataSource> credentialsDataStoreProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider,
      Provider<CloudPushDataStore> cloudPushDataStoreProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.netDataStoreProvider = netDataStoreProvider;
    this.oblatroDataStoreProvider = oblatroDataStoreProvider;
    this.credentialsDataStoreProvider = credentialsDataStoreProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.cacheSubscriptionsDataSourceProvider = cacheSubscriptionsDataSourceProvider;
    this.cloudPushDataStoreProvider = cloudPushDataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MelbeliaRepository get() {
    // Java evaluates the arguments left to right, so the network store provider runs first and the
    // Context provider last. An exception from any provider stops the call before the module
    // method runs. A null repository throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMelbeliaRepository(netDataStoreProvider.get(), oblatroDataStoreProvider.get(), credentialsDataStoreProvider.get(), cacheManagerProvider.get(), cacheSubscriptionsDataSourceProvider.get(), cloudPushDataStoreProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor. Each argument must keep the position of the field it
   * fills, because that order is the order get passes them to the module.
   */
  public static Factory<MelbeliaRepository> create(ApplicationModule module,
      Provider<MelbeliaDataStore> netDataStoreProvider,
      Provider<OblatroDataStore> oblatroDataStoreProvider,
      Provider<PreferencesDataSource> credentialsDataStoreProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<CacheSubscriptionDataSource> cacheSubscriptionsDataSourceProvider,
      Provider<CloudPushDataStore> cloudPushDataStoreProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMelbeliaRepositoryFactory(module, netDataStoreProvider, oblatroDataStoreProvider, credentialsDataStoreProvider, cacheManagerProvider, cacheSubscriptionsDataSourceProvider, cloudPushDataStoreProvider, contextProvider);
  }

  /**
   * Calls the module directly with ready-made objects. It skips both the providers and the null
   * check that get applies, so a null from the module is returned unchanged.
   */
  public static MelbeliaRepository proxyProvideMelbeliaRepository(ApplicationModule instance,
      MelbeliaDataStore netDataStore, OblatroDataStore oblatroDataStore,
      PreferencesDataSource credentialsDataStore, CacheManager cacheManager,
      CacheSubscriptionDataSource cacheSubscriptionsDataSource,
      CloudPushDataStore cloudPushDataStore, Context context) {
    return instance.provideMelbeliaRepository(netDataStore, oblatroDataStore, credentialsDataStore, cacheManager, cacheSubscriptionsDataSource, cloudPushDataStore, context);
  }
}
