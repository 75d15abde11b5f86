/*
 * Turns LoginModule's presenter method into a Provider. It stores the module and eight dependency
 * providers, and each get asks every provider for a value and hands them all to
 * LoginModule.providePresenter. DaggerLoginComponent reaches it through create, passing providers
 * in the constructor's parameter order. A null from the module is rejected rather than returned.
 */
package com.melbelia.presentation.modules.login.di;

import com.melbelia.domain.interactor.login.DoLoginUseCase;
import com.melbelia.domain.interactor.login.GetFingerprintStatus;
import com.melbelia.domain.interactor.login.GetSavedCredentialsUseCase;
import com.melbelia.domain.interactor.login.IsCredentialsRemembered;
import com.melbelia.domain.interactor.login.SetFingerprintStatus;
import com.melbelia.domain.interactor.login.SetRememberCredentialsStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.login.LoginPresenter;
import com.melbelia.presentation.modules.login.LoginView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  /**
   * All nine fields are final and set once in the constructor, so the factory's wiring cannot
   * change after it is created.
   */
  private final Provider<LoginView> viewProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DoLoginUseCase> loginInteractorProvider;

  private final Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;

  private final Provider<GetFingerprintStatus> getFingerprintStatusProvider;

  private final Provider<SetFingerprintStatus> setFingerprintStatusProvider;

  private final Provider<IsCredentialsRemembered> isCredentialsRememberedProvider;

  private final Provider<SetRememberCredentialsStatus> setRememberCredentialsStatusProvider;

  /**
   * Stores references only and calls no provider, so dependencies are resolved lazily, on each
   * get.
   */
  public LoginModule_ProvidePresenterFactory(
      LoginModule module,
      Provider<LoginView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoLoginUseCase> loginInteractorProvider,
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<GetFingerprintStatus> getFingerprintStatusProvider,
      Provider<SetFingerprintStatus> setFingerprintStatusProvider,
      Provider<IsCredentialsRemembered> isCredentialsRememberedProvider,
      Provider<SetRememberCredentialsStatus> setRememberCredentialsStatusProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.getSavedCredentialsUseCaseProvider = getSavedCredentialsUseCaseProvider;
    this.getFingerprintStatusProvider = getFingerprintStatusProvider;
    this.setFingerprintStatusProvider = setFingerprintStatusProvider;
    this.isCredentialsRememberedProvider = isCredentialsRememberedProvider;
    this.setRememberCredentialsStatusProvider = setRememberCredentialsStatusProvider;
  }

  @Override
  public LoginPresenter get() {
    // Java evaluates the eight get calls left to right, so the view is obtained first and the
    // remember-credentials setter last, and a provider that throws stops the presenter from being
    // built. If providePresenter returns null, checkNotNull throws a NullPointerException carrying
    // the message below.
    return
        Preconditions.checkNotNull(
            module.providePresenter(
                viewProvider.get(),
                navigatorProvider.get(),
                loginInteractorProvider.get(),
                getSavedCredentialsUseCaseProvider.get(),
                getFingerprintStatusProvider.get(),
                setFingerprintStatusProvider.get(),
                isCredentialsRememberedProvider.get(),
                setRememberCredentialsStatusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerLoginComponent.initialize. It adds no checks of its own, so a
   * null provider passed here only surfaces when get is called.
   */
  public static Factory<LoginPresenter> create(
      LoginModule module,
      Provider<LoginView> viewProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DoLoginUseCase> loginInteractorProvider,
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<GetFingerprintStatus> getFingerprintStatusProvider,
      Provider<SetFingerprintStatus> setFingerprintStatusProvider,
      Provider<IsCredentialsRemembered> isCredentialsRememberedProvider,
      Provider<SetRememberCredentialsStatus> setRememberCredentialsStatusProvider) {
    return new LoginModule_ProvidePresenterFactory(
        module,
        viewProvider,
        navigatorProvider,
        loginInteractorProvider,
        getSavedCredentialsUseCaseProvider,
        getFingerprintStatusProvider,
        setFingerprintStatusProvider,
        isCredentialsRememberedProvider,
        setRememberCredentialsStatusProvider);
  }
}
