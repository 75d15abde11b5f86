/*
 * Supplies TokenRepositoryImpl objects from eight dependencies: a cipher, a token DAO, an AuthApi,
 * a user session, a credential loader, a local credential store, a recaptcha client provider and
 * the Application. create stores eight providers in fixed positions. get() resolves all eight and
 * passes them to newInstance, which calls the constructor with the same order.
 */
package melbelia.data.repository.impl;

import app.dao.TokenDao;
import app.dao.UserSession;

import app.security.CipherImpl;
import app.security.RecaptchaClientProvider;

import app.usecase.CredentialLoader;
import app.usecase.LocalCredentialStore;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.app.Application;

import auth.AuthApi;

public final class TokenRepositoryImpl_Factory implements Factory<TokenRepositoryImpl> {
  private final Provider cipherImplProvider;

  private final Provider tokenDaoProvider;

  private final Provider tokenApiProvider;

  private final Provider userDaoProvider;

  private final Provider loadCredentialsUseCaseProvider;

  /**
   * A provider of RecaptchaClientProvider objects. get() unwraps it once, so the repository
   * receives the RecaptchaClientProvider itself, not this field.
   */
  private final Provider recaptchaClientProvider;

  private final Provider applicationProvider;

  private final Provider saveCredentialsUseCaseProvider;

  private TokenRepositoryImpl_Factory(Provider cipherImplProvider,
      Provider tokenDaoProvider, Provider tokenApiProvider,
      Provider userDaoProvider,
      Provider loadCredentialsUseCaseProvider,
      Provider recaptchaClientProvider,
      Provider applicationProvider,
      Provider saveCredentialsUseCaseProvider) {
    this.cipherImplProvider = cipherImplProvider;
    this.tokenDaoProvider = tokenDaoProvider;
    this.tokenApiProvider = tokenApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.loadCredentialsUseCaseProvider = loadCredentialsUseCaseProvider;
    this.recaptchaClientProvider = recaptchaClientProvider;
    this.applicationProvider = applicationProvider;
    this.saveCredentialsUseCaseProvider = saveCredentialsUseCaseProvider;
  }

  @Override
  public TokenRepositoryImpl get() {
    // Java evaluates the eight provider calls left to right, cipher first and credential store
    // last. If, for example, the third call (AuthApi) throws, the remaining five providers are
    // never called and no repository is built.
    return newInstance((CipherImpl) cipherImplProvider.get(), (TokenDao) tokenDaoProvider.get(), (AuthApi) tokenApiProvider.get(), (UserSession) userDaoProvider.get(), (CredentialLoader) loadCredentialsUseCaseProvider.get(), (RecaptchaClientProvider) recaptchaClientProvider.get(), (Application) applicationProvider.get(), (LocalCredentialStore) saveCredentialsUseCaseProvider.get());
  }

  /**
   * All eight parameters are raw providers, so their order is not checked at compile time.
   * Swapping the TokenDao and AuthApi providers compiles, then get() fails with ClassCastException
   * at the TokenDao cast.
   */
  public static TokenRepositoryImpl_Factory create(Provider cipherImplProvider,
      Provider tokenDaoProvider, Provider tokenApiProvider,
      Provider userDaoProvider,
      Provider loadCredentialsUseCaseProvider,
      Provider recaptchaClientProvider,
      Provider applicationProvider,
      Provider saveCredentialsUseCaseProvider) {
    return new TokenRepositoryImpl_Factory(cipherImplProvider, tokenDaoProvider, tokenApiProvider, userDaoProvider, loadCredentialsUseCaseProvider, recaptchaClientProvider, applicationProvider, saveCredentialsUseCaseProvider);
  }

  /**
   * Parameter order here is the constructor's order, and get() relies on it position by position.
   */
  public static TokenRepositoryImpl newInstance(CipherImpl cipherImpl, TokenDao tokenDao,
      AuthApi tokenApi, UserSession userDao, CredentialLoader loadCredentialsUseCase,
      RecaptchaClientProvider recaptchaClientProvider, Application application,
      LocalCredentialStore saveCredentialsUseCase) {
    return new TokenRepositoryImpl(cipherImpl, tokenDao, tokenApi, userDao, loadCredentialsUseCase, recaptchaClientProvider, application, saveCredentialsUseCase);
  }
}
