/*
 * Supplies UserRepositoryImpl objects, each built around a UserSession read from the stored
 * provider; TokenRepositoryImpl_Factory takes the same type as its fourth dependency.
 */
package melbelia.data.repository.impl;

import app.dao.UserSession;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider userDaoProvider;

  private UserRepositoryImpl_Factory(Provider userDaoProvider) {
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Every call yields a new repository; whether the session is shared is up to the provider.
    return newInstance((UserSession) userDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider userDaoProvider) {
    return new UserRepositoryImpl_Factory(userDaoProvider);
  }

  public static UserRepositoryImpl newInstance(UserSession userDao) {
    return new UserRepositoryImpl(userDao);
  }
}
