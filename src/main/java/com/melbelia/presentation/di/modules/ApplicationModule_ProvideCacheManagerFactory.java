/*
 * Supplies CacheManager to Dagger by running ApplicationModule.provideCacheManager with the
 * Context from contextProvider. get() stores nothing, so each call builds a new CacheManager, and
 * the one-instance behaviour of that @Singleton binding has to come from whatever holds this
 * factory. A null result from the module throws NullPointerException with the given message.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.datasource.melbelia.CacheManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheManagerFactory
    implements Factory<CacheManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCacheManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManager get() {    
    return Preconditions.checkNotNull(
        module.provideCacheManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideCacheManagerFactory(module, contextProvider);
  }
}
