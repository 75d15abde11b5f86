/*
 * Dagger factory that builds a new GetWidgetSubscription on each get call, using the preference
 * provider's current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWidgetSubscription_Factory implements Factory<GetWidgetSubscription> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetWidgetSubscription_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetWidgetSubscription get() {
    return new GetWidgetSubscription(preferenceRepositoryProvider.get());
  }

  public static Factory<GetWidgetSubscription> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new GetWidgetSubscription_Factory(preferenceRepositoryProvider);
  }
}
