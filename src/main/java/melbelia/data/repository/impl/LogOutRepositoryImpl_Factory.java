/*
 * Supplies LogOutRepositoryImpl objects, each built around a LogoutApi taken from the stored
 * provider when get() is called.
 */
package melbelia.data.repository.impl;

import app.net.api.LogoutApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LogOutRepositoryImpl_Factory implements Factory<LogOutRepositoryImpl> {
  private final Provider logoutApiProvider;

  private LogOutRepositoryImpl_Factory(Provider logoutApiProvider) {
    this.logoutApiProvider = logoutApiProvider;
  }

  @Override
  public LogOutRepositoryImpl get() {
    // Returns a new repository on each call; whether the LogoutApi is shared is decided by the
    // provider.
    return newInstance((LogoutApi) logoutApiProvider.get());
  }

  public static LogOutRepositoryImpl_Factory create(Provider logoutApiProvider) {
    return new LogOutRepositoryImpl_Factory(logoutApiProvider);
  }

  public static LogOutRepositoryImpl newInstance(LogoutApi logoutApi) {
    return new LogOutRepositoryImpl(logoutApi);
  }
}
