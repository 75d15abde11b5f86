/*
 * Builds GetConsumptionByCycle instances for Dagger. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get() asks every provider for a value, calls the
 * constructor, then runs member injection on the new object. The factory keeps only these final
 * references, so each get() returns a new GetConsumptionByCycle, though the dependencies inside it
 * may be shared if the providers return shared objects.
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

public final class GetConsumptionByCycle_Factory implements Factory<GetConsumptionByCycle> {
  private final MembersInjector<GetConsumptionByCycle> getConsumptionByCycleMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  /**
   * Despite its name, this provider supplies the MainThread, which fills the constructor's second
   * argument.
   */
  private final Provider<MainThread> postExecutionThreadProvider;
  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  /**
   * The constructor only stores the references; no provider is queried until get() runs, so
   * dependencies are resolved separately for each instance built.
   */
  public GetConsumptionByCycle_Factory(
      MembersInjector<GetConsumptionByCycle> getConsumptionByCycleMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    this.getConsumptionByCycleMembersInjector = getConsumptionByCycleMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
  }

  @Override
  public GetConsumptionByCycle get() {
    // Provider values go in by position, in constructor order: thread executor, main thread,
    // MelbeliaRepository, ConsumptionRepository. Member injection runs only after the constructor
    // returns, so injected members are unset while the constructor runs.
    return MembersInjectors.injectMembers(getConsumptionByCycleMembersInjector, new GetConsumptionByCycle(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), melbeliaRepositoryProvider.get(), consumptionRepositoryProvider.get()));
  }

  /**
   * create does nothing beyond calling the constructor with the same arguments in the same order,
   * and returns the result typed as the Factory interface.
   */
  public static Factory<GetConsumptionByCycle> create(
      MembersInjector<GetConsumptionByCycle> getConsumptionByCycleMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    return new GetConsumptionByCycle_Factory(getConsumptionByCycleMembersInjector, threadExecutorProvider, postExecutionThreadProvider, melbeliaRepositoryProvider, consumptionRepositoryProvider);
  }
}
