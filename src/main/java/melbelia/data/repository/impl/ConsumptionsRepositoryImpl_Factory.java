/*
 * Supplies ConsumptionsRepositoryImpl objects. create wraps one provider, and every get() asks
 * that provider for a ConsumptionApi and hands it to newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.ConsumptionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConsumptionsRepositoryImpl_Factory implements Factory<ConsumptionsRepositoryImpl> {
  private final Provider consumptionsApiProvider;

  private ConsumptionsRepositoryImpl_Factory(
      Provider consumptionsApiProvider) {
    this.consumptionsApiProvider = consumptionsApiProvider;
  }

  @Override
  public ConsumptionsRepositoryImpl get() {
    // The field is a raw Provider, so the type is checked only by this cast; an object of another
    // type fails with ClassCastException before any repository exists.
    return newInstance((ConsumptionApi) consumptionsApiProvider.get());
  }

  public static ConsumptionsRepositoryImpl_Factory create(
      Provider consumptionsApiProvider) {
    return new ConsumptionsRepositoryImpl_Factory(consumptionsApiProvider);
  }

  public static ConsumptionsRepositoryImpl newInstance(ConsumptionApi consumptionsApi) {
    return new ConsumptionsRepositoryImpl(consumptionsApi);
  }
}
