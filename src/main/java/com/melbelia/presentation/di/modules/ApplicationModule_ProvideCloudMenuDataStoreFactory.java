/*
 * Hands Dagger CloudMenuDataStore instances by calling ApplicationModule.provideCloudMenuDataStore
 * with a MelbeliaApi pulled from melbeliaApiProvider. create() is the static way to build the
 * factory from a module and that provider.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.menu.cloud.CloudMenuDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a CloudMenuDataStore on the provider's MelbeliaApi, once it has passed the null check.
 */
public final class ApplicationModule_ProvideCloudMenuDataStoreFactory
    implements Factory<CloudMenuDataStore> {
  private final ApplicationModule module;

  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public ApplicationModule_ProvideCloudMenuDataStoreFactory(
      ApplicationModule module, Provider<MelbeliaApi> melbeliaApiProvider) {
    this.module = module;
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudMenuDataStore get() {    
    // Preconditions.checkNotNull inspects the store returned by the module, not the MelbeliaApi
    // passed in. A null store throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCloudMenuDataStore(melbeliaApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudMenuDataStore> create(
      ApplicationModule module, Provider<MelbeliaApi> melbeliaApiProvider) {    
    return new ApplicationModule_ProvideCloudMenuDataStoreFactory(module, melbeliaApiProvider);
  }
}
