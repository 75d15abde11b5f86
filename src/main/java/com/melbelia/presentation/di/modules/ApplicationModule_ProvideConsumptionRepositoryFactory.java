/*
 * Supplies ConsumptionRepository by pulling four dependencies from their providers and passing
 * them, in order, to ApplicationModule.provideConsumptionRepository. get() serves normal injection
 * and create() builds the factory. proxyProvideConsumptionRepository calls the module directly
 * when the caller already holds the four objects.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.repository.melbelia.ConsumptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConsumptionRepositoryFactory
    implements Factory<ConsumptionRepository> {
  private final ApplicationModule module;

  /**
   * Yields the concrete RetrofitConsumptionDataSource, matching the provider method's first
   * parameter rather than the ConsumptionDataStore interface.
   */
  private final Provider<RetrofitConsumptionDataSource> netDataStoreProvider;

  private final Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider;

  /**
   * Its value becomes the module's credentialsDataStore argument; only the name differs.
   */
  private final Provider<PreferencesDataSource> preferencesDataStoreProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideConsumptionRepositoryFactory(
      ApplicationModule module,
      Provider<RetrofitConsumptionDataSource> netDataStoreProvider,
      Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.netDataStoreProvider = netDataStoreProvider;
    this.cacheConsumptionDataSourceProvider = cacheConsumptionDataSourceProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumptionRepository get() {    
    // Arguments are evaluated left to right, so each get() asks all four providers again and
    // builds a new repository. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConsumptionRepository(
            netDataStoreProvider.get(), cacheConsumptionDataSourceProvider.get(), preferencesDataStoreProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsumptionRepository> create(
      ApplicationModule module,
      Provider<RetrofitConsumptionDataSource> netDataStoreProvider,
      Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideConsumptionRepositoryFactory(
        module, netDataStoreProvider, cacheConsumptionDataSourceProvider, preferencesDataStoreProvider, contextProvider);
  }

  public static ConsumptionRepository proxyProvideConsumptionRepository(
      ApplicationModule instance,
      RetrofitConsumptionDataSource netDataStore,
      CacheConsumptionDataSource cacheConsumptionDataSource,
      PreferencesDataSource credentialsDataStore,
      Context context) {
    // Unlike get(), no null check is applied here: a null from the module is returned as is.
    return instance.provideConsumptionRepository(
        netDataStore, cacheConsumptionDataSource, credentialsDataStore, context);
  }
}
