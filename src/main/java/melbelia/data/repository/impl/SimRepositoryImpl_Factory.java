package melbelia.data.repository.impl;

import app.net.api.SimApi;

import X5.d_2;

/**
 * Builds a new SimRepositoryImpl per get(); nothing is cached.
 */
public final class SimRepositoryImpl_Factory implements d_2 {
  private final d_2 simApiProvider;

  private SimRepositoryImpl_Factory(d_2 simApiProvider) {
    this.simApiProvider = simApiProvider;
  }

  @Override
  public SimRepositoryImpl get() {
    // Throws ClassCastException unless the source yields a SimApi.
    return newInstance((SimApi) simApiProvider.get());
  }

  public static SimRepositoryImpl_Factory create(d_2 simApiProvider) {
    return new SimRepositoryImpl_Factory(simApiProvider);
  }

  public static SimRepositoryImpl newInstance(SimApi simApi) {
    return new SimRepositoryImpl(simApi);
  }
}
