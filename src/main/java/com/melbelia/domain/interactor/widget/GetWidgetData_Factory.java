/*
 * Dagger factory that builds a new GetWidgetData on each get call, using the preference provider's
 * current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWidgetData_Factory implements Factory<GetWidgetData> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetWidgetData_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetWidgetData get() {
    return new GetWidgetData(preferenceRepositoryProvider.get());
  }

  public static Factory<GetWidgetData> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new GetWidgetData_Factory(preferenceRepositoryProvider);
  }
}
