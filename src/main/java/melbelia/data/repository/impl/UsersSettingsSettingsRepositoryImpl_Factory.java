/*
 * Supplies UsersSettingsSettingsRepositoryImpl objects from a UsersSettingsDao. Its structure
 * matches CurrentSubcriptionsRepositoryImpl_Factory, which takes the same DAO type but builds a
 * different repository.
 */
package melbelia.data.repository.impl;

import app.dao.UsersSettingsDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UsersSettingsSettingsRepositoryImpl_Factory implements Factory<UsersSettingsSettingsRepositoryImpl> {
  private final Provider usersSettingsDaoProvider;

  private UsersSettingsSettingsRepositoryImpl_Factory(
      Provider usersSettingsDaoProvider) {
    this.usersSettingsDaoProvider = usersSettingsDaoProvider;
  }

  @Override
  public UsersSettingsSettingsRepositoryImpl get() {
    // The DAO is fetched on each call, so each repository gets whatever object the provider yields
    // at that moment.
    return newInstance((UsersSettingsDao) usersSettingsDaoProvider.get());
  }

  public static UsersSettingsSettingsRepositoryImpl_Factory create(
      Provider usersSettingsDaoProvider) {
    return new UsersSettingsSettingsRepositoryImpl_Factory(usersSettingsDaoProvider);
  }

  /**
   * Static path for code that already holds the DAO; it bypasses the provider entirely.
   */
  public static UsersSettingsSettingsRepositoryImpl newInstance(
      UsersSettingsDao usersSettingsDao) {
    return new UsersSettingsSettingsRepositoryImpl(usersSettingsDao);
  }
}
