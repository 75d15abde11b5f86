/*
 * Builds a SubscriptionRepository from a Context, a cloud subscription source, a cached
 * subscription source and a preferences source. get resolves each provider in turn and passes the
 * results by position to the module's provideSubscriptionRepository. The static proxy performs the
 * same call with objects the caller supplies, skipping the providers and the null check.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cache.CacheSubscriptionDataSource;
import com.melbelia.data.datasource.melbelia.subscription.cloud.CloudSubscriptionDataSource;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSubscriptionRepositoryFactory implements Factory<SubscriptionRepository> {
  private final ApplicationModule module;

  /**
   * Fills the first argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds the cloud subscription source despite the netDataStore name, and fills the second
   * argument.
   */
  private final Provider<CloudSubscriptionDataSource> netDataStoreProvider;

  /**
   * Fills the third argument.
   */
  private final Provider<CacheSubscriptionDataSource> cacheSubscriptionDataSourceProvider;

  /**
   * The same PreferencesDataSource type that the MelbeliaRepository factory takes under the name
   * credentialsDataStoreProvider. Here it fills the fourth and last argument.
   */
  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  public ApplicationModule_ProvideSubscriptionRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CloudSubscriptionDataSource> netDataStoreProvider,
      Provider<CacheSubscriptionDataSource> cacheSubscriptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.netDataStoreProvider = netDataStoreProvider;
    this.cacheSubscriptionDataSourceProvider = cacheSubscriptionDataSourceProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // The Context comes first here, unlike the MelbeliaRepository factory where it comes last. The
    // order follows provideSubscriptionRepository's parameters. A null repository throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideSubscriptionRepository(contextProvider.get(), netDataStoreProvider.get(), cacheSubscriptionDataSourceProvider.get(), preferencesDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The four providers must stay in the same order as the fields
   * they fill.
   */
  public static Factory<SubscriptionRepository> create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CloudSubscriptionDataSource> netDataStoreProvider,
      Provider<CacheSubscriptionDataSource> cacheSubscriptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider) {
    return new ApplicationModule_ProvideSubscriptionRepositoryFactory(module, contextProvider, netDataStoreProvider, cacheSubscriptionDataSourceProvider, preferencesDataSourceProvider);
  }

  /**
   * Returns the module's result unchanged, with no null check, unlike get.
   */
  public static SubscriptionRepository proxyProvideSubscriptionRepository(ApplicationModule instance,
      Context context, CloudSubscriptionDataSource netDataStore,
      CacheSubscriptionDataSource cacheSubscriptionDataSource,
      PreferencesDataSource preferencesDataSource) {
    return instance.provideSubscriptionRepository(context, netDataStore, cacheSubscriptionDataSource, preferencesDataSource);
  }
}
