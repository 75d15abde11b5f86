/*
 * Builds SplashPresenterImpl instances for Dagger. Each get() takes a value from each of the five
 * constructor providers, constructs the presenter, and then runs the members injector on it.
 * Nothing is cached here, so whether one presenter is shared depends on any scope wrapped around
 * this factory.
 */
package com.melbelia.presentation.modules.splash;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase;
import com.melbelia.domain.interactor.splash.GetLoginStatus;
import com.melbelia.presentation.common.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenterImpl_Factory implements Factory<SplashPresenterImpl> {
  /**
   * Runs on the new presenter after construction, for any injected fields or methods it declares.
   */
  private final MembersInjector<SplashPresenterImpl> splashPresenterImplMembersInjector;

  private final Provider<SplashView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DoAutologinUseCase> autologinUseCaseProvider;

  private final Provider<GetInitialConfigUseCase> initialConfigUseCaseProvider;

  private final Provider<GetLoginStatus> loginStatusProvider;

  public SplashPresenterImpl_Factory(
      MembersInjector<SplashPresenterImpl> splashPresenterImplMembersInjector,
      Provider<SplashView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoAutologinUseCase> autologinUseCaseProvider,
      Provider<GetInitialConfigUseCase> initialConfigUseCaseProvider,
      Provider<GetLoginStatus> loginStatusProvider) {
    this.splashPresenterImplMembersInjector = splashPresenterImplMembersInjector;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.autologinUseCaseProvider = autologinUseCaseProvider;
    this.initialConfigUseCaseProvider = initialConfigUseCaseProvider;
    this.loginStatusProvider = loginStatusProvider;
  }

  /**
   * The argument order must match the presenter constructor: view, navigator, autologin use case,
   * initial config use case, login status. All five types differ, so a swapped pair would not
   * compile.
   */
  @Override
  public SplashPresenterImpl get() {
    return MembersInjectors.injectMembers(
        splashPresenterImplMembersInjector,
        new SplashPresenterImpl(
            viewProvider.get(),
            navigatorProvider.get(),
            autologinUseCaseProvider.get(),
            initialConfigUseCaseProvider.get(),
            loginStatusProvider.get()));
  }

  /**
   * Does the same as the constructor, returned as the Factory type.
   */
  public static Factory<SplashPresenterImpl> create(
      MembersInjector<SplashPresenterImpl> splashPresenterImplMembersInjector,
      Provider<SplashView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoAutologinUseCase> autologinUseCaseProvider,
      Provider<GetInitialConfigUseCase> initialConfigUseCaseProvider,
      Provider<GetLoginStatus> loginStatusProvider) {
    return new SplashPresenterImpl_Factory(
        splashPresenterImplMembersInjector,
        viewProvider,
        navigatorProvider,
        autologinUseCaseProvider,
        initialConfigUseCaseProvider,
        loginStatusProvider);
  }
}
