package melbelia.data.repository.impl;

import app.net.api.ExampleApi;

import X5.d_2;

/**
 * Each get() wraps the source's ExampleApi in a new MelbeliaRepositoryImpl.
 */
public final class MelbeliaRepositoryImpl_Factory implements d_2 {
  private final d_2 melbeliaApiProvider;

  private MelbeliaRepositoryImpl_Factory(d_2 melbeliaApiProvider) {
    this.melbeliaApiProvider = melbeliaApiProvider;
  }

  @Override
  public MelbeliaRepositoryImpl get() {
    // The cast fails with ClassCastException on any other type.
    return newInstance((ExampleApi) melbeliaApiProvider.get());
  }

  public static MelbeliaRepositoryImpl_Factory create(d_2 melbeliaApiProvider) {
    return new MelbeliaRepositoryImpl_Factory(melbeliaApiProvider);
  }

  public static MelbeliaRepositoryImpl newInstance(ExampleApi melbeliaApi) {
    return new MelbeliaRepositoryImpl(melbeliaApi);
  }
}
