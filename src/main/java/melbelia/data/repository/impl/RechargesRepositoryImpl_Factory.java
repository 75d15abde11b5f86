package melbelia.data.repository.impl;

import app.net.api.PaymentApi;

import X5.d_2;

public final class RechargesRepositoryImpl_Factory implements d_2 {
  private final d_2 rechargesApiProvider;

  private RechargesRepositoryImpl_Factory(d_2 rechargesApiProvider) {
    this.rechargesApiProvider = rechargesApiProvider;
  }

  @Override
  public RechargesRepositoryImpl get() {
    // The source must yield a PaymentApi, or this cast throws ClassCastException.
    return newInstance((PaymentApi) rechargesApiProvider.get());
  }

  public static RechargesRepositoryImpl_Factory create(
      d_2 rechargesApiProvider) {
    return new RechargesRepositoryImpl_Factory(rechargesApiProvider);
  }

  /**
   * Builds the repository straight from a PaymentApi, with no source involved.
   */
  public static RechargesRepositoryImpl newInstance(PaymentApi rechargesApi) {
    return new RechargesRepositoryImpl(rechargesApi);
  }
}
