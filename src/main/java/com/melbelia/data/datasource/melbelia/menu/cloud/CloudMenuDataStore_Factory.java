/*
 * Dagger factory for CloudMenuDataStore that keeps a Provider of MelbeliaApi and builds a new data
 * store on every get().
 */
package com.melbelia.data.datasource.melbelia.menu.cloud;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudMenuDataStore_Factory implements Factory<CloudMenuDataStore> {
  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public CloudMenuDataStore_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudMenuDataStore get() {
    // The provider is queried here rather than in the constructor, so the API instance is resolved
    // at each get().
    return new CloudMenuDataStore(melbeliaApiProvider.get());
  }

  public static Factory<CloudMenuDataStore> create(Provider<MelbeliaApi> melbeliaApiProvider) {
    return new CloudMenuDataStore_Factory(melbeliaApiProvider);
  }
}
