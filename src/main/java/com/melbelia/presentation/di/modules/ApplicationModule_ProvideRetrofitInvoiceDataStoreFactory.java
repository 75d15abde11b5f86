/*
 * Maps RetrofitInvoiceDataSource onto the InvoiceDataStore type. get pulls the source from its
 * provider, hands it to the module's provideRetrofitInvoiceDataStore, and refuses null. A static
 * proxy gives the same module call for a source the caller already holds.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.datasource.melbelia.old.invoice.RetrofitInvoiceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRetrofitInvoiceDataStoreFactory implements Factory<InvoiceDataStore> {
  private final ApplicationModule module;

  private final Provider<RetrofitInvoiceDataSource> retrofitInvoiceDataStoreProvider;

  public ApplicationModule_ProvideRetrofitInvoiceDataStoreFactory(ApplicationModule module,
      Provider<RetrofitInvoiceDataSource> retrofitInvoiceDataStoreProvider) {
    this.module = module;
    this.retrofitInvoiceDataStoreProvider = retrofitInvoiceDataStoreProvider;
  }

  @Override
  public InvoiceDataStore get() {
    // The provider is read on each call, and a null from the module throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(module.provideRetrofitInvoiceDataStore(retrofitInvoiceDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDataStore> create(ApplicationModule module,
      Provider<RetrofitInvoiceDataSource> retrofitInvoiceDataStoreProvider) {
    return new ApplicationModule_ProvideRetrofitInvoiceDataStoreFactory(module, retrofitInvoiceDataStoreProvider);
  }

  /**
   * Returns the module's result as is, with no null check.
   */
  public static InvoiceDataStore proxyProvideRetrofitInvoiceDataStore(ApplicationModule instance,
      RetrofitInvoiceDataSource retrofitInvoiceDataSource) {
    return instance.provideRetrofitInvoiceDataStore(retrofitInvoiceDataSource);
  }
}
