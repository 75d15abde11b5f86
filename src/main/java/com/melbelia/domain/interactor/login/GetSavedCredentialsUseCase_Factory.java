/*
 * Builds GetSavedCredentialsUseCase instances for Dagger from a single PreferenceRepository
 * provider.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedCredentialsUseCase_Factory implements Factory<GetSavedCredentialsUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetSavedCredentialsUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetSavedCredentialsUseCase get() {
    return new GetSavedCredentialsUseCase(preferenceRepositoryProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<GetSavedCredentialsUseCase> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetSavedCredentialsUseCase_Factory(preferenceRepositoryProvider);
  }
}
