/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call asks the provider
 * for a presenter, so injecting the same fragment twice replaces its presenter.
 */
package com.melbelia.presentation.modules.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordFragment_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // A null fragment fails here with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant of injectMembers that skips the null check.
   */
  public static void injectPresenter(
      ForgotPasswordFragment instance, Provider<ForgotPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
