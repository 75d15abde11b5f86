/*
 * Supplies PortabilityRepositoryImpl objects, each wrapping a PortabilityApi obtained from the
 * stored provider when get() runs.
 */
package melbelia.data.repository.impl;

import app.net.api.PortabilityApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PortabilityRepositoryImpl_Factory implements Factory<PortabilityRepositoryImpl> {
  private final Provider portabilityProvider;

  private PortabilityRepositoryImpl_Factory(Provider portabilityProvider) {
    this.portabilityProvider = portabilityProvider;
  }

  @Override
  public PortabilityRepositoryImpl get() {
    // The field is a raw Provider, so the type is fixed only by this cast; any other object type
    // throws ClassCastException before the repository is built.
    return newInstance((PortabilityApi) portabilityProvider.get());
  }

  public static PortabilityRepositoryImpl_Factory create(
      Provider portabilityProvider) {
    return new PortabilityRepositoryImpl_Factory(portabilityProvider);
  }

  public static PortabilityRepositoryImpl newInstance(PortabilityApi portabilityApi) {
    return new PortabilityRepositoryImpl(portabilityApi);
  }
}
