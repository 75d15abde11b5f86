/*
 * Dagger factory that builds a new GetSessionData on each get call. It holds a members injector
 * and four providers: thread executor, main thread, MelbeliaRepository and PreferenceRepository.
 * get reads each provider, constructs the interactor with those values and then runs members
 * injection on it. create is a static entry point that takes the same five arguments and returns
 * the constructor's result as the Factory interface. The class keeps no state beyond what it was
 * given.
 */
package com.melbelia.domain.interactor.webview;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.repository.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSessionData_Factory implements Factory<GetSessionData> {
  private final MembersInjector<GetSessionData> getSessionDataMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Supplies the MainThread instance that the interactor uses to post results; the provider's name
   * differs from the constructor parameter it fills.
   */
  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  /**
   * Supplies the preferences store that the session is read from; the other providers feed the
   * base class.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public GetSessionData_Factory(
      MembersInjector<GetSessionData> getSessionDataMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    // All five references are stored unchanged. A null provider would fail only later, when get
    // calls it.
    this.getSessionDataMembersInjector = getSessionDataMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public GetSessionData get() {
    // Argument order must match the constructor: executor, main thread, MelbeliaRepository,
    // PreferenceRepository. Members injection runs only after construction.
    return MembersInjectors.injectMembers(
        getSessionDataMembersInjector,
        new GetSessionData(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            preferenceRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor; the argument order here matches the constructor exactly.
   */
  public static Factory<GetSessionData> create(
      MembersInjector<GetSessionData> getSessionDataMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetSessionData_Factory(
        getSessionDataMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        preferenceRepositoryProvider);
  }
}
