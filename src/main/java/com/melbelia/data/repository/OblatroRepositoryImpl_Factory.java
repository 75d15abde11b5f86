/*
 * Builds OblatroRepositoryImpl for Dagger from a provider of its one dependency.
 */
package com.melbelia.data.repository;

import com.melbelia.data.datasource.oblatro.OblatroDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OblatroRepositoryImpl_Factory implements Factory<OblatroRepositoryImpl> {
  private final Provider<OblatroDataStore> oblatroDataStoreProvider;

  public OblatroRepositoryImpl_Factory(Provider<OblatroDataStore> oblatroDataStoreProvider) {
    this.oblatroDataStoreProvider = oblatroDataStoreProvider;
  }

  @Override
  public OblatroRepositoryImpl get() {
    // Each call asks the provider for a data store and returns a new repository, so whether the
    // store is shared is decided by the provider, not here.
    return new OblatroRepositoryImpl(oblatroDataStoreProvider.get());
  }

  public static Factory<OblatroRepositoryImpl> create(Provider<OblatroDataStore> oblatroDataStoreProvider) {
    return new OblatroRepositoryImpl_Factory(oblatroDataStoreProvider);
  }
}
