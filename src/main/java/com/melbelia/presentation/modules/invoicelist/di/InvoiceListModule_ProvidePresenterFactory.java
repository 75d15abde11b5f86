/*
 * Adapts InvoiceListModule.providePresenter to the Provider interface. The factory holds the
 * module and one provider per argument. On each get() it resolves all four arguments at that
 * moment and passes them to the module, in the same order as providePresenter's parameters.
 */
package com.melbelia.presentation.modules.invoicelist.di;

import com.melbelia.domain.interactor.invoice.GetInvoiceData;
import com.melbelia.domain.interactor.invoice.GetInvoiceList;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenter;
import com.melbelia.presentation.modules.invoicelist.InvoiceListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InvoiceListModule_ProvidePresenterFactory implements Factory<InvoiceListPresenter> {
  /**
   * The module supplies the method to call; the four providers below supply its arguments.
   */
  private final InvoiceListModule module;
  /**
   * These are held as providers rather than values, so every get() pulls current arguments instead
   * of ones captured at construction.
   */
  private final Provider<InvoiceListView> viewProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<GetInvoiceList> invoiceListProvider;
  private final Provider<GetInvoiceData> getInvoiceDataProvider;

  public InvoiceListModule_ProvidePresenterFactory(
      InvoiceListModule module,
      Provider<InvoiceListView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.invoiceListProvider = invoiceListProvider;
    this.getInvoiceDataProvider = getInvoiceDataProvider;
  }

  /**
   * A null from providePresenter raises NullPointerException with the message below instead of
   * being returned to the caller.
   */
  @Override
  public InvoiceListPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            invoiceListProvider.get(),
            getInvoiceDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, and the entry point DaggerInvoiceListComponent uses. No
   * argument is checked here, so a null provider fails only when get() calls it.
   */
  public static Factory<InvoiceListPresenter> create(
      InvoiceListModule module,
      Provider<InvoiceListView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<GetInvoiceList> invoiceListProvider,
      Provider<GetInvoiceData> getInvoiceDataProvider) {
    return new InvoiceListModule_ProvidePresenterFactory(module, viewProvider, navigatorProvider, invoiceListProvider, getInvoiceDataProvider);
  }
}
