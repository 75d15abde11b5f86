/*
 * Builds GetInstallments instances for Dagger. get() takes the thread executor, main thread and
 * repository from their providers, passes them in that order to the constructor, and runs the
 * members injector on the new interactor before returning it. create() only wraps its four
 * arguments in a new factory. The factory holds no state besides the injector and the providers.
 */
package com.melbelia.domain.interactor.installments;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetInstallments_Factory implements Factory<GetInstallments> {
  private final MembersInjector<GetInstallments> getInstallmentsMembersInjector;

  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

  private final javax.inject.Provider<MainThread> mainThreadProvider;

  private final javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public GetInstallments_Factory(
      MembersInjector<GetInstallments> getInstallmentsMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> mainThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.getInstallmentsMembersInjector = getInstallmentsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  /**
   * Each call creates a distinct GetInstallments, so the msisdn and listener stored on one do not
   * affect another.
   */
  @Override
  public GetInstallments get() {
    return MembersInjectors.injectMembers(
        getInstallmentsMembersInjector,
        new GetInstallments(
            threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor with the same argument order; nothing is validated until
   * get() uses the providers.
   */
  public static Factory<GetInstallments> create(
      MembersInjector<GetInstallments> getInstallmentsMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> mainThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new GetInstallments_Factory(
        getInstallmentsMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider);
  }
}
