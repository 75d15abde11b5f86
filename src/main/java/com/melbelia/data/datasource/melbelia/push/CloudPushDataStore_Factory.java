package com.melbelia.data.datasource.melbelia.push;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; every get() asks the provider for a MelbeliaApi and builds a new
 * CloudPushDataStore, without caching it.
 */
public final class CloudPushDataStore_Factory implements Factory<CloudPushDataStore> {
  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public CloudPushDataStore_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudPushDataStore get() {
    return new CloudPushDataStore(melbeliaApiProvider.get());
  }

  public static Factory<CloudPushDataStore> create(Provider<MelbeliaApi> melbeliaApiProvider) {
    return new CloudPushDataStore_Factory(melbeliaApiProvider);
  }
}
