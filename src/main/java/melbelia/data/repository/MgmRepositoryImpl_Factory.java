package melbelia.data.repository;

import app.net.api.MgmApi;

import X5.d_2;

/**
 * Each get() call builds a new MgmRepositoryImpl; nothing is cached here.
 */
public final class MgmRepositoryImpl_Factory implements d_2 {
  private final d_2 mgmApiProvider;

  private MgmRepositoryImpl_Factory(d_2 mgmApiProvider) {
    this.mgmApiProvider = mgmApiProvider;
  }

  @Override
  public MgmRepositoryImpl get() {
    // A result that is not a MgmApi fails here with ClassCastException.
    return newInstance((MgmApi) mgmApiProvider.get());
  }

  public static MgmRepositoryImpl_Factory create(d_2 mgmApiProvider) {
    return new MgmRepositoryImpl_Factory(mgmApiProvider);
  }

  public static MgmRepositoryImpl newInstance(MgmApi mgmApi) {
    return new MgmRepositoryImpl(mgmApi);
  }
}
