/*
 * Supplies cycle mappers to the injection graph. Each get() asks both providers for a mapper,
 * passes the product mapper and the bundle mapper to the constructor in that order, and then runs
 * the members injector on the new instance. Whether the providers return shared or new mappers
 * depends on how they were bound, not on this class.
 */
package com.melbelia.domain.bean.consumption.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionByCycleBoMapper_Factory implements Factory<ConsumptionByCycleBoMapper> {
  /**
   * Applied only after construction, once both constructor dependencies are in place.
   */
  private final MembersInjector<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperMembersInjector;

  /**
   * Queried once per get() call, before the bundle mapper provider, for the constructor's first
   * argument.
   */
  private final Provider<ConsumptionProductBoMapper> consumptionProductBoMapperProvider;

  /**
   * Queried once per get() call for the constructor's second argument.
   */
  private final Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider;

  public ConsumptionByCycleBoMapper_Factory(
      MembersInjector<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperMembersInjector,
      Provider<ConsumptionProductBoMapper> consumptionProductBoMapperProvider,
      Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider) {
    this.consumptionByCycleBoMapperMembersInjector = consumptionByCycleBoMapperMembersInjector;
    this.consumptionProductBoMapperProvider = consumptionProductBoMapperProvider;
    this.consumptionBundleBoMapperProvider = consumptionBundleBoMapperProvider;
  }

  @Override
  public ConsumptionByCycleBoMapper get() {
    return MembersInjectors.injectMembers(
        consumptionByCycleBoMapperMembersInjector,
        new ConsumptionByCycleBoMapper(
            consumptionProductBoMapperProvider.get(), consumptionBundleBoMapperProvider.get()));
  }

  /**
   * Static entry point that takes the injector and both providers in constructor order; swapping
   * the two providers would not compile, because their type arguments differ.
   */
  public static Factory<ConsumptionByCycleBoMapper> create(
      MembersInjector<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperMembersInjector,
      Provider<ConsumptionProductBoMapper> consumptionProductBoMapperProvider,
      Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider) {
    return new ConsumptionByCycleBoMapper_Factory(
        consumptionByCycleBoMapperMembersInjector,
        consumptionProductBoMapperProvider,
        consumptionBundleBoMapperProvider);
  }
}
