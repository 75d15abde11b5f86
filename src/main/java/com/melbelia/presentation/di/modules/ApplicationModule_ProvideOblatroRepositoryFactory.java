/*
 * Binds the OblatroRepository interface to an implementation. get fetches an OblatroRepositoryImpl
 * from its provider, hands it to the module's provideOblatroRepository, and throws if that returns
 * null.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.data.repository.OblatroRepositoryImpl;
import com.melbelia.domain.repository.OblatroRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes OblatroRepositoryImpl as the OblatroRepository interface through the module. Any sharing
 * depends on the provider, because this class keeps no instance.
 */
public final class ApplicationModule_ProvideOblatroRepositoryFactory implements Factory<OblatroRepository> {
  private final ApplicationModule module;

  private final Provider<OblatroRepositoryImpl> oblatroRepositoryProvider;

  public ApplicationModule_ProvideOblatroRepositoryFactory(ApplicationModule module,
      Provider<OblatroRepositoryImpl> oblatroRepositoryProvider) {
    this.module = module;
    this.oblatroRepositoryProvider = oblatroRepositoryProvider;
  }

  @Override
  public OblatroRepository get() {
    // Callers receive only the OblatroRepository type that the module returns, so they never
    // depend on the concrete class.
    return Preconditions.checkNotNull(module.provideOblatroRepository(oblatroRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OblatroRepository> create(ApplicationModule module,
      Provider<OblatroRepositoryImpl> oblatroRepositoryProvider) {
    return new ApplicationModule_ProvideOblatroRepositoryFactory(module, oblatroRepositoryProvider);
  }

  /**
   * Direct path for an implementation the caller already holds. Unlike get, it applies no
   * checkNotNull, so a null from the module passes straight through.
   */
  public static OblatroRepository proxyProvideOblatroRepository(ApplicationModule instance,
      OblatroRepositoryImpl oblatroRepositoryImpl) {
    return instance.provideOblatroRepository(oblatroRepositoryImpl);
  }
}
