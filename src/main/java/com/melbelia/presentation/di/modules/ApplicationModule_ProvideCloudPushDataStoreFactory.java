/*
 * Supplies CloudPushDataStore by calling ApplicationModule.provideCloudPushDataStore with the
 * MelbeliaApi from melbeliaApiProvider. create() builds the factory from a module and that
 * provider.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.push.CloudPushDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps a MelbeliaApi fetched on each get(). That binding is unscoped, so each new store may wrap a
 * different service instance.
 */
public final class ApplicationModule_ProvideCloudPushDataStoreFactory
    implements Factory<CloudPushDataStore> {
  private final ApplicationModule module;

  private final Provider<MelbeliaApi> melbeliaApiProvider;

  public ApplicationModule_ProvideCloudPushDataStoreFactory(
      ApplicationModule module, Provider<MelbeliaApi> melbeliaApiProvider) {
    this.module = module;
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public CloudPushDataStore get() {    
    // The provider is called before the module method, so any failure building MelbeliaApi
    // surfaces here first. A null store from the module throws NullPointerException with the shown
    // message.
    return Preconditions.checkNotNull(
        module.provideCloudPushDataStore(melbeliaApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudPushDataStore> create(
      ApplicationModule module, Provider<MelbeliaApi> melbeliaApiProvider) {    
    return new ApplicationModule_ProvideCloudPushDataStoreFactory(module, melbeliaApiProvider);
  }
}
