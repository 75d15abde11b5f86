/*
 * Dagger factory: each get() builds a new CacheSubscriptionDataSource from whatever CacheManager
 * the provider returns, and keeps no instance itself.
 */
package com.melbelia.data.datasource.melbelia.subscription.cache;

import com.melbelia.data.datasource.melbelia.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheSubscriptionDataSource_Factory implements Factory<CacheSubscriptionDataSource> {
  private final Provider<CacheManager> suscriptionCacheProvider;

  public CacheSubscriptionDataSource_Factory(Provider<CacheManager> suscriptionCacheProvider) {
    this.suscriptionCacheProvider = suscriptionCacheProvider;
  }

  @Override
  public CacheSubscriptionDataSource get() {
    // The provider yields a raw CacheManager, which the constructor stores as a
    // CacheManager<List<SubscriptionBo>> without any check.
    return new CacheSubscriptionDataSource(suscriptionCacheProvider.get());
  }

  public static Factory<CacheSubscriptionDataSource> create(Provider<CacheManager> suscriptionCacheProvider) {
    return new CacheSubscriptionDataSource_Factory(suscriptionCacheProvider);
  }
}
