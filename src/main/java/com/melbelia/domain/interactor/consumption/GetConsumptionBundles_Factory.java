/*
 * Creates GetConsumptionBundles instances for Dagger from six inputs: a members injector, plus
 * providers for the thread executor, main thread, main repository, consumption repository and
 * mapper. Each get call fetches one value from every provider, builds a new interactor and injects
 * its members before returning it. create just stores the providers in a new factory.
 */
package com.melbelia.domain.interactor.consumption;

import com.melbelia.data.repository.melbelia.ConsumptionRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.bean.consumption.mapper.ConsumptionByCycleBoMapper;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetConsumptionBundles_Factory implements Factory<GetConsumptionBundles> {
  private final MembersInjector<GetConsumptionBundles> getConsumptionBundlesMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Supplies the MainThread that receives posted results; it fills the constructor's mainThread
   * parameter.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  /**
   * Provides the mapper that turns the first fetched consumption item into the business object.
   */
  private final Provider<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperProvider;

  public GetConsumptionBundles_Factory(
      MembersInjector<GetConsumptionBundles> getConsumptionBundlesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider,
      Provider<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperProvider) {
    this.getConsumptionBundlesMembersInjector = getConsumptionBundlesMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
    this.consumptionByCycleBoMapperProvider = consumptionByCycleBoMapperProvider;
  }

  @Override
  public GetConsumptionBundles get() {
    // The constructor then wraps the provided consumption repository with the NETWORK_FIRST
    // policy, so the provider's value is not used directly.
    return MembersInjectors.injectMembers(
        getConsumptionBundlesMembersInjector,
        new GetConsumptionBundles(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            consumptionRepositoryProvider.get(),
            consumptionByCycleBoMapperProvider.get()));
  }

  /**
   * Takes the providers in the same order as the constructor and resolves none of them until get
   * runs.
   */
  public static Factory<GetConsumptionBundles> create(
      MembersInjector<GetConsumptionBundles> getConsumptionBundlesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider,
      Provider<ConsumptionByCycleBoMapper> consumptionByCycleBoMapperProvider) {
    return new GetConsumptionBundles_Factory(
        getConsumptionBundlesMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        consumptionRepositoryProvider,
        consumptionByCycleBoMapperProvider);
  }
}
