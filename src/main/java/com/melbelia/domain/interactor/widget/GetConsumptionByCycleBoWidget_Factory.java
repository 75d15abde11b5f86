/*
 * Dagger factory that builds a new GetConsumptionByCycleBoWidget on each get call from the current
 * preference provider's value. No members injection is done.
 */
package com.melbelia.domain.interactor.widget;

import com.melbelia.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConsumptionByCycleBoWidget_Factory
    implements Factory<GetConsumptionByCycleBoWidget> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetConsumptionByCycleBoWidget_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Stored unchanged; the provider is called only when get runs.
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetConsumptionByCycleBoWidget get() {
    return new GetConsumptionByCycleBoWidget(preferenceRepositoryProvider.get());
  }

  public static Factory<GetConsumptionByCycleBoWidget> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // Same as calling the constructor, returned as the Factory interface.
    return new GetConsumptionByCycleBoWidget_Factory(preferenceRepositoryProvider);
  }
}
