/*
 * Supplies PaymentInfoRepositoryImpl objects, each built from an InstallmentsApi that get() pulls
 * from the single stored provider.
 */
package melbelia.data.repository.impl;

import app.net.api.InstallmentsApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentInfoRepositoryImpl_Factory implements Factory<PaymentInfoRepositoryImpl> {
  private final Provider paymentInfoApiProvider;

  private PaymentInfoRepositoryImpl_Factory(Provider paymentInfoApiProvider) {
    this.paymentInfoApiProvider = paymentInfoApiProvider;
  }

  @Override
  public PaymentInfoRepositoryImpl get() {
    // The provider is queried on every call rather than once, so a provider that returns fresh
    // objects gives each repository its own InstallmentsApi.
    return newInstance((InstallmentsApi) paymentInfoApiProvider.get());
  }

  public static PaymentInfoRepositoryImpl_Factory create(
      Provider paymentInfoApiProvider) {
    return new PaymentInfoRepositoryImpl_Factory(paymentInfoApiProvider);
  }

  public static PaymentInfoRepositoryImpl newInstance(InstallmentsApi paymentInfoApi) {
    return new PaymentInfoRepositoryImpl(paymentInfoApi);
  }
}
