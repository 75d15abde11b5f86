/*
 * Creates GetPendingOrders instances. get takes one value each from the thread executor, main
 * thread and repository providers and passes them to the constructor in that order. It then runs
 * the members injector on the result. create is a static helper that returns a new factory over
 * the given injector and providers.
 */
package com.melbelia.domain.interactor.pendingorders;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetPendingOrders_Factory implements Factory<GetPendingOrders> {
    private final MembersInjector<GetPendingOrders> getPendingOrdersMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

    public GetPendingOrders_Factory(MembersInjector<GetPendingOrders> getPendingOrdersMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
        this.getPendingOrdersMembersInjector = getPendingOrdersMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    }

    @Override
    public GetPendingOrders get() {
        // Every call builds a separate interactor, so the register date and listener stored on one
        // instance are never seen by another.
        return MembersInjectors.injectMembers(this.getPendingOrdersMembersInjector, new GetPendingOrders(this.threadExecutorProvider.get(), this.mainThreadProvider.get(), this.melbeliaRepositoryProvider.get()));
    }

    public static Factory<GetPendingOrders> create(MembersInjector<GetPendingOrders> getPendingOrdersMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
        return new GetPendingOrders_Factory(getPendingOrdersMembersInjector, threadExecutorProvider, mainThreadProvider, melbeliaRepositoryProvider);
    }
}
