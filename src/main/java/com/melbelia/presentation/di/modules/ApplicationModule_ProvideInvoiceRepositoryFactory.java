/*
 * Supplies the InvoiceRepository interface by handing the InvoiceRepositoryImpl from
 * invoiceRepositoryProvider to ApplicationModule.provideInvoiceRepository, which returns that same
 * object.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.repository.melbelia.InvoiceRepositoryImpl;
import com.melbelia.domain.repository.InvoiceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideInvoiceRepositoryFactory
    implements Factory<InvoiceRepository> {
  private final ApplicationModule module;

  private final Provider<InvoiceRepositoryImpl> invoiceRepositoryProvider;

  public ApplicationModule_ProvideInvoiceRepositoryFactory(
      ApplicationModule module, Provider<InvoiceRepositoryImpl> invoiceRepositoryProvider) {
    this.module = module;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public InvoiceRepository get() {    
    // The module only passes its argument through, so whether each call yields a new repository
    // depends on invoiceRepositoryProvider. A null is turned into NullPointerException.
    return Preconditions.checkNotNull(
        module.provideInvoiceRepository(invoiceRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceRepository> create(
      ApplicationModule module, Provider<InvoiceRepositoryImpl> invoiceRepositoryProvider) {    
    return new ApplicationModule_ProvideInvoiceRepositoryFactory(module, invoiceRepositoryProvider);
  }

  public static InvoiceRepository proxyProvideInvoiceRepository(
      ApplicationModule instance, InvoiceRepositoryImpl invoiceRepository) {
    // Direct call to the module, without the null check that get() applies.
    return instance.provideInvoiceRepository(invoiceRepository);
  }
}
