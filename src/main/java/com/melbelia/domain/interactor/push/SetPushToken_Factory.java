/*
 * Dagger factory that builds a SetPushToken each time get is called. The PreferenceRepository is
 * taken from its provider at that moment, not when the factory is constructed.
 */
package com.melbelia.domain.interactor.push;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPushToken_Factory implements Factory<SetPushToken> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetPushToken_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetPushToken get() {
    // Nothing is cached here, so each call yields a separate SetPushToken.
    return new SetPushToken(preferenceRepositoryProvider.get());
  }

  public static Factory<SetPushToken> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetPushToken_Factory(preferenceRepositoryProvider);
  }
}
