/*
 * Builds GetMessages instances for Dagger. The factory stores a MembersInjector and four
 * Providers, matching GetMessages' constructor. Each get() resolves every provider once,
 * constructs a new GetMessages, and runs member injection on it before returning. create only
 * forwards its arguments to the constructor.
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

public final class GetMessages_Factory implements Factory<GetMessages> {
  /**
   * Applied after construction, so anything it injects is not yet set while GetMessages'
   * constructor runs.
   */
  private final MembersInjector<GetMessages> getMessagesMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  public GetMessages_Factory(
      MembersInjector<GetMessages> getMessagesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    this.getMessagesMembersInjector = getMessagesMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
  }

  @Override
  public GetMessages get() {
    // Argument order here must match the GetMessages constructor: executor, main thread,
    // MelbeliaRepository, ConsumptionRepository. Swapping the two repository providers would no
    // longer type-check, but a reordering within the same type would not be caught.
    return MembersInjectors.injectMembers(getMessagesMembersInjector, new GetMessages(
        threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get(), consumptionRepositoryProvider.get()));
  }

  /**
   * Static entry point that returns a new factory under the Factory interface type, with arguments
   * in constructor order.
   */
  public static Factory<GetMessages> create(
      MembersInjector<GetMessages> getMessagesMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    return new GetMessages_Factory(getMessagesMembersInjector, threadExecutorProvider, mainThreadProvider, melbeliaRepositoryProvider, consumptionRepositoryProvider);
  }
}
