/*
 * Dagger factory that builds a new GetIfAppOpenAfterUpdate on each get call, using the preference
 * provider's current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIfAppOpenAfterUpdate_Factory implements Factory<GetIfAppOpenAfterUpdate> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetIfAppOpenAfterUpdate_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetIfAppOpenAfterUpdate get() {
    return new GetIfAppOpenAfterUpdate(preferenceRepositoryProvider.get());
  }

  public static Factory<GetIfAppOpenAfterUpdate> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new GetIfAppOpenAfterUpdate_Factory(preferenceRepositoryProvider);
  }
}
