/*
 * Supplies DisabledLinesRepositoryImpl objects by reading a DisabledLineApi from its provider on
 * each get() and passing it through newInstance to the constructor.
 */
package melbelia.data.repository.impl;

import app.net.api.DisabledLineApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisabledLinesRepositoryImpl_Factory implements Factory<DisabledLinesRepositoryImpl> {
  private final Provider disabledLinesApiProvider;

  private DisabledLinesRepositoryImpl_Factory(Provider disabledLinesApiProvider) {
    this.disabledLinesApiProvider = disabledLinesApiProvider;
  }

  @Override
  public DisabledLinesRepositoryImpl get() {
    // The provider is called first; if it throws, no repository is built and the exception reaches
    // the caller.
    return newInstance((DisabledLineApi) disabledLinesApiProvider.get());
  }

  public static DisabledLinesRepositoryImpl_Factory create(
      Provider disabledLinesApiProvider) {
    return new DisabledLinesRepositoryImpl_Factory(disabledLinesApiProvider);
  }

  /**
   * Static path that builds the repository from a DisabledLineApi already in hand, with no
   * provider involved.
   */
  public static DisabledLinesRepositoryImpl newInstance(DisabledLineApi disabledLineApi) {
    return new DisabledLinesRepositoryImpl(disabledLineApi);
  }
}
