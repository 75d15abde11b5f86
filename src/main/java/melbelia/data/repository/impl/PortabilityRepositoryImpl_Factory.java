package melbelia.data.repository.impl;

import app.net.api.PortabilityApi;

import X5.d_2;

public final class PortabilityRepositoryImpl_Factory implements d_2 {
  private final d_2 portabilityProvider;

  private PortabilityRepositoryImpl_Factory(d_2 portabilityProvider) {
    this.portabilityProvider = portabilityProvider;
  }

  @Override
  public PortabilityRepositoryImpl get() {
    // The cast fails with ClassCastException unless the source returns a PortabilityApi.
    return newInstance((PortabilityApi) portabilityProvider.get());
  }

  public static PortabilityRepositoryImpl_Factory create(
      d_2 portabilityProvider) {
    return new PortabilityRepositoryImpl_Factory(portabilityProvider);
  }

  /**
   * Direct path for callers that already hold a PortabilityApi.
   */
  public static PortabilityRepositoryImpl newInstance(PortabilityApi portabilityApi) {
    return new PortabilityRepositoryImpl(portabilityApi);
  }
}
