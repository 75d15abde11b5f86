/*
 * Builds SharedPreferencesDataStore instances for Dagger injection. get() pulls a
 * SharedPreferences and a Context from the two providers on each call and passes them to the
 * constructor, so each call constructs a new store.
 */
package com.melbelia.data.datasource.melbelia.old.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesDataStore_Factory implements Factory<SharedPreferencesDataStore> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Context> contextProvider;

  public SharedPreferencesDataStore_Factory(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesDataStore get() {
    return new SharedPreferencesDataStore(preferencesProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without calling them yet.
   */
  public static Factory<SharedPreferencesDataStore> create(
      Provider<SharedPreferences> preferencesProvider, Provider<Context> contextProvider) {
    return new SharedPreferencesDataStore_Factory(preferencesProvider, contextProvider);
  }
}
