/*
 * Builds a SplashPresenter on demand by pulling each of five dependencies from its provider and
 * passing them to SplashModule.providePresenter. It holds providers rather than instances, so each
 * get() resolves the dependencies afresh and returns whatever the module builds.
 * DaggerSplashComponent obtains one through create and hands it both to the activity's members
 * injector and to getSplashPresenter.
 */
package com.melbelia.presentation.modules.splash.di;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase;
import com.melbelia.domain.interactor.splash.GetLoginStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.splash.SplashPresenter;
import com.melbelia.presentation.modules.splash.SplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<SplashView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DoAutologinUseCase> doAutologinUseCaseProvider;

  private final Provider<GetInitialConfigUseCase> getInitialConfigUseCaseProvider;

  private final Provider<GetLoginStatus> getLoginStatusProvider;

  public SplashModule_ProvidePresenterFactory(
      SplashModule module,
      Provider<SplashView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoAutologinUseCase> doAutologinUseCaseProvider,
      Provider<GetInitialConfigUseCase> getInitialConfigUseCaseProvider,
      Provider<GetLoginStatus> getLoginStatusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.doAutologinUseCaseProvider = doAutologinUseCaseProvider;
    this.getInitialConfigUseCaseProvider = getInitialConfigUseCaseProvider;
    this.getLoginStatusProvider = getLoginStatusProvider;
  }

  @Override
  public SplashPresenter get() {
    // The providers are read in parameter order at the moment of the call, and a null presenter
    // from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providePresenter(
            viewProvider.get(),
            navigatorProvider.get(),
            doAutologinUseCaseProvider.get(),
            getInitialConfigUseCaseProvider.get(),
            getLoginStatusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing beyond calling the constructor; the arguments are stored without null checks, so
   * a null provider fails only once get() is called.
   */
  public static Factory<SplashPresenter> create(
      SplashModule module,
      Provider<SplashView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoAutologinUseCase> doAutologinUseCaseProvider,
      Provider<GetInitialConfigUseCase> getInitialConfigUseCaseProvider,
      Provider<GetLoginStatus> getLoginStatusProvider) {
    return new SplashModule_ProvidePresenterFactory(
        module,
        viewProvider,
        navigatorProvider,
        doAutologinUseCaseProvider,
        getInitialConfigUseCaseProvider,
        getLoginStatusProvider);
  }
}
