/*
 * Builds MgmRepositoryImpl objects. create stores one provider of MgmApi, and each get() takes an
 * MgmApi from that provider and passes it to newInstance, which calls the repository constructor.
 */
package melbelia.data.repository;

import app.net.api.MgmApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MgmRepositoryImpl_Factory implements Factory<MgmRepositoryImpl> {
  private final Provider mgmApiProvider;

  private MgmRepositoryImpl_Factory(Provider mgmApiProvider) {
    this.mgmApiProvider = mgmApiProvider;
  }

  @Override
  public MgmRepositoryImpl get() {
    // The provider field is a raw type, so this cast is the only type check; an object of another
    // type throws ClassCastException.
    return newInstance((MgmApi) mgmApiProvider.get());
  }

  public static MgmRepositoryImpl_Factory create(Provider mgmApiProvider) {
    return new MgmRepositoryImpl_Factory(mgmApiProvider);
  }

  public static MgmRepositoryImpl newInstance(MgmApi mgmApi) {
    return new MgmRepositoryImpl(mgmApi);
  }
}
