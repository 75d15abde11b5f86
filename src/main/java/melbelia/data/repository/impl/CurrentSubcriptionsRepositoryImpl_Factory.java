/*
 * Supplies CurrentSubcriptionsRepositoryImpl objects backed by a UsersSettingsDao, the same
 * dependency type that UsersSettingsSettingsRepositoryImpl_Factory reads. get() fetches the DAO
 * from the stored provider and forwards it to newInstance.
 */
package melbelia.data.repository.impl;

import app.dao.UsersSettingsDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentSubcriptionsRepositoryImpl_Factory implements Factory<CurrentSubcriptionsRepositoryImpl> {
  private final Provider usersSettingsDaoProvider;

  private CurrentSubcriptionsRepositoryImpl_Factory(
      Provider usersSettingsDaoProvider) {
    this.usersSettingsDaoProvider = usersSettingsDaoProvider;
  }

  @Override
  public CurrentSubcriptionsRepositoryImpl get() {
    return newInstance((UsersSettingsDao) usersSettingsDaoProvider.get());
  }

  public static CurrentSubcriptionsRepositoryImpl_Factory create(
      Provider usersSettingsDaoProvider) {
    return new CurrentSubcriptionsRepositoryImpl_Factory(usersSettingsDaoProvider);
  }

  /**
   * Static and free of providers, so code that already holds a UsersSettingsDao can build the
   * repository directly, without a factory instance.
   */
  public static CurrentSubcriptionsRepositoryImpl newInstance(
      UsersSettingsDao usersSettingsDao) {
    return new CurrentSubcriptionsRepositoryImpl(usersSettingsDao);
  }
}
