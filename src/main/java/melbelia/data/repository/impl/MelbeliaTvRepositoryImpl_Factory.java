/*
 * Supplies MelbeliaTvRepositoryImpl objects that combine a TvApi with a ServiceApi. get() queries
 * both providers, TvApi first, and newInstance passes the pair to the constructor in the same
 * order.
 */
package melbelia.data.repository.impl;

import app.net.api.ServiceApi;
import app.net.api.TvApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MelbeliaTvRepositoryImpl_Factory implements Factory<MelbeliaTvRepositoryImpl> {
  private final Provider melbeliaTvApiProvider;

  private final Provider productsApiProvider;

  private MelbeliaTvRepositoryImpl_Factory(
      Provider melbeliaTvApiProvider,
      Provider productsApiProvider) {
    this.melbeliaTvApiProvider = melbeliaTvApiProvider;
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public MelbeliaTvRepositoryImpl get() {
    return newInstance((TvApi) melbeliaTvApiProvider.get(), (ServiceApi) productsApiProvider.get());
  }

  /**
   * Argument order must match the constructor. The first provider must yield a TvApi and the
   * second a ServiceApi, or get() fails at the casts with ClassCastException.
   */
  public static MelbeliaTvRepositoryImpl_Factory create(Provider melbeliaTvApiProvider,
      Provider productsApiProvider) {
    return new MelbeliaTvRepositoryImpl_Factory(melbeliaTvApiProvider, productsApiProvider);
  }

  public static MelbeliaTvRepositoryImpl newInstance(TvApi melbeliaTvApi,
      ServiceApi productsApi) {
    return new MelbeliaTvRepositoryImpl(melbeliaTvApi, productsApi);
  }
}
