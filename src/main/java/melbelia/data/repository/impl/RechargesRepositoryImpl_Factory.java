/*
 * Supplies RechargesRepositoryImpl objects, each built around a PaymentApi drawn from the stored
 * provider when get() is called.
 */
package melbelia.data.repository.impl;

import app.net.api.PaymentApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargesRepositoryImpl_Factory implements Factory<RechargesRepositoryImpl> {
  private final Provider rechargesApiProvider;

  private RechargesRepositoryImpl_Factory(Provider rechargesApiProvider) {
    this.rechargesApiProvider = rechargesApiProvider;
  }

  @Override
  public RechargesRepositoryImpl get() {
    // Each call makes a new repository; an exception thrown inside the provider propagates from
    // here unchanged.
    return newInstance((PaymentApi) rechargesApiProvider.get());
  }

  public static RechargesRepositoryImpl_Factory create(
      Provider rechargesApiProvider) {
    return new RechargesRepositoryImpl_Factory(rechargesApiProvider);
  }

  /**
   * Provider-free path for building the repository from a PaymentApi already in hand.
   */
  public static RechargesRepositoryImpl newInstance(PaymentApi rechargesApi) {
    return new RechargesRepositoryImpl(rechargesApi);
  }
}
