/*
 * Builds GetVoiceCalls instances for Dagger. It stores a MembersInjector and a Provider for each
 * of the four constructor dependencies. Each get() calls every provider, builds a new
 * GetVoiceCalls, and returns it after member injection. create wraps the constructor, and no
 * provider is used until get() runs.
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

public final class GetVoiceCalls_Factory implements Factory<GetVoiceCalls> {
  /**
   * Runs after the GetVoiceCalls constructor returns, on the instance it produced.
   */
  private final MembersInjector<GetVoiceCalls> getVoiceCallsMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<MainThread> mainThreadProvider;
  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  public GetVoiceCalls_Factory(
      MembersInjector<GetVoiceCalls> getVoiceCallsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    this.getVoiceCallsMembersInjector = getVoiceCallsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
  }

  @Override
  public GetVoiceCalls get() {
    // Each call returns a new GetVoiceCalls, so callers do not share its staged request fields.
    // Provider order follows the constructor: executor, main thread, MelbeliaRepository,
    // ConsumptionRepository.
    return MembersInjectors.injectMembers(getVoiceCallsMembersInjector, new GetVoiceCalls(
        threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get(), consumptionRepositoryProvider.get()));
  }

  /**
   * Returns a new GetVoiceCalls_Factory as a Factory, forwarding the injector and the four
   * providers in constructor order.
   */
  public static Factory<GetVoiceCalls> create(
      MembersInjector<GetVoiceCalls> getVoiceCallsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<ConsumptionRepository> consumptionRepositoryProvider) {
    return new GetVoiceCalls_Factory(getVoiceCallsMembersInjector, threadExecutorProvider, mainThreadProvider, melbeliaRepositoryProvider, consumptionRepositoryProvider);
  }
}
