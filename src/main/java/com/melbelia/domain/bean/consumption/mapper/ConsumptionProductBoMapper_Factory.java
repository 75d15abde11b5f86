/*
 * Supplies product mappers to the injection graph: each get() fetches a bundle mapper from the
 * provider, builds a new product mapper around it, and runs the members injector before returning
 * it.
 */
package com.melbelia.domain.bean.consumption.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConsumptionProductBoMapper_Factory implements Factory<ConsumptionProductBoMapper> {
  /**
   * Runs after the constructor, so injected members can rely on the bundle mapper field already
   * being set.
   */
  private final MembersInjector<ConsumptionProductBoMapper> consumptionProductBoMapperMembersInjector;

  /**
   * Asked once per get(); the factory stores no mapper, so repeated get() calls build separate
   * product mappers.
   */
  private final Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider;

  public ConsumptionProductBoMapper_Factory(
      MembersInjector<ConsumptionProductBoMapper> consumptionProductBoMapperMembersInjector,
      Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider) {
    this.consumptionProductBoMapperMembersInjector = consumptionProductBoMapperMembersInjector;
    this.consumptionBundleBoMapperProvider = consumptionBundleBoMapperProvider;
  }

  @Override
  public ConsumptionProductBoMapper get() {
    return MembersInjectors.injectMembers(
        consumptionProductBoMapperMembersInjector,
        new ConsumptionProductBoMapper(consumptionBundleBoMapperProvider.get()));
  }

  /**
   * Static entry point that puts the given injector and provider into a new factory without
   * calling either; nothing is built until get() is called.
   */
  public static Factory<ConsumptionProductBoMapper> create(
      MembersInjector<ConsumptionProductBoMapper> consumptionProductBoMapperMembersInjector,
      Provider<ConsumptionBundleBoMapper> consumptionBundleBoMapperProvider) {
    return new ConsumptionProductBoMapper_Factory(
        consumptionProductBoMapperMembersInjector, consumptionBundleBoMapperProvider);
  }
}
