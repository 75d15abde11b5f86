package melbelia.data.repository.impl;

import app.dao.DataSubscriptionsDao;

import X5.d_2;

public final class DataSubscriptionsRepositoryImpl_Factory implements d_2 {
  private final d_2 subscriptionsDaoProvider;

  private DataSubscriptionsRepositoryImpl_Factory(
      d_2 subscriptionsDaoProvider) {
    this.subscriptionsDaoProvider = subscriptionsDaoProvider;
  }

  @Override
  public DataSubscriptionsRepositoryImpl get() {
    // Throws ClassCastException unless the source yields a DataSubscriptionsDao. A null result
    // reaches the constructor as null.
    return newInstance((DataSubscriptionsDao) subscriptionsDaoProvider.get());
  }

  public static DataSubscriptionsRepositoryImpl_Factory create(
      d_2 subscriptionsDaoProvider) {
    return new DataSubscriptionsRepositoryImpl_Factory(subscriptionsDaoProvider);
  }

  /**
   * Direct construction path that skips the stored source.
   */
  public static DataSubscriptionsRepositoryImpl newInstance(
      DataSubscriptionsDao subscriptionsDao) {
    return new DataSubscriptionsRepositoryImpl(subscriptionsDao);
  }
}
