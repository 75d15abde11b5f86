/*
 * Supplies DataSubscriptionsRepositoryImpl objects. The one stored provider yields a
 * DataSubscriptionsDao for each get() call, and newInstance passes it to the repository
 * constructor.
 */
package melbelia.data.repository.impl;

import app.dao.DataSubscriptionsDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSubscriptionsRepositoryImpl_Factory implements Factory<DataSubscriptionsRepositoryImpl> {
  private final Provider subscriptionsDaoProvider;

  /**
   * The provider is stored without a null check; a null here only shows up when get() runs, as a
   * NullPointerException.
   */
  private DataSubscriptionsRepositoryImpl_Factory(
      Provider subscriptionsDaoProvider) {
    this.subscriptionsDaoProvider = subscriptionsDaoProvider;
  }

  @Override
  public DataSubscriptionsRepositoryImpl get() {
    // Each call builds a separate repository, even when the provider returns the same DAO object
    // every time.
    return newInstance((DataSubscriptionsDao) subscriptionsDaoProvider.get());
  }

  public static DataSubscriptionsRepositoryImpl_Factory create(
      Provider subscriptionsDaoProvider) {
    return new DataSubscriptionsRepositoryImpl_Factory(subscriptionsDaoProvider);
  }

  public static DataSubscriptionsRepositoryImpl newInstance(
      DataSubscriptionsDao subscriptionsDao) {
    return new DataSubscriptionsRepositoryImpl(subscriptionsDao);
  }
}
