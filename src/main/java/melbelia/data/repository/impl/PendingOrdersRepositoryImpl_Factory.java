/*
 * Supplies PendingOrdersRepositoryImpl objects. create stores a provider of PendingOrdersApi, and
 * get() draws from it and delegates construction to newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.PendingOrdersApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingOrdersRepositoryImpl_Factory implements Factory<PendingOrdersRepositoryImpl> {
  private final Provider pendingOrdersApiProvider;

  private PendingOrdersRepositoryImpl_Factory(
      Provider pendingOrdersApiProvider) {
    this.pendingOrdersApiProvider = pendingOrdersApiProvider;
  }

  @Override
  public PendingOrdersRepositoryImpl get() {
    return newInstance((PendingOrdersApi) pendingOrdersApiProvider.get());
  }

  public static PendingOrdersRepositoryImpl_Factory create(
      Provider pendingOrdersApiProvider) {
    return new PendingOrdersRepositoryImpl_Factory(pendingOrdersApiProvider);
  }

  /**
   * Used by get() and by any code that builds the repository by hand, so the constructor call
   * lives in one place.
   */
  public static PendingOrdersRepositoryImpl newInstance(
      PendingOrdersApi pendingOrdersApi) {
    return new PendingOrdersRepositoryImpl(pendingOrdersApi);
  }
}
