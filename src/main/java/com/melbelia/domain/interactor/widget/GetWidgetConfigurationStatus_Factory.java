/*
 * Dagger factory that builds a new GetWidgetConfigurationStatus on each get call, using the
 * preference provider's current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWidgetConfigurationStatus_Factory
    implements Factory<GetWidgetConfigurationStatus> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetWidgetConfigurationStatus_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetWidgetConfigurationStatus get() {
    return new GetWidgetConfigurationStatus(preferenceRepositoryProvider.get());
  }

  public static Factory<GetWidgetConfigurationStatus> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new GetWidgetConfigurationStatus_Factory(preferenceRepositoryProvider);
  }
}
