/*
 * Builds InvoiceRepositoryImpl for Dagger from providers of its three dependencies, creating a new
 * repository on each get().
 */
package com.melbelia.data.repository.melbelia;

import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.datasource.melbelia.old.file.FileDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceDataStore> netDataStoreProvider;
  private final Provider<PreferencesDataSource> preferencesDataStoreProvider;
  private final Provider<FileDataStore> fileDataStoreProvider;

  /**
   * Providers are only stored here, and no dependency is created until get().
   */
  public InvoiceRepositoryImpl_Factory(
      Provider<InvoiceDataStore> netDataStoreProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<FileDataStore> fileDataStoreProvider) {
    this.netDataStoreProvider = netDataStoreProvider;
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
    this.fileDataStoreProvider = fileDataStoreProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    // Providers are called in constructor order (network store, preferences, file store), and each
    // call yields a fresh repository holding whatever instances the providers return.
    return new InvoiceRepositoryImpl(
        netDataStoreProvider.get(), preferencesDataStoreProvider.get(), fileDataStoreProvider.get());
  }

  /**
   * Static helper that wraps the three providers in a new factory without resolving any of them.
   */
  public static Factory<InvoiceRepositoryImpl> create(
      Provider<InvoiceDataStore> netDataStoreProvider,
      Provider<PreferencesDataSource> preferencesDataStoreProvider,
      Provider<FileDataStore> fileDataStoreProvider) {
    return new InvoiceRepositoryImpl_Factory(
        netDataStoreProvider, preferencesDataStoreProvider, fileDataStoreProvider);
  }
}
