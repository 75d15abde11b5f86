/*
 * Builds a PendingInvoicePresenterImpl on demand from five sources: a members injector and
 * providers for the view, the navigator and two interactors. create and the constructor only store
 * them. Each get call draws fresh values from every provider, constructs a presenter, then runs
 * the members injector on it before returning it.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PendingInvoicePresenterImpl_Factory implements Factory<PendingInvoicePresenterImpl> {
  /**
   * Run on every presenter that get returns, after construction.
   */
  private final MembersInjector<PendingInvoicePresenterImpl> pendingInvoicePresenterImplMembersInjector;
  private final Provider<PendingInvoiceView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetPendingInvoiceList> invoiceListProvider;
  private final Provider<GetInvoiceData> getInvoiceDataProvider;

  public PendingInvoicePresenterImpl_Factory(
      MembersInjector<PendingInvoicePresenterImpl> pendingInvoicePresenterImplMembersInjector,
      Provider<PendingInvoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    this.pendingInvoicePresenterImplMembersInjector = pendingInvoicePresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.invoiceListProvider = invoiceListProvider;
    this.getInvoiceDataProvider = getInvoiceDataProvider;
  }

  /**
   * Providers are read in constructor parameter order: view, navigator, list interactor, data
   * interactor. Whether each value is new or shared depends on that provider.
   */
  @Override
  public PendingInvoicePresenterImpl get() {
    return MembersInjectors.injectMembers(
        pendingInvoicePresenterImplMembersInjector,
        new PendingInvoicePresenterImpl(
            viewProvider.get(),
            navigatorProvider.get(),
            invoiceListProvider.get(),
            getInvoiceDataProvider.get()));
  }

  /**
   * Does the same as the constructor, so callers can get a Factory without naming this class.
   */
  public static Factory<PendingInvoicePresenterImpl> create(
      MembersInjector<PendingInvoicePresenterImpl> pendingInvoicePresenterImplMembersInjector,
      Provider<PendingInvoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    return new PendingInvoicePresenterImpl_Factory(
        pendingInvoicePresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        invoiceListProvider,
        getInvoiceDataProvider);
  }
}
