/*
 * Sets SplashActivity's package-visible presenter field from a Dagger provider, either through an
 * injector instance or through the static helper.
 */
package com.melbelia.presentation.modules.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // injectMembers rejects a null activity with a clear message. The static injectPresenter has
    // no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called once per injection, so whether activities share a presenter depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity instance,
      Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
