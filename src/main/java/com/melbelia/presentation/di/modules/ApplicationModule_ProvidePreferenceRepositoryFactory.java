/*
 * Binds the PreferenceRepository interface to PreferenceRepositoryImpl. get pulls the
 * implementation from its provider, routes it through the module's providePreferenceRepository,
 * and rejects null. The static proxy performs the same module call for an implementation the
 * caller already has.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.repository.melbelia.PreferenceRepositoryImpl;
import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePreferenceRepositoryFactory implements Factory<PreferenceRepository> {
  private final ApplicationModule module;

  private final Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider;

  public ApplicationModule_ProvidePreferenceRepositoryFactory(ApplicationModule module,
      Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public PreferenceRepository get() {
    // If the module returns null, NullPointerException is thrown with the given message instead of
    // the null reaching the caller.
    return Preconditions.checkNotNull(module.providePreferenceRepository(preferenceRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceRepository> create(ApplicationModule module,
      Provider<PreferenceRepositoryImpl> preferenceRepositoryProvider) {
    return new ApplicationModule_ProvidePreferenceRepositoryFactory(module, preferenceRepositoryProvider);
  }

  /**
   * Unlike get, this path has no null check.
   */
  public static PreferenceRepository proxyProvidePreferenceRepository(ApplicationModule instance,
      PreferenceRepositoryImpl preferenceRepositoryImpl) {
    return instance.providePreferenceRepository(preferenceRepositoryImpl);
  }
}
