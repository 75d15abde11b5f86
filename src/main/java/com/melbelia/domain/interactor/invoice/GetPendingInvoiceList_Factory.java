/*
 * Dagger Factory producing GetPendingInvoiceList. get() builds a new instance from the current
 * values of four providers, hands it to the members injector and returns the injected object. The
 * constructor only stores the five arguments, and create is a static shortcut to that constructor.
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

public final class GetPendingInvoiceList_Factory implements Factory<GetPendingInvoiceList> {
  /**
   * Applied after construction, so anything it injects is set only once the constructor has
   * already run.
   */
  private final MembersInjector<GetPendingInvoiceList> getPendingInvoiceListMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Feeds the second constructor parameter, of type MainThread.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  private final Provider<InvoiceRepository> invoiceRepositoryProvider;

  public GetPendingInvoiceList_Factory(
      MembersInjector<GetPendingInvoiceList> getPendingInvoiceListMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    this.getPendingInvoiceListMembersInjector = getPendingInvoiceListMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.invoiceRepositoryProvider = invoiceRepositoryProvider;
  }

  @Override
  public GetPendingInvoiceList get() {
    // Provider order here follows the GetPendingInvoiceList constructor: executor, main thread,
    // MelbeliaRepository, then InvoiceRepository. A new object is created on every call.
    return MembersInjectors.injectMembers(
        getPendingInvoiceListMembersInjector,
        new GetPendingInvoiceList(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            invoiceRepositoryProvider.get()));
  }

  /**
   * Returns a new factory each time it is called and keeps no shared instance.
   */
  public static Factory<GetPendingInvoiceList> create(
      MembersInjector<GetPendingInvoiceList> getPendingInvoiceListMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<InvoiceRepository> invoiceRepositoryProvider) {
    return new GetPendingInvoiceList_Factory(
        getPendingInvoiceListMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        invoiceRepositoryProvider);
  }
}
