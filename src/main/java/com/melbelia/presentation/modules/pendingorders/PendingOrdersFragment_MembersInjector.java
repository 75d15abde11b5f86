/*
 * Fills a fragment's presenter field from a provider; injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter assigns without that check. Each call
 * takes a fresh value from the provider, so an earlier presenter is reused only if the provider
 * itself returns it again.
 */
package com.melbelia.presentation.modules.pendingorders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingOrdersFragment_MembersInjector implements MembersInjector<PendingOrdersFragment> {
  private final Provider<PendingOrdersPresenter> presenterProvider;

  public PendingOrdersFragment_MembersInjector(Provider<PendingOrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingOrdersFragment> create(
      Provider<PendingOrdersPresenter> presenterProvider) {
    return new PendingOrdersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PendingOrdersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PendingOrdersFragment instance, Provider<PendingOrdersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
