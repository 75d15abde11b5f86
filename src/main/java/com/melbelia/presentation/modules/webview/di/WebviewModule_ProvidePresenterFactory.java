/*
 * Wraps WebviewModule.providePresenter as a Factory. It keeps the module and three providers, and
 * each get pulls a view, a session use case and an autologin use case from them and asks the
 * module for a presenter. Because the module creates a new WebAppPresenterImpl on each call, every
 * get returns a distinct presenter.
 */
package com.melbelia.presentation.modules.webview.di;

import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.modules.webview.WebAppPresenter;
import com.melbelia.presentation.modules.webview.WebAppView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebviewModule_ProvidePresenterFactory implements Factory<WebAppPresenter> {
  private final WebviewModule module;
  private final Provider<WebAppView> viewProvider;
  private final Provider<GetSessionData> sessionDataProvider;
  private final Provider<DoAutologinUseCase> autologinUseCaseProvider;

  public WebviewModule_ProvidePresenterFactory(WebviewModule module,
                            Provider<WebAppView> viewProvider,
                            Provider<GetSessionData> sessionDataProvider,
                            Provider<DoAutologinUseCase> autologinUseCaseProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.autologinUseCaseProvider = autologinUseCaseProvider;
  }

  @Override
  public WebAppPresenter get() {
    // A null from providePresenter throws NullPointerException with this message instead of
    // reaching the caller; the three providers are called in argument order, starting with the
    // view.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), sessionDataProvider.get(), autologinUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerWebviewComponent. It only stores its arguments, so no
   * provider is called until get.
   */
  public static Factory<WebAppPresenter> create(WebviewModule module,
      Provider<WebAppView> viewProvider,
      Provider<GetSessionData> sessionDataProvider,
      Provider<DoAutologinUseCase> autologinUseCaseProvider) {
    return new WebviewModule_ProvidePresenterFactory(module, viewProvider, sessionDataProvider, autologinUseCaseProvider);
  }
}
