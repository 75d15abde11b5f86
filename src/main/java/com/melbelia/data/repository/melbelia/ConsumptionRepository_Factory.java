/*
 * Builds ConsumptionRepository for Dagger. Each get() reads the four constructor dependencies from
 * providers, constructs a new repository, then passes it through the members injector before
 * returning it.
 */
package com.melbelia.data.repository.melbelia;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.consumption.cache.CacheConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.consumptions.RetrofitConsumptionDataSource;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionRepository_Factory implements Factory<ConsumptionRepository> {
  /**
   * Applied after construction, so field and method injection sees a fully constructed repository.
   */
  private final MembersInjector<ConsumptionRepository> consumptionRepositoryMembersInjector;
  private final Provider<RetrofitConsumptionDataSource> netDataStoreProvider;
  /**
   * Field names differ from the constructor's parameter names, but the constructor receives them
   * in matching order: network, cache, preferences, context.
   */
  private final Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider;
  private final Provider<PreferencesDataSource> preferencesDataStoreProvider;
  private final Provider<Context> contextProvider;

  /**
   * Providers are stored, not called, so creating the dependencies is deferred to get().
   */
  public ConsumptionRepository_Factory(
      MembersInjector<ConsumptionRepository> consumptionRepositoryMembersInjector,
      Provider<RetrofitConsumptionDataSource> netDataStoreProvider,
      Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<Context> contextProvider) {
    this.consumptionRepositoryMembersInjector = consumptionRepositoryMembersInjector;
    this.netDataStoreProvider = netDataStoreProvider;
    this.cacheConsumptionDataSourceProvider = cacheConsumptionDataSourceProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsumptionRepository get() {
    // Each call asks every provider again and returns a distinct repository; the instance returned
    // is the one the members injector has processed.
    return MembersInjectors.injectMembers(
        consumptionRepositoryMembersInjector,
        new ConsumptionRepository(
            netDataStoreProvider.get(),
            cacheConsumptionDataSourceProvider.get(),
            preferencesDataStoreProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point that only wraps the five arguments in a new factory; nothing is resolved
   * until get().
   */
  public static Factory<ConsumptionRepository> create(
      MembersInjector<ConsumptionRepository> consumptionRepositoryMembersInjector,
      Provider<RetrofitConsumptionDataSource> netDataStoreProvider,
      Provider<CacheConsumptionDataSource> cacheConsumptionDataSourceProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<Context> contextProvider) {
    return new ConsumptionRepository_Factory(
        consumptionRepositoryMembersInjector,
        netDataStoreProvider,
        cacheConsumptionDataSourceProvider,
        preferencesDataStoreProvider,
        contextProvider);
  }
}
