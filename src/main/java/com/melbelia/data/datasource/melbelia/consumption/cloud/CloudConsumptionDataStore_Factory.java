package com.melbelia.data.datasource.melbelia.consumption.cloud;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger provider creating a new store on each get(), taking MelbeliaApi from the injected provider
 * each time.
 */
public final class CloudConsumptionDataStore_Factory implements Factory<CloudConsumptionDataStore> {
  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public CloudConsumptionDataStore_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudConsumptionDataStore get() {
    return new CloudConsumptionDataStore(melbeliaApiProvider.get());
  }

  public static Factory<CloudConsumptionDataStore> create(
      Provider<MelbeliaApi> melbeliaApiProvider) {
    return new CloudConsumptionDataStore_Factory(melbeliaApiProvider);
  }
}
