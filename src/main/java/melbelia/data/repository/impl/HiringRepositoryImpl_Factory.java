/*
 * Supplies HiringRepositoryImpl objects from a NetflixApi and a ServiceApi. Each comes from its
 * own provider when get() runs and is handed to newInstance in that order.
 */
package melbelia.data.repository.impl;

import app.net.api.NetflixApi;
import app.net.api.ServiceApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HiringRepositoryImpl_Factory implements Factory<HiringRepositoryImpl> {
  private final Provider hiringApiProvider;

  private final Provider productsApiProvider;

  private HiringRepositoryImpl_Factory(
      Provider hiringApiProvider,
      Provider productsApiProvider) {
    this.hiringApiProvider = hiringApiProvider;
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public HiringRepositoryImpl get() {
    return newInstance((NetflixApi) hiringApiProvider.get(), (ServiceApi) productsApiProvider.get());
  }

  /**
   * Both parameters are raw providers, so passing them in swapped order still compiles, but the
   * casts in get() then throw ClassCastException.
   */
  public static HiringRepositoryImpl_Factory create(Provider hiringApiProvider,
      Provider productsApiProvider) {
    return new HiringRepositoryImpl_Factory(hiringApiProvider, productsApiProvider);
  }

  public static HiringRepositoryImpl newInstance(NetflixApi hiringApi,
      ServiceApi productsApi) {
    return new HiringRepositoryImpl(hiringApi, productsApi);
  }
}
