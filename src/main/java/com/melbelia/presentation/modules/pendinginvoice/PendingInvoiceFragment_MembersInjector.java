/*
 * Fills the presenter field of a PendingInvoiceFragment from a provider, either through an
 * injector instance or through a static helper.
 */
package com.melbelia.presentation.modules.pendinginvoice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingInvoiceFragment_MembersInjector
    implements MembersInjector<PendingInvoiceFragment> {
  private final Provider<PendingInvoicePresenter> presenterProvider;

  public PendingInvoiceFragment_MembersInjector(
      Provider<PendingInvoicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingInvoiceFragment> create(
      Provider<PendingInvoicePresenter> presenterProvider) {
    return new PendingInvoiceFragment_MembersInjector(presenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before asking the provider, so a bad call
   * never obtains a presenter.
   */
  @Override
  public void injectMembers(PendingInvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Makes the same assignment without the null check; each call asks the provider again.
   */
  public static void injectPresenter(
      PendingInvoiceFragment instance, Provider<PendingInvoicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
