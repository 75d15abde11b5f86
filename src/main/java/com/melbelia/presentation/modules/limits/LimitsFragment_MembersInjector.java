/*
 * Sets a LimitsFragment's presenter field from a provider. The instance method rejects a null
 * fragment with NullPointerException, while the static injectPresenter skips that check and takes
 * its provider on each call.
 */
package com.melbelia.presentation.modules.limits;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LimitsFragment_MembersInjector implements MembersInjector<LimitsFragment> {
  private final Provider<LimitsPresenter> presenterProvider;

  public LimitsFragment_MembersInjector(Provider<LimitsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LimitsFragment> create(Provider<LimitsPresenter> presenterProvider) {
    return new LimitsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LimitsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection, so injecting the same fragment twice can
    // replace its presenter.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LimitsFragment instance, Provider<LimitsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
