/*
 * get pulls a RetrofitMelbeliaDataSource from its provider, passes it to the module's
 * provideRetrofitMelbeliaDataStore, and returns the result typed as MelbeliaDataStore, throwing if
 * the module gives null. The MelbeliaRepository factory in this package takes a MelbeliaDataStore
 * as its first input.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.old.RetrofitMelbeliaDataSource;
import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes RetrofitMelbeliaDataSource as MelbeliaDataStore through the module. The provider field's name
 * says "DataStore", but it yields the data source.
 */
public final class ApplicationModule_ProvideRetrofitMelbeliaDataStoreFactory implements Factory<MelbeliaDataStore> {
  private final ApplicationModule module;

  private final Provider<RetrofitMelbeliaDataSource> retrofitMelbeliaDataStoreProvider;

  public ApplicationModule_ProvideRetrofitMelbeliaDataStoreFactory(ApplicationModule module,
      Provider<RetrofitMelbeliaDataSource> retrofitMelbeliaDataStoreProvider) {
    this.module = module;
    this.retrofitMelbeliaDataStoreProvider = retrofitMelbeliaDataStoreProvider;
  }

  @Override
  public MelbeliaDataStore get() {
    // Callers see only the MelbeliaDataStore type. A null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideRetrofitMelbeliaDataStore(retrofitMelbeliaDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MelbeliaDataStore> create(ApplicationModule module,
      Provider<RetrofitMelbeliaDataSource> retrofitMelbeliaDataStoreProvider) {
    return new ApplicationModule_ProvideRetrofitMelbeliaDataStoreFactory(module, retrofitMelbeliaDataStoreProvider);
  }

  /**
   * Same module call as get, but for a data source the caller already holds, and without the null
   * check.
   */
  public static MelbeliaDataStore proxyProvideRetrofitMelbeliaDataStore(ApplicationModule instance,
      RetrofitMelbeliaDataSource retrofitMelbeliaDataSource) {
    return instance.provideRetrofitMelbeliaDataStore(retrofitMelbeliaDataSource);
  }
}
