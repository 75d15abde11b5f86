/*
 * Builds DoLogoutUseCase instances for Dagger. get() takes the thread executor, main thread and
 * repository from their providers, constructs the use case with them in that order, and runs the
 * members injector on the result before returning it. create() is a static shortcut that only
 * wraps its arguments in a new factory. The factory holds nothing but the injector and the three
 * providers.
 */
package com.melbelia.domain.interactor.home;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DoLogoutUseCase_Factory implements Factory<DoLogoutUseCase> {
  private final MembersInjector<DoLogoutUseCase> doLogoutUseCaseMembersInjector;

  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Despite its name, this holds the MainThread provider, whose value becomes the constructor's
   * second argument.
   */
  private final javax.inject.Provider<MainThread> postExecutionThreadProvider;

  private final javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public DoLogoutUseCase_Factory(
      MembersInjector<DoLogoutUseCase> doLogoutUseCaseMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> postExecutionThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.doLogoutUseCaseMembersInjector = doLogoutUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  /**
   * Calls each provider again on every get(), so each call yields a distinct DoLogoutUseCase with
   * its own listener field.
   */
  @Override
  public DoLogoutUseCase get() {
    return MembersInjectors.injectMembers(
        doLogoutUseCaseMembersInjector,
        new DoLogoutUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, exposed through the Factory interface.
   */
  public static Factory<DoLogoutUseCase> create(
      MembersInjector<DoLogoutUseCase> doLogoutUseCaseMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> postExecutionThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new DoLogoutUseCase_Factory(
        doLogoutUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider);
  }
}
