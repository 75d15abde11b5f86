/*
 * Dagger factory that assembles a DoAutologinUseCase on demand. get pulls a thread executor, a
 * main-thread poster and a MelbeliaRepository from their providers and constructs the use case. It
 * then runs the members injector on the new instance before returning it. create is a static entry
 * point that only wraps its four arguments in a new factory.
 */
package com.melbelia.domain.interactor.splash;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoAutologinUseCase_Factory implements Factory<DoAutologinUseCase> {
  /**
   * This injector runs after the constructor, so any injected fields are filled only once
   * construction has finished.
   */
  private final MembersInjector<DoAutologinUseCase> doAutologinUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public DoAutologinUseCase_Factory(
      MembersInjector<DoAutologinUseCase> doAutologinUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.doAutologinUseCaseMembersInjector = doAutologinUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  @Override
  public DoAutologinUseCase get() {
    // The providers are read in constructor order: executor, main thread, repository. Each get
    // returns a new use case, so a listener stored on one instance does not reach another.
    return MembersInjectors.injectMembers(
        doAutologinUseCaseMembersInjector,
        new DoAutologinUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get()));
  }

  /**
   * This static method and the public constructor take the same four arguments in the same order.
   */
  public static Factory<DoAutologinUseCase> create(
      MembersInjector<DoAutologinUseCase> doAutologinUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new DoAutologinUseCase_Factory(
        doAutologinUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider);
  }
}
