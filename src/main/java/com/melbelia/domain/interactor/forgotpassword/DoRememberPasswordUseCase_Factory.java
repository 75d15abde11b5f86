/*
 * Builds DoRememberPasswordUseCase instances for Dagger. get() asks each of the three providers
 * for a value and passes them to the use case's constructor in the order thread executor, main
 * thread, repository. It then runs the members injector on the new object before returning it.
 * create() only wraps its four arguments in a new factory, and the factory keeps no state besides
 * the injector and the providers.
 */
package com.melbelia.domain.interactor.forgotpassword;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DoRememberPasswordUseCase_Factory implements Factory<DoRememberPasswordUseCase> {
  private final MembersInjector<DoRememberPasswordUseCase>
      doRememberPasswordUseCaseMembersInjector;

  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Despite its name, this supplies the MainThread that the use case uses to post results to its
   * listener.
   */
  private final javax.inject.Provider<MainThread> postExecutionThreadProvider;

  private final javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public DoRememberPasswordUseCase_Factory(
      MembersInjector<DoRememberPasswordUseCase> doRememberPasswordUseCaseMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> postExecutionThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.doRememberPasswordUseCaseMembersInjector = doRememberPasswordUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  /**
   * Returns a new use case on every call, each with its own stored request fields; whether the
   * executor, main thread and repository are shared depends on how their providers are bound.
   */
  @Override
  public DoRememberPasswordUseCase get() {
    return MembersInjectors.injectMembers(
        doRememberPasswordUseCaseMembersInjector,
        new DoRememberPasswordUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor with the same argument order; it checks nothing, so a
   * null provider fails only when get() calls it.
   */
  public static Factory<DoRememberPasswordUseCase> create(
      MembersInjector<DoRememberPasswordUseCase> doRememberPasswordUseCaseMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> postExecutionThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new DoRememberPasswordUseCase_Factory(
        doRememberPasswordUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider);
  }
}
