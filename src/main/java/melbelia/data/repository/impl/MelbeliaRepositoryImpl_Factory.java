/*
 * Holds one provider, set once through create, and exposes a static newInstance that builds the
 * repository from an ExampleApi without going through any provider.
 */
package melbelia.data.repository.impl;

import app.net.api.ExampleApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() wraps the source's ExampleApi in a new MelbeliaRepositoryImpl.
 */
public final class MelbeliaRepositoryImpl_Factory implements Factory<MelbeliaRepositoryImpl> {
  private final Provider melbeliaApiProvider;

  private MelbeliaRepositoryImpl_Factory(Provider melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public MelbeliaRepositoryImpl get() {
    // The cast is needed because the provider field is raw; a provider that yields another type
    // fails here with ClassCastException.
    return newInstance((ExampleApi) melbeliaApiProvider.get());
  }

  public static MelbeliaRepositoryImpl_Factory create(Provider melbeliaApiProvider) {
    return new MelbeliaRepositoryImpl_Factory(melbeliaApiProvider);
  }

  public static MelbeliaRepositoryImpl newInstance(ExampleApi melbeliaApi) {
    return new MelbeliaRepositoryImpl(melbeliaApi);
  }
}
