/*
 * A Dagger factory for SetWidgetConfigurationStatus. It holds the provider of its single
 * PreferenceRepository dependency.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWidgetConfigurationStatus_Factory implements Factory<SetWidgetConfigurationStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetWidgetConfigurationStatus_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetWidgetConfigurationStatus get() {
    // Each get asks the provider again and returns a new use case instance.
    return new SetWidgetConfigurationStatus(preferenceRepositoryProvider.get());
  }

  public static Factory<SetWidgetConfigurationStatus> create(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetWidgetConfigurationStatus_Factory(preferenceRepositoryProvider);
  }
}
