/*
 * Supplies RefreshRepositoryImpl objects from a RefreshTokenApi that each get() reads from the
 * single stored provider and hands to newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.RefreshTokenApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefreshRepositoryImpl_Factory implements Factory<RefreshRepositoryImpl> {
  private final Provider refreshApiProvider;

  private RefreshRepositoryImpl_Factory(Provider refreshApiProvider) {
    this.refreshApiProvider = refreshApiProvider;
  }

  @Override
  public RefreshRepositoryImpl get() {
    // Nothing is cached in this factory, so repeated calls return distinct repository objects.
    return newInstance((RefreshTokenApi) refreshApiProvider.get());
  }

  public static RefreshRepositoryImpl_Factory create(
      Provider refreshApiProvider) {
    return new RefreshRepositoryImpl_Factory(refreshApiProvider);
  }

  public static RefreshRepositoryImpl newInstance(RefreshTokenApi refreshApi) {
    return new RefreshRepositoryImpl(refreshApi);
  }
}
