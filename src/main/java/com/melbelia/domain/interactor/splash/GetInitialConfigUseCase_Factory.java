/*
 * Dagger factory that produces a GetInitialConfigUseCase each time get is called. It holds a
 * members injector and three providers: a thread executor, a main-thread poster and a
 * MelbeliaRepository. get builds the use case from fresh provider values, then passes it through
 * the injector before returning it. create only wraps the same arguments in a new factory.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetInitialConfigUseCase_Factory implements Factory<GetInitialConfigUseCase> {
  /**
   * This injector is applied to the constructed object, after the constructor has run.
   */
  private final MembersInjector<GetInitialConfigUseCase> getInitialConfigUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public GetInitialConfigUseCase_Factory(
      MembersInjector<GetInitialConfigUseCase> getInitialConfigUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.getInitialConfigUseCaseMembersInjector = getInitialConfigUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public GetInitialConfigUseCase get() {
    // The argument order matches the use case's constructor: executor, main thread, repository. No
    // instance is cached, so each caller gets its own listener field.
    return MembersInjectors.injectMembers(
        getInitialConfigUseCaseMembersInjector,
        new GetInitialConfigUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get()));
  }

  /**
   * This static method is equivalent to calling the public constructor with the same four
   * arguments.
   */
  public static Factory<GetInitialConfigUseCase> create(
      MembersInjector<GetInitialConfigUseCase> getInitialConfigUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new GetInitialConfigUseCase_Factory(
        getInitialConfigUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider);
  }
}
