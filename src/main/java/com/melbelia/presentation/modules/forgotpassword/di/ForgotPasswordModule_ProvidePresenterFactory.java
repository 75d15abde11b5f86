/*
 * Adapts ForgotPasswordModule.providePresenter to a Provider. get() first pulls the view,
 * navigator and use case from their providers, in that order, then passes them to the module and
 * returns the result. Nothing is cached, so each get() asks every provider again and returns a new
 * presenter.
 */
package com.melbelia.presentation.modules.forgotpassword.di;

import com.melbelia.domain.interactor.forgotpassword.DoRememberPasswordUseCase;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordPresenter;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvidePresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final ForgotPasswordModule module;
  private final Provider<ForgotPasswordView> viewProvider;
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DoRememberPasswordUseCase> doRememberPasswordUseCaseProvider;

  public ForgotPasswordModule_ProvidePresenterFactory(
      ForgotPasswordModule module,
      Provider<ForgotPasswordView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoRememberPasswordUseCase> doRememberPasswordUseCaseProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.doRememberPasswordUseCaseProvider = doRememberPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {  
    // A null from the module raises NullPointerException with this message instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), navigatorProvider.get(), doRememberPasswordUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the component uses it when wiring the graph.
   */
  public static Factory<ForgotPasswordPresenter> create(
      ForgotPasswordModule module,
      Provider<ForgotPasswordView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoRememberPasswordUseCase> doRememberPasswordUseCaseProvider) {  
    return new ForgotPasswordModule_ProvidePresenterFactory(module, viewProvider, navigatorProvider, doRememberPasswordUseCaseProvider);
  }
}
