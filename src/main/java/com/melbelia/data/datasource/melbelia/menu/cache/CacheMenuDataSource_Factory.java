/*
 * Dagger factory that builds CacheMenuDataSource instances from an injected CacheManager provider.
 */
package com.melbelia.data.datasource.melbelia.menu.cache;

import com.melbelia.data.datasource.melbelia.CacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheMenuDataSource_Factory implements Factory<CacheMenuDataSource> {
  private final Provider<CacheManager> menuCacheProvider;

  public CacheMenuDataSource_Factory(Provider<CacheManager> menuCacheProvider) {
    this.menuCacheProvider = menuCacheProvider;
  }

  @Override
  public CacheMenuDataSource get() {
    // Creates a new data source on every get(), asking the provider for its CacheManager each
    // time.
    return new CacheMenuDataSource(menuCacheProvider.get());
  }

  public static Factory<CacheMenuDataSource> create(
      Provider<CacheManager> menuCacheProvider) {
    return new CacheMenuDataSource_Factory(menuCacheProvider);
  }
}
