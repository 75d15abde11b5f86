/*
 * Dagger factory that assembles a GetSubscriptions from five providers and a members injector. get
 * draws each dependency from its provider at call time. It builds the use case through its
 * constructor and passes the result through the injector before returning it. create is a static
 * shortcut with the same parameters as the public constructor. No instance is reused, so each get
 * yields an independent use case.
 */
package com.melbelia.domain.interactor.subscription;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.data.repository.melbelia.SubscriptionRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;
import com.melbelia.domain.repository.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSubscriptions_Factory implements Factory<GetSubscriptions> {
  /**
   * The injector receives the already constructed use case, so field injection cannot affect the
   * constructor's choice of repository.
   */
  private final MembersInjector<GetSubscriptions> getSubscriptionsMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<MainThread> postExecutionThreadProvider;

  private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

  /**
   * This provider supplies the repository as injected. The use case's constructor swaps it for the
   * DATABASE_FIRST instance returned by withPolicy.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * All six arguments are stored as given, and providers are only queried later, inside get.
   */
  public GetSubscriptions_Factory(
      MembersInjector<GetSubscriptions> getSubscriptionsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.getSubscriptionsMembersInjector = getSubscriptionsMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  /**
   * Arguments follow the constructor's order: executor, main thread, MelbeliaRepository,
   * SubscriptionRepository, preferences. The constructor applies the repository policy before
   * member injection runs.
   */
  @Override
  public GetSubscriptions get() {
    // Building a new object per call gives each caller its own weak listener reference and
    // showContactName flag.
    return MembersInjectors.injectMembers(
        getSubscriptionsMembersInjector,
        new GetSubscriptions(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            melbeliaRepositoryProvider.get(),
            subscriptionRepositoryProvider.get(),
            preferenceRepositoryProvider.get()));
  }

  /**
   * This factory method creates a new GetSubscriptions_Factory each time and caches nothing.
   */
  public static Factory<GetSubscriptions> create(
      MembersInjector<GetSubscriptions> getSubscriptionsMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<MainThread> postExecutionThreadProvider,
      Provider<MelbeliaRepository> melbeliaRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new GetSubscriptions_Factory(
        getSubscriptionsMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        melbeliaRepositoryProvider,
        subscriptionRepositoryProvider,
        preferenceRepositoryProvider);
  }
}
