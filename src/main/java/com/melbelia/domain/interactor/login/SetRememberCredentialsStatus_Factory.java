/*
 * Builds SetRememberCredentialsStatus instances for Dagger, each around a PreferenceRepository
 * drawn from the provider.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetRememberCredentialsStatus_Factory implements Factory<SetRememberCredentialsStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetRememberCredentialsStatus_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetRememberCredentialsStatus get() {
    return new SetRememberCredentialsStatus(preferenceRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on every call.
   */
  public static Factory<SetRememberCredentialsStatus> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetRememberCredentialsStatus_Factory(preferenceRepositoryProvider);
  }
}
