/*
 * Builds GetFingerprintStatus instances for Dagger from a single PreferenceRepository provider.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFingerprintStatus_Factory implements Factory<GetFingerprintStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetFingerprintStatus_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetFingerprintStatus get() {
    return new GetFingerprintStatus(preferenceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<GetFingerprintStatus> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetFingerprintStatus_Factory(preferenceRepositoryProvider);
  }
}
