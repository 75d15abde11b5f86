/*
 * Fills InstallmentsFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment with NullPointerException, while the static injectPresenter skips that check. Every
 * call asks the provider again, so whether the same presenter comes back depends on how that
 * provider is scoped.
 */
package com.melbelia.presentation.modules.installments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallmentsFragment_MembersInjector implements MembersInjector<InstallmentsFragment> {
  private final Provider<InstallmentsPresenter> presenterProvider;

  public InstallmentsFragment_MembersInjector(Provider<InstallmentsPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InstallmentsFragment> create(Provider<InstallmentsPresenter> presenterProvider) {
      return new InstallmentsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InstallmentsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  
  }
  
  public static void injectPresenter(InstallmentsFragment instance, Provider<InstallmentsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();  
  }
}
