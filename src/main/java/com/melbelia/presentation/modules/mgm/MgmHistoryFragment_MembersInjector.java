/*
 * Fills the fragment's presenter field from a Provider: injectMembers rejects a null fragment with
 * NullPointerException, while the static injectPresenter assigns without that check. Each call
 * asks the provider again, so whether the same presenter is reused depends on the provider passed
 * to create.
 */
package com.melbelia.presentation.modules.mgm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MgmHistoryFragment_MembersInjector implements MembersInjector<MgmHistoryFragment> {
  private final Provider<MgmHistoryPresenter> presenterProvider;

  public MgmHistoryFragment_MembersInjector(
      Provider<MgmHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MgmHistoryFragment> create(
      Provider<MgmHistoryPresenter> presenterProvider) {
    return new MgmHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MgmHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MgmHistoryFragment instance, Provider<MgmHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
