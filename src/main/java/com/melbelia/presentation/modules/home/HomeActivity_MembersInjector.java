/*
 * Fills HomeActivity's presenter field from a Provider; injectMembers rejects a null activity with
 * an exception, while the static injectPresenter does no null check.
 */
package com.melbelia.presentation.modules.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh get() from the provider; whether that is a new presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      HomeActivity instance, Provider<HomePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
