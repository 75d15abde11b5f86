/*
 * Supplies NetworkConnectivityManager by calling
 * ApplicationModule.provideNetowrkConnectivityManager with the Context from contextProvider. Each
 * get() builds a new manager, so sharing one instance among the RestApiAdapters, as the @Singleton
 * binding declares, relies on the holder of this factory caching its result. A null result throws
 * NullPointerException.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNetowrkConnectivityManagerFactory
    implements Factory<NetworkConnectivityManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetowrkConnectivityManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityManager get() {    
    return Preconditions.checkNotNull(
        module.provideNetowrkConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkConnectivityManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideNetowrkConnectivityManagerFactory(module, contextProvider);
  }
}
