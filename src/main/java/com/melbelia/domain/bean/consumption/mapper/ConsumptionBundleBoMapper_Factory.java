/*
 * Supplies bundle mappers to the injection graph: each get() builds a new mapper with its
 * no-argument constructor, runs the stored members injector on it, and returns that instance.
 */
package com.melbelia.domain.bean.consumption.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConsumptionBundleBoMapper_Factory implements Factory<ConsumptionBundleBoMapper> {
  /**
   * Runs any field or method injection on a new mapper; it is applied only after construction.
   */
  private final MembersInjector<ConsumptionBundleBoMapper> consumptionBundleBoMapperMembersInjector;

  public ConsumptionBundleBoMapper_Factory(MembersInjector<ConsumptionBundleBoMapper> consumptionBundleBoMapperMembersInjector) {
    this.consumptionBundleBoMapperMembersInjector = consumptionBundleBoMapperMembersInjector;
  }

  @Override
  public ConsumptionBundleBoMapper get() {
    return MembersInjectors.injectMembers(
        consumptionBundleBoMapperMembersInjector, new ConsumptionBundleBoMapper());
  }

  /**
   * Static entry point that wraps the given injector in a new factory; the factory keeps no cached
   * mapper.
   */
  public static Factory<ConsumptionBundleBoMapper> create(
      MembersInjector<ConsumptionBundleBoMapper> consumptionBundleBoMapperMembersInjector) {
    return new ConsumptionBundleBoMapper_Factory(consumptionBundleBoMapperMembersInjector);
  }
}
