package melbelia.data.repository.impl;

import app.net.api.DisabledLineApi;

import X5.d_2;

/**
 * Each get() returns a new DisabledLinesRepositoryImpl around whatever DisabledLineApi the source
 * hands back.
 */
public final class DisabledLinesRepositoryImpl_Factory implements d_2 {
  private final d_2 disabledLinesApiProvider;

  private DisabledLinesRepositoryImpl_Factory(d_2 disabledLinesApiProvider) {
    this.disabledLinesApiProvider = disabledLinesApiProvider;
  }

  @Override
  public DisabledLinesRepositoryImpl get() {
    // The cast fails with ClassCastException on any other type.
    return newInstance((DisabledLineApi) disabledLinesApiProvider.get());
  }

  public static DisabledLinesRepositoryImpl_Factory create(
      d_2 disabledLinesApiProvider) {
    return new DisabledLinesRepositoryImpl_Factory(disabledLinesApiProvider);
  }

  public static DisabledLinesRepositoryImpl newInstance(DisabledLineApi disabledLineApi) {
    return new DisabledLinesRepositoryImpl(disabledLineApi);
  }
}
