/*
 * Dagger factory that builds a new RestApiAdapter on every get call, reading the Context and
 * NetworkConnectivityManager from their providers at that moment. Nothing here caches the result,
 * so each call yields a separate OkHttp client and Retrofit instance, and any single-instance
 * behaviour has to come from the component that uses this factory.
 */
package com.melbelia.data.network.simyoapi.api;

import android.content.Context;

import com.melbelia.data.network.simyoapi.api.utils.NetworkConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestApiAdapter_Factory implements Factory<RestApiAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public RestApiAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  @Override
  public RestApiAdapter get() {
    return new RestApiAdapter(contextProvider.get(), networkConnectivityManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get is called.
   */
  public static Factory<RestApiAdapter> create(
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new RestApiAdapter_Factory(contextProvider, networkConnectivityManagerProvider);
  }
}
