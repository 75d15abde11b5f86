/*
 * Builds SetFingerprintStatus instances for Dagger, each around a PreferenceRepository taken from
 * the provider.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFingerprintStatus_Factory implements Factory<SetFingerprintStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetFingerprintStatus_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetFingerprintStatus get() {
    return new SetFingerprintStatus(preferenceRepositoryProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<SetFingerprintStatus> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetFingerprintStatus_Factory(preferenceRepositoryProvider);
  }
}
