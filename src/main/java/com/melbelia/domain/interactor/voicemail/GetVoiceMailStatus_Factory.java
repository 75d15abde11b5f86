/*
 * Dagger factory that builds a new GetVoiceMailStatus on each get call. It takes an instance from
 * each provider, passes them to the constructor in the order executor, main thread, repository,
 * and then runs members injection on the new object. create is a static entry point that wraps the
 * same four arguments. The class keeps no state other than the injector and the providers it was
 * given.
 */
package com.melbelia.domain.interactor.voicemail;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetVoiceMailStatus_Factory implements Factory<GetVoiceMailStatus> {
  /**
   * Runs after construction, so any injected members are filled in only once the constructor has
   * finished.
   */
  private final MembersInjector<GetVoiceMailStatus> getVoiceMailStatusMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public GetVoiceMailStatus_Factory(
      MembersInjector<GetVoiceMailStatus> getVoiceMailStatusMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.getVoiceMailStatusMembersInjector = getVoiceMailStatusMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public GetVoiceMailStatus get() {
    // Each provider is read again on every call, so the objects passed in are whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        getVoiceMailStatusMembersInjector,
        new GetVoiceMailStatus(
            threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<GetVoiceMailStatus> create(
      MembersInjector<GetVoiceMailStatus> getVoiceMailStatusMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new GetVoiceMailStatus_Factory(
        getVoiceMailStatusMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider);
  }
}
