/*
 * A Dagger factory for SetWidgetSubscription. It wraps the provider of its one
 * PreferenceRepository dependency.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWidgetSubscription_Factory implements Factory<SetWidgetSubscription> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetWidgetSubscription_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetWidgetSubscription get() {
    // Builds a new SetWidgetSubscription on every get. No instance is cached here.
    return new SetWidgetSubscription(preferenceRepositoryProvider.get());
  }

  public static Factory<SetWidgetSubscription> create(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetWidgetSubscription_Factory(preferenceRepositoryProvider);
  }
}
