package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.menu.cloud.CloudMenuDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Returns the provider's CloudMenuDataStore unchanged, once it has passed the null check.
 */
public final class ApplicationModule_ProvideCloudMenuDataStoreFactory
    implements Factory<CloudMenuDataStore> {
  private final ApplicationModule module;

  private final Provider<CloudMenuDataStore> cloudMenuDataStoreProvider;

  public ApplicationModule_ProvideCloudMenuDataStoreFactory(
      ApplicationModule module, Provider<CloudMenuDataStore> cloudMenuDataStoreProvider) {
    this.module = module;
    this.cloudMenuDataStoreProvider = cloudMenuDataStoreProvider;
  }

  @Override
  public CloudMenuDataStore get() {    
    // The provider is queried on every call. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCloudMenuDataStore(cloudMenuDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudMenuDataStore> create(
      ApplicationModule module, Provider<CloudMenuDataStore> cloudMenuDataStoreProvider) {    
    return new ApplicationModule_ProvideCloudMenuDataStoreFactory(module, cloudMenuDataStoreProvider);
  }
}
