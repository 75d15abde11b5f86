/*
 * Builds GetCharts instances for Dagger. Each get call asks every provider for a value, constructs
 * a new GetCharts with the four dependencies in constructor order, and passes it through the
 * members injector before returning it. create only wraps the given providers in a factory and
 * resolves nothing itself.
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

public final class GetCharts_Factory implements Factory<GetCharts> {
  /**
   * Applies field or method injection to each new instance after it is constructed.
   */
  private final MembersInjector<GetCharts> getChartsMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  public GetCharts_Factory(
      MembersInjector<GetCharts> getChartsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    this.getChartsMembersInjector = getChartsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
  }

  @Override
  public GetCharts get() {
    // Providers are called in the argument order of the GetCharts constructor. Each get returns a
    // distinct object, so state stored by getCharts is not shared between instances obtained
    // separately.
    return MembersInjectors.injectMembers(
        getChartsMembersInjector,
        new GetCharts(
            threadExecutorProvider.get(),
            mainThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            consumptionRepositoryProvider.get()));
  }

  /**
   * Takes the same providers as the constructor; no provider is invoked until get runs.
   */
  public static Factory<GetCharts> create(
      MembersInjector<GetCharts> getChartsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    return new GetCharts_Factory(
        getChartsMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider,
        consumptionRepositoryProvider);
  }
}
