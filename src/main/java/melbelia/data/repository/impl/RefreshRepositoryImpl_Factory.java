package melbelia.data.repository.impl;

import app.net.api.RefreshTokenApi;

import X5.d_2;

/**
 * Each get() creates a new RefreshRepositoryImpl from whatever RefreshTokenApi the source returns
 * at that moment.
 */
public final class RefreshRepositoryImpl_Factory implements d_2 {
  private final d_2 refreshApiProvider;

  private RefreshRepositoryImpl_Factory(d_2 refreshApiProvider) {
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public RefreshRepositoryImpl get() {
    // A result of the wrong type throws ClassCastException.
    return newInstance((RefreshTokenApi) refreshApiProvider.get());
  }

  public static RefreshRepositoryImpl_Factory create(
      d_2 refreshApiProvider) {
    return new RefreshRepositoryImpl_Factory(refreshApiProvider);
  }

  public static RefreshRepositoryImpl newInstance(RefreshTokenApi refreshApi) {
    return new RefreshRepositoryImpl(refreshApi);
  }
}
