/*
 * A Dagger factory that builds SetWidgetData from the provider of its PreferenceRepository
 * dependency.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetWidgetData_Factory implements Factory<SetWidgetData> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetWidgetData_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetWidgetData get() {
    // Returns a new SetWidgetData on every call, using whatever repository the provider hands
    // back.
    return new SetWidgetData(preferenceRepositoryProvider.get());
  }

  public static Factory<SetWidgetData> create(Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new SetWidgetData_Factory(preferenceRepositoryProvider);
  }
}
