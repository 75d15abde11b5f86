/*
 * Builds GetDataDaily instances for Dagger. It keeps a MembersInjector and one Provider for each
 * of the four constructor arguments. Each get() pulls one value from every provider, constructs
 * the interactor and then applies member injection. create is a static wrapper around the
 * constructor, and no provider is touched until get() is called.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDataDaily_Factory implements Factory<GetDataDaily> {
  /**
   * This injector is applied to each new GetDataDaily after construction to fill any injected
   * fields or methods.
   */
  private final MembersInjector<GetDataDaily> getDataDailyMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  public GetDataDaily_Factory(
      MembersInjector<GetDataDaily> getDataDailyMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    this.getDataDailyMembersInjector = getDataDailyMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
  }

  @Override
  public GetDataDaily get() {
    // Provider values must follow GetDataDaily's constructor order: thread executor, main thread,
    // MelbeliaRepository, ConsumptionRepository. Each call builds a new interactor, so every
    // caller gets its own request fields and listener.
    return MembersInjectors.injectMembers(getDataDailyMembersInjector, new GetDataDaily(
        threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get(), consumptionRepositoryProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface, passing the five arguments through in
   * constructor order.
   */
  public static Factory<GetDataDaily> create(
      MembersInjector<GetDataDaily> getDataDailyMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    return new GetDataDaily_Factory(getDataDailyMembersInjector, threadExecutorProvider, mainThreadProvider, melbeliaRepositoryProvider, consumptionRepositoryProvider);
  }
}
