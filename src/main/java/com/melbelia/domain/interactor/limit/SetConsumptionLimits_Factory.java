/*
 * Builds SetConsumptionLimits instances for Dagger. Each get call takes an executor, a main thread
 * and a repository from the providers, constructs the interactor with them, and then runs the
 * members injector on the result. The static create method is equivalent to calling the
 * constructor with the same four arguments.
 */
package com.melbelia.domain.interactor.limit;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetConsumptionLimits_Factory implements Factory<SetConsumptionLimits> {
  /**
   * This injector runs after the constructor, so field injection can overwrite or add to what the
   * constructor set.
   */
  private final MembersInjector<SetConsumptionLimits> setConsumptionLimitsMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public SetConsumptionLimits_Factory(
      MembersInjector<SetConsumptionLimits> setConsumptionLimitsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.setConsumptionLimitsMembersInjector = setConsumptionLimitsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public SetConsumptionLimits get() {
    // Every call builds a new interactor, so callers do not share the stored limit name or
    // listener unless the binding itself caches the instance.
    return MembersInjectors.injectMembers(
        setConsumptionLimitsMembersInjector,
        new SetConsumptionLimits(
            threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get()));
  }

  /**
   * Returns a new factory on every call and keeps no state beyond the four arguments.
   */
  public static Factory<SetConsumptionLimits> create(
      MembersInjector<SetConsumptionLimits> setConsumptionLimitsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new SetConsumptionLimits_Factory(
        setConsumptionLimitsMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider);
  }
}
