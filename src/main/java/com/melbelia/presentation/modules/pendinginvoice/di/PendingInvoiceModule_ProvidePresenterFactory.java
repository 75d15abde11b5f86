/*
 * Adapts PendingInvoiceModule.providePresenter to the Factory interface. It holds the module and
 * four dependency providers, and on each get it resolves those providers and passes the results to
 * the module.
 */
package com.melbelia.presentation.modules.pendinginvoice.di;

import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetPendingInvoiceList;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenter;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoiceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingInvoiceModule_ProvidePresenterFactory implements Factory<PendingInvoicePresenter> {
  private final PendingInvoiceModule module;

  private final Provider<PendingInvoiceView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetPendingInvoiceList> invoiceListProvider;

  private final Provider<GetInvoiceData> getInvoiceDataProvider;

  public PendingInvoiceModule_ProvidePresenterFactory(
      PendingInvoiceModule module,
      Provider<PendingInvoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.invoiceListProvider = invoiceListProvider;
    this.getInvoiceDataProvider = getInvoiceDataProvider;
  }

  /**
   * Dependencies are resolved fresh on every call, in the order view, navigator, list interactor,
   * data interactor, so any provider that builds new objects yields new ones here too. A null
   * result from the module raises a NullPointerException with the message below rather than
   * reaching the caller.
   */
  @Override
  public PendingInvoicePresenter get() {
    return Preconditions.checkNotNull(
            module.providePresenter(
                viewProvider.get(),
                navigatorProvider.get(),
                invoiceListProvider.get(),
                getInvoiceDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the component uses this static form. No argument is checked for null
   * here, so a null provider fails only when get runs.
   */
  public static Factory<PendingInvoicePresenter> create(
      PendingInvoiceModule module,
      Provider<PendingInvoiceView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetPendingInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    return new PendingInvoiceModule_ProvidePresenterFactory(
        module, viewProvider, navigatorProvider, invoiceListProvider, getInvoiceDataProvider);
  }
}
