/*
 * Sets a WebAppFragment's presenter field from a Provider, taking a fresh get() on each call.
 * injectMembers rejects a null fragment with NullPointerException before touching the provider.
 * The static injectPresenter does the same assignment without that check, so a null instance fails
 * on the field write instead.
 */
package com.melbelia.presentation.modules.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebAppFragment_MembersInjector implements MembersInjector<WebAppFragment> {
  private final Provider<WebAppPresenter> presenterProvider;

  public WebAppFragment_MembersInjector(Provider<WebAppPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebAppFragment> create(Provider<WebAppPresenter> presenterProvider) {
      return new WebAppFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebAppFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WebAppFragment instance, Provider<WebAppPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
