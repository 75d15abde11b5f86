package melbelia.data.repository.impl;

import app.net.api.ServiceApi;

import X5.d_2;

/**
 * Takes a ServiceApi, the same type that HiringRepositoryImpl_Factory and
 * MelbeliaTvRepositoryImpl_Factory read as their second dependency.
 */
public final class ProductsRepositoryImpl_Factory implements d_2 {
  private final d_2 productsApiProvider;

  private ProductsRepositoryImpl_Factory(d_2 productsApiProvider) {
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public ProductsRepositoryImpl get() {
    return newInstance((ServiceApi) productsApiProvider.get());
  }

  public static ProductsRepositoryImpl_Factory create(
      d_2 productsApiProvider) {
    return new ProductsRepositoryImpl_Factory(productsApiProvider);
  }

  public static ProductsRepositoryImpl newInstance(ServiceApi productsApi) {
    return new ProductsRepositoryImpl(productsApi);
  }
}
