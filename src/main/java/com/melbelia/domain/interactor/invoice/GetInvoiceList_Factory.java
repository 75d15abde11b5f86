/*
 * Dagger Factory for GetInvoiceList. Each get() constructs a fresh interactor from the thread
 * executor, main thread and two repository providers, then passes it through the members injector
 * before returning it. The static create method and the constructor take identical arguments in
 * identical order.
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

public final class GetInvoiceList_Factory implements Factory<GetInvoiceList> {
  private final MembersInjector<GetInvoiceList> getInvoiceListMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Its value becomes the MainThread constructor argument of GetInvoiceList.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public GetInvoiceList_Factory(
      MembersInjector<GetInvoiceList> getInvoiceListMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.getInvoiceListMembersInjector = getInvoiceListMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetInvoiceList get() {
    // No instance is cached here: four provider lookups happen per call. injectMembers returns the
    // same object it was given after injecting its members, so callers get the constructed
    // interactor.
    return MembersInjectors.injectMembers(
        getInvoiceListMembersInjector,
        new GetInvoiceList(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            invoiceRepositoryProvider.get()));
  }

  /**
   * Only calls the constructor with its arguments in the same order, returning the result typed as
   * Factory<GetInvoiceList>.
   */
  public static Factory<GetInvoiceList> create(
      MembersInjector<GetInvoiceList> getInvoiceListMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new GetInvoiceList_Factory(
        getInvoiceListMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        invoiceRepositoryProvider);
  }
}
