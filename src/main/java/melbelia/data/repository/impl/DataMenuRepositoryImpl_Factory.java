/*
 * Supplies DataMenuRepositoryImpl objects from a DataMenuDao. The only constructor is private, so
 * every factory instance comes from create, and get() resolves the DAO on each call.
 */
package melbelia.data.repository.impl;

import app.dao.DataMenuDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataMenuRepositoryImpl_Factory implements Factory<DataMenuRepositoryImpl> {
  private final Provider dataMenuDaoProvider;

  private DataMenuRepositoryImpl_Factory(Provider dataMenuDaoProvider) {
    this.dataMenuDaoProvider = dataMenuDaoProvider;
  }

  @Override
  public DataMenuRepositoryImpl get() {
    // Nothing is cached here; whether two calls share one DAO depends on the provider's own
    // binding.
    return newInstance((DataMenuDao) dataMenuDaoProvider.get());
  }

  public static DataMenuRepositoryImpl_Factory create(
      Provider dataMenuDaoProvider) {
    return new DataMenuRepositoryImpl_Factory(dataMenuDaoProvider);
  }

  public static DataMenuRepositoryImpl newInstance(DataMenuDao dataMenuDao) {
    return new DataMenuRepositoryImpl(dataMenuDao);
  }
}
