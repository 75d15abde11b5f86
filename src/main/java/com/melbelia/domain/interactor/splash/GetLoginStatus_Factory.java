/*
 * Dagger factory that builds a GetLoginStatus on each get call. The PreferenceRepository is drawn
 * from its provider at that time.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginStatus_Factory implements Factory<GetLoginStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetLoginStatus_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetLoginStatus get() {
    // Nothing is cached, so every call returns a new GetLoginStatus around whatever repository the
    // provider supplies.
    return new GetLoginStatus(preferenceRepositoryProvider.get());
  }

  public static Factory<GetLoginStatus> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetLoginStatus_Factory(preferenceRepositoryProvider);
  }
}
