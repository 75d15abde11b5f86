/*
 * Builds PreferenceRepositoryImpl for Dagger: it keeps a Provider of PreferencesDataSource and, on
 * each get(), asks it for an instance and passes that to the repository's constructor.
 */
package com.melbelia.data.repository.melbelia;

import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceRepositoryImpl_Factory implements Factory<PreferenceRepositoryImpl> {
  private final Provider<PreferencesDataSource> credentialsDataStoreProvider;

  public PreferenceRepositoryImpl_Factory(
      Provider<PreferencesDataSource> credentialsDataStoreProvider) {
    this.credentialsDataStoreProvider = credentialsDataStoreProvider;
  }

  @Override
  public PreferenceRepositoryImpl get() {
    // Each call creates a new repository; this factory caches nothing.
    return new PreferenceRepositoryImpl(credentialsDataStoreProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<PreferenceRepositoryImpl> create(
      Provider<PreferencesDataSource> credentialsDataStoreProvider) {
    return new PreferenceRepositoryImpl_Factory(credentialsDataStoreProvider);
  }
}
