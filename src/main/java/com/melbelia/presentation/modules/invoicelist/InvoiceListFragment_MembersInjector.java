/*
 * Injects InvoiceListFragment's presenter field from a Dagger Provider, calling get() on it for
 * each injection. create and the constructor only wrap the provider.
 */
package com.melbelia.presentation.modules.invoicelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceListFragment_MembersInjector
    implements MembersInjector<InvoiceListFragment> {
  private final Provider<InvoiceListPresenter> presenterProvider;

  public InvoiceListFragment_MembersInjector(Provider<InvoiceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvoiceListFragment> create(
      Provider<InvoiceListPresenter> presenterProvider) {
    return new InvoiceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvoiceListFragment instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InvoiceListFragment instance, Provider<InvoiceListPresenter> presenterProvider) {
    // Sets the same field as injectMembers, but without the null check.
    instance.presenter = presenterProvider.get();
  }
}
