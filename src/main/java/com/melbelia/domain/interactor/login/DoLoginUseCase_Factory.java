/*
 * Builds DoLoginUseCase instances for Dagger. Each get call draws an executor, a main thread and a
 * repository from the providers, constructs the use case, and then applies the members injector
 * before returning it. create builds the same factory statically.
 */
package com.melbelia.domain.interactor.login;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoLoginUseCase_Factory implements Factory<DoLoginUseCase> {
  private final MembersInjector<DoLoginUseCase> doLoginUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Despite the name, this provider supplies the MainThread that the use case posts its results
   * to.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public DoLoginUseCase_Factory(
      MembersInjector<DoLoginUseCase> doLoginUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.doLoginUseCaseMembersInjector = doLoginUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public DoLoginUseCase get() {
    // The providers are read on every call, so each login use case receives whatever instances its
    // bindings yield at that moment.
    return MembersInjectors.injectMembers(
        doLoginUseCaseMembersInjector,
        new DoLoginUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get()));
  }

  /**
   * Returns a new factory on every call, taking the same arguments as the constructor.
   */
  public static Factory<DoLoginUseCase> create(
      MembersInjector<DoLoginUseCase> doLoginUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new DoLoginUseCase_Factory(
        doLoginUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider);
  }
}
