/*
 * Dagger factory for RetrofitMelbeliaDataSource: it holds a Provider of MelbeliaApi, and on every
 * get() it asks the provider for an API instance and builds a new data source around it.
 */
package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitMelbeliaDataSource_Factory implements Factory<RetrofitMelbeliaDataSource> {
  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public RetrofitMelbeliaDataSource_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public RetrofitMelbeliaDataSource get() {
    return new RetrofitMelbeliaDataSource(melbeliaApiProvider.get());
  }

  /**
   * Static creator that only wraps the given provider; no data source is built until get() is
   * called.
   */
  public static Factory<RetrofitMelbeliaDataSource> create(Provider<MelbeliaApi> melbeliaApiProvider) {
    return new RetrofitMelbeliaDataSource_Factory(melbeliaApiProvider);
  }
}
