package melbelia.data.repository.impl;

import app.dao.UserSession;

import X5.d_2;

/**
 * Each get() wraps the source's UserSession in a new UserRepositoryImpl.
 */
public final class UserRepositoryImpl_Factory implements d_2 {
  private final d_2 userDaoProvider;

  private UserRepositoryImpl_Factory(d_2 userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Throws ClassCastException unless the source returns a UserSession.
    return newInstance((UserSession) userDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(d_2 userDaoProvider) {
    return new UserRepositoryImpl_Factory(userDaoProvider);
  }

  public static UserRepositoryImpl newInstance(UserSession userDao) {
    return new UserRepositoryImpl(userDao);
  }
}
