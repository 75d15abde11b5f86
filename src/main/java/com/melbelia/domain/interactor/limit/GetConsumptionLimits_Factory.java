/*
 * Builds GetConsumptionLimits instances for Dagger. Each get call pulls an executor, a main thread
 * and a repository from its providers, constructs the interactor with them, and then runs the
 * members injector on it before returning it. create is a static shortcut for the constructor and
 * takes the same four arguments.
 */
package com.melbelia.domain.interactor.limit;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConsumptionLimits_Factory implements Factory<GetConsumptionLimits> {
  /**
   * This injector is applied after construction, so any field injection is layered on top of what
   * the constructor set.
   */
  private final MembersInjector<GetConsumptionLimits> getConsumptionLimitsMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public GetConsumptionLimits_Factory(
      MembersInjector<GetConsumptionLimits> getConsumptionLimitsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.getConsumptionLimitsMembersInjector = getConsumptionLimitsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public GetConsumptionLimits get() {
    // The providers are asked in constructor-argument order on every call. Whether each one
    // returns a shared object or a new one depends on its binding, not on this factory.
    return MembersInjectors.injectMembers(
        getConsumptionLimitsMembersInjector,
        new GetConsumptionLimits(
            threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get()));
  }

  /**
   * Returns a fresh factory on every call and keeps nothing static.
   */
  public static Factory<GetConsumptionLimits> create(
      MembersInjector<GetConsumptionLimits> getConsumptionLimitsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new GetConsumptionLimits_Factory(
        getConsumptionLimitsMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider);
  }
}
