/*
 * Dagger factory that builds a new SetConsumptionByCycleBoWidget on each get call, using the
 * preference provider's current value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetConsumptionByCycleBoWidget_Factory
    implements Factory<SetConsumptionByCycleBoWidget> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public SetConsumptionByCycleBoWidget_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public SetConsumptionByCycleBoWidget get() {
    return new SetConsumptionByCycleBoWidget(preferenceRepositoryProvider.get());
  }

  public static Factory<SetConsumptionByCycleBoWidget> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new SetConsumptionByCycleBoWidget_Factory(preferenceRepositoryProvider);
  }
}
