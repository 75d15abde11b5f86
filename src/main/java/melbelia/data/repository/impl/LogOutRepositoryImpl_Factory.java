package melbelia.data.repository.impl;

import app.net.api.LogoutApi;

import X5.d_2;

/**
 * Builds a fresh LogOutRepositoryImpl per get(); only the source is retained.
 */
public final class LogOutRepositoryImpl_Factory implements d_2 {
  private final d_2 logoutApiProvider;

  private LogOutRepositoryImpl_Factory(d_2 logoutApiProvider) {
    this.logoutApiProvider = logoutApiProvider;
  }

  @Override
  public LogOutRepositoryImpl get() {
    // Throws ClassCastException unless the source returns a LogoutApi.
    return newInstance((LogoutApi) logoutApiProvider.get());
  }

  public static LogOutRepositoryImpl_Factory create(d_2 logoutApiProvider) {
    return new LogOutRepositoryImpl_Factory(logoutApiProvider);
  }

  public static LogOutRepositoryImpl newInstance(LogoutApi logoutApi) {
    return new LogOutRepositoryImpl(logoutApi);
  }
}
