/*
 * Dagger factory that builds a SetDefaultSubscription each time get runs. The PreferenceRepository
 * is fetched from its provider on every call.
 */
package com.melbelia.domain.interactor.subscription;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDefaultSubscription_Factory implements Factory<SetDefaultSubscription> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetDefaultSubscription_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetDefaultSubscription get() {
    // A new instance comes back on every call, so callers never share one through this factory.
    return new SetDefaultSubscription(preferenceRepositoryProvider.get());
  }

  public static Factory<SetDefaultSubscription> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetDefaultSubscription_Factory(preferenceRepositoryProvider);
  }
}
