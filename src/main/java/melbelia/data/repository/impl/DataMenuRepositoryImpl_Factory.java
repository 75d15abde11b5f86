package melbelia.data.repository.impl;

import app.dao.DataMenuDao;

import X5.d_2;

/**
 * No caching: each get() reads the DAO again and wraps it in a new DataMenuRepositoryImpl.
 */
public final class DataMenuRepositoryImpl_Factory implements d_2 {
  private final d_2 dataMenuDaoProvider;

  private DataMenuRepositoryImpl_Factory(d_2 dataMenuDaoProvider) {
    this.dataMenuDaoProvider = dataMenuDaoProvider;
  }

  @Override
  public DataMenuRepositoryImpl get() {
    return newInstance((DataMenuDao) dataMenuDaoProvider.get());
  }

  public static DataMenuRepositoryImpl_Factory create(
      d_2 dataMenuDaoProvider) {
    return new DataMenuRepositoryImpl_Factory(dataMenuDaoProvider);
  }

  /**
   * Bypasses the stored source so callers can pass a DataMenuDao directly.
   */
  public static DataMenuRepositoryImpl newInstance(DataMenuDao dataMenuDao) {
    return new DataMenuRepositoryImpl(dataMenuDao);
  }
}
