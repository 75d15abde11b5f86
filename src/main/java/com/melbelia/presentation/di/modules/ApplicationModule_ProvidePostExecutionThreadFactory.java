/*
 * Supplies the MainThread type by handing a UIThread from its provider to the module's
 * providePostExecutionThread, then null-checking the result. A static proxy lets callers pass a
 * UIThread they already hold.
 */
package com.melbelia.presentation.di.modules;

import com.melbelia.domain.executor.MainThread;
import com.melbelia.presentation.common.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<MainThread> {
  private final ApplicationModule module;

  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module,
      Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public MainThread get() {
    // The MainThread type is returned, so consumers depend on it rather than on the
    // presentation-layer UIThread.
    return Preconditions.checkNotNull(module.providePostExecutionThread(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainThread> create(ApplicationModule module,
      Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  /**
   * Skips the provider and the null check, and returns whatever the module produces.
   */
  public static MainThread proxyProvidePostExecutionThread(ApplicationModule instance,
      UIThread uiThread) {
    return instance.providePostExecutionThread(uiThread);
  }
}
