/*
 * Builds IsCredentialsRemembered instances for Dagger, each around a PreferenceRepository drawn
 * from the provider.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsCredentialsRemembered_Factory implements Factory<IsCredentialsRemembered> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public IsCredentialsRemembered_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public IsCredentialsRemembered get() {
    return new IsCredentialsRemembered(preferenceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<IsCredentialsRemembered> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new IsCredentialsRemembered_Factory(preferenceRepositoryProvider);
  }
}
