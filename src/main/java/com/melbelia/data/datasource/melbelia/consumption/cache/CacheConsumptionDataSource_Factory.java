/*
 * Dagger factory that builds a CacheConsumptionDataSource from a provided CacheManager.
 */
package com.melbelia.data.datasource.melbelia.consumption.cache;

import com.melbelia.data.datasource.melbelia.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheConsumptionDataSource_Factory implements Factory<CacheConsumptionDataSource> {
  private final Provider<CacheManager> bundlesCacheProvider;

  public CacheConsumptionDataSource_Factory(
      Provider<CacheManager> bundlesCacheProvider) {
    this.bundlesCacheProvider = bundlesCacheProvider;
  }

  @Override
  public CacheConsumptionDataSource get() {
    // Asks the provider on each call, so every get() makes a new data source; whether the
    // CacheManager is shared depends on the provider's scope.
    return new CacheConsumptionDataSource(bundlesCacheProvider.get());
  }

  public static Factory<CacheConsumptionDataSource> create(
      Provider<CacheManager> bundlesCacheProvider) {
    return new CacheConsumptionDataSource_Factory(bundlesCacheProvider);
  }
}
