/*
 * A Dagger factory that builds ReportPushNotification. It holds one provider for each constructor
 * dependency and asks all three on every get.
 */
package com.melbelia.domain.interactor.oblatro;

import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.repository.OblatroRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPushNotification_Factory implements Factory<ReportPushNotification> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<OblatroRepository> oblatroRepositoryProvider;

  public ReportPushNotification_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OblatroRepository> oblatroRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.oblatroRepositoryProvider = oblatroRepositoryProvider;
  }

  @Override
  public ReportPushNotification get() {
    // Builds a new instance on every get, so the stored listener and ids are not shared between
    // separate gets. The provider order matches the constructor: executor, main thread,
    // repository.
    return new ReportPushNotification(threadExecutorProvider.get(), mainThreadProvider.get(), oblatroRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers in a new factory.
   */
  public static Factory<ReportPushNotification> create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<OblatroRepository> oblatroRepositoryProvider) {
    return new ReportPushNotification_Factory(threadExecutorProvider, mainThreadProvider, oblatroRepositoryProvider);
  }
}
