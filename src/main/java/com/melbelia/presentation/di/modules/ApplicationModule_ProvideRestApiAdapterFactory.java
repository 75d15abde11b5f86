/*
 * Builds the Retrofit instance from two inputs, a Context and a NetworkConnectivityManager, by
 * calling the module's provideRestApiAdapter and rejecting null. No static proxy is offered, so
 * the Retrofit is only reachable through get.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;

import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ProvideRestApiAdapterFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Requested afresh on every get alongside the Context, so a scoped provider is what decides
   * whether the same manager is reused.
   */
  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public ApplicationModule_ProvideRestApiAdapterFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  @Override
  public Retrofit get() {
    // The Context is the first argument and the connectivity manager the second, matching the
    // module method's parameters.
    return Preconditions.checkNotNull(module.provideRestApiAdapter(contextProvider.get(), networkConnectivityManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new ApplicationModule_ProvideRestApiAdapterFactory(module, contextProvider, networkConnectivityManagerProvider);
  }
}
