package melbelia.data.repository.impl;

import app.net.api.ServiceApi;
import api.TvApi;

import X5.d_2;

/**
 * Keeps two sources of one declared type, so the order in create() must match the casts in get():
 * TvApi first, then ServiceApi.
 */
public final class MelbeliaTvRepositoryImpl_Factory implements d_2 {
  private final d_2 melbeliaTvApiProvider;

  private final d_2 productsApiProvider;

  private MelbeliaTvRepositoryImpl_Factory(
      d_2 melbeliaTvApiProvider,
      d_2 productsApiProvider) {
    this.melbeliaTvApiProvider = melbeliaTvApiProvider;
    this.productsApiProvider = productsApiProvider;
  }

  @Override
  public MelbeliaTvRepositoryImpl get() {
    // Sources are read left to right; if the first throws, the second is never read.
    return newInstance((TvApi) melbeliaTvApiProvider.get(), (ServiceApi) productsApiProvider.get());
  }

  public static MelbeliaTvRepositoryImpl_Factory create(d_2 melbeliaTvApiProvider,
      d_2 productsApiProvider) {
    return new MelbeliaTvRepositoryImpl_Factory(melbeliaTvApiProvider, productsApiProvider);
  }

  public static MelbeliaTvRepositoryImpl newInstance(TvApi melbeliaTvApi,
      ServiceApi productsApi) {
    return new MelbeliaTvRepositoryImpl(melbeliaTvApi, productsApi);
  }
}
