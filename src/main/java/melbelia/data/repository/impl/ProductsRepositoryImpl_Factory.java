/*
 * Supplies ProductsRepositoryImpl objects from one ServiceApi provider. Each get() reads that
 * provider and builds a new repository through newInstance.
 */
package melbelia.data.repository.impl;

import app.net.api.ServiceApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Takes a ServiceApi, the same type that HiringRepositoryImpl_Factory and
 * MelbeliaTvRepositoryImpl_Factory read as their second dependency.
 */
public final class ProductsRepositoryImpl_Factory implements Factory<ProductsRepositoryImpl> {
  private final Provider productsApiProvider;

  private ProductsRepositoryImpl_Factory(Provider productsApiProvider) {
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public ProductsRepositoryImpl get() {
    // Whether this ServiceApi is the same object given to other repositories depends on how the
    // provider is bound, not on this class.
    return newInstance((ServiceApi) productsApiProvider.get());
  }

  public static ProductsRepositoryImpl_Factory create(
      Provider productsApiProvider) {
    return new ProductsRepositoryImpl_Factory(productsApiProvider);
  }

  public static ProductsRepositoryImpl newInstance(ServiceApi productsApi) {
    return new ProductsRepositoryImpl(productsApi);
  }
}
