/*
 * Supplies SimRepositoryImpl objects, each wrapping a SimApi obtained from the stored provider
 * when get() runs.
 */
package melbelia.data.repository.impl;

import app.net.api.SimApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimRepositoryImpl_Factory implements Factory<SimRepositoryImpl> {
  private final Provider simApiProvider;

  private SimRepositoryImpl_Factory(Provider simApiProvider) {
    this.simApiProvider = simApiProvider;
  }

  @Override
  public SimRepositoryImpl get() {
    // The cast fixes the type; a provider that yields anything other than a SimApi throws
    // ClassCastException here.
    return newInstance((SimApi) simApiProvider.get());
  }

  public static SimRepositoryImpl_Factory create(Provider simApiProvider) {
    return new SimRepositoryImpl_Factory(simApiProvider);
  }

  public static SimRepositoryImpl newInstance(SimApi simApi) {
    return new SimRepositoryImpl(simApi);
  }
}
