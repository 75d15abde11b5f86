/*
 * Supplies CacheMenuDataSource through ApplicationModule.provideCacheMenuDataStore, passing the
 * Context taken from contextProvider on each get(). That method creates its own CacheManager, so
 * every get() yields a new data source over a new CacheManager. Preconditions.checkNotNull turns a
 * null result into a NullPointerException carrying the shown message.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.menu.cache.CacheMenuDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheMenuDataStoreFactory
    implements Factory<CacheMenuDataSource> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCacheMenuDataStoreFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheMenuDataSource get() {    
    return Preconditions.checkNotNull(
        module.provideCacheMenuDataStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheMenuDataSource> create(
      ApplicationModule module, Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideCacheMenuDataStoreFactory(module, contextProvider);
  }
}
