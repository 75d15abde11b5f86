/*
 * Dagger Factory that builds a new GetInvoiceData on every get() call from four providers, then
 * runs the members injector on it before returning it. create and the public constructor take the
 * same five arguments in the same order and are interchangeable ways to build the factory.
 */
package com.melbelia.domain.interactor.invoice;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.repository.InvoiceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetInvoiceData_Factory implements Factory<GetInvoiceData> {
  private final MembersInjector<GetInvoiceData> getInvoiceDataMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Supplies the MainThread argument, the second constructor parameter of GetInvoiceData, despite
   * its different name.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public GetInvoiceData_Factory(
      MembersInjector<GetInvoiceData> getInvoiceDataMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.getInvoiceDataMembersInjector = getInvoiceDataMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoiceData get() {
    // Each provider's get() is called once per new instance, so whether dependencies are shared
    // depends on how those providers are scoped. injectMembers applies field and method injection
    // to the constructed object and returns that same object.
    return MembersInjectors.injectMembers(
        getInvoiceDataMembersInjector,
        new GetInvoiceData(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            invoiceRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps its arguments in a new factory; the argument order matches
   * the constructor's.
   */
  public static Factory<GetInvoiceData> create(
      MembersInjector<GetInvoiceData> getInvoiceDataMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new GetInvoiceData_Factory(
        getInvoiceDataMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        invoiceRepositoryProvider);
  }
}
