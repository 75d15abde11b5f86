/*
 * Supplies PreferencesDataSource by calling ApplicationModule.provideCredentialsDataStore with
 * SharedPreferences and Context from their providers; that method returns a
 * SharedPreferencesDataStore.
 */
package com.melbelia.presentation.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCredentialsDataStoreFactory
    implements Factory<PreferencesDataSource> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCredentialsDataStoreFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDataSource get() {    
    // SharedPreferences is fetched before Context, matching the module method's parameter order. A
    // null result throws NullPointerException with the shown message.
    return Preconditions.checkNotNull(
        module.provideCredentialsDataStore(
            preferencesProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferencesDataSource> create(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {    
    return new ApplicationModule_ProvideCredentialsDataStoreFactory(
        module, preferencesProvider, contextProvider);
  }

  public static PreferencesDataSource proxyProvideCredentialsDataStore(
      ApplicationModule instance,
      SharedPreferences sharedPreferences,
      Context context) {
    // Skips both providers and the null check, so the caller passes both objects itself and gets
    // the module's return value unchanged.
    return instance.provideCredentialsDataStore(sharedPreferences, context);
  }
}
