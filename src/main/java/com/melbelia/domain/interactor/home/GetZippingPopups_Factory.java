/*
 * Builds GetZippingPopups instances for Dagger. get() pulls a thread executor, a main thread and a
 * repository from the providers, constructs the interactor with them, and applies the members
 * injector before returning it. The constructor's @Named qualifier is not checked here: the
 * executor comes from whichever provider was passed in. create() only wraps its arguments in a new
 * factory.
 */
package com.melbelia.domain.interactor.home;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetZippingPopups_Factory implements Factory<GetZippingPopups> {
  private final MembersInjector<GetZippingPopups> getZippingPopupsMembersInjector;

  private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

  private final javax.inject.Provider<MainThread> mainThreadProvider;

  private final javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  public GetZippingPopups_Factory(
      MembersInjector<GetZippingPopups> getZippingPopupsMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> mainThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    this.getZippingPopupsMembersInjector = getZippingPopupsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
  }

  /**
   * Builds a new GetZippingPopups from fresh provider values on every call, then returns that same
   * injected object.
   */
  @Override
  public GetZippingPopups get() {
    return MembersInjectors.injectMembers(
        getZippingPopupsMembersInjector,
        new GetZippingPopups(
            threadExecutorProvider.get(), mainThreadProvider.get(), melbeliaRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface.
   */
  public static Factory<GetZippingPopups> create(
      MembersInjector<GetZippingPopups> getZippingPopupsMembersInjector,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<MainThread> mainThreadProvider,
      javax.inject.Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
    return new GetZippingPopups_Factory(
        getZippingPopupsMembersInjector,
        threadExecutorProvider,
        mainThreadProvider,
        melbeliaRepositoryProvider);
  }
}
