/*
 * Dagger factory that builds a new SetIfAppOpenAfterUpdate on each get call, using the preference
 * provider's current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetIfAppOpenAfterUpdate_Factory implements Factory<SetIfAppOpenAfterUpdate> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetIfAppOpenAfterUpdate_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetIfAppOpenAfterUpdate get() {
    return new SetIfAppOpenAfterUpdate(preferenceRepositoryProvider.get());
  }

  public static Factory<SetIfAppOpenAfterUpdate> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new SetIfAppOpenAfterUpdate_Factory(preferenceRepositoryProvider);
  }
}
