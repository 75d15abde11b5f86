package melbelia.data.repository.impl;

import app.net.api.InstallmentsApi;

import X5.d_2;

public final class PaymentInfoRepositoryImpl_Factory implements d_2 {
  private final d_2 paymentInfoApiProvider;

  private PaymentInfoRepositoryImpl_Factory(d_2 paymentInfoApiProvider) {
    this.paymentInfoApiProvider = paymentInfoApiProvider;
  }

  @Override
  public PaymentInfoRepositoryImpl get() {
    // The source must yield an InstallmentsApi; any other type throws ClassCastException here.
    return newInstance((InstallmentsApi) paymentInfoApiProvider.get());
  }

  public static PaymentInfoRepositoryImpl_Factory create(
      d_2 paymentInfoApiProvider) {
    return new PaymentInfoRepositoryImpl_Factory(paymentInfoApiProvider);
  }

  /**
   * Skips the stored source; the caller supplies the InstallmentsApi.
   */
  public static PaymentInfoRepositoryImpl newInstance(InstallmentsApi paymentInfoApi) {
    return new PaymentInfoRepositoryImpl(paymentInfoApi);
  }
}
