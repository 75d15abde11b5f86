package com.melbelia.data.datasource.melbelia.subscription.cloud;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() takes a MelbeliaApi from the provider and returns a new
 * CloudSubscriptionDataSource, never a cached one.
 */
public final class CloudSubscriptionDataSource_Factory implements Factory<CloudSubscriptionDataSource> {
  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public CloudSubscriptionDataSource_Factory(Provider<MelbeliaApi> melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudSubscriptionDataSource get() {
    return new CloudSubscriptionDataSource(melbeliaApiProvider.get());
  }

  public static Factory<CloudSubscriptionDataSource> create(Provider<MelbeliaApi> melbeliaApiProvider) {
    return new CloudSubscriptionDataSource_Factory(melbeliaApiProvider);
  }
}
