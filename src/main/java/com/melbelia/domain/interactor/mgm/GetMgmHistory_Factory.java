/*
 * Creates GetMgmHistory instances. get asks each of the three providers for one value and
 * constructs the interactor with them. It then runs the members injector on it before returning.
 * create is a static helper that returns a new factory over the same injector and providers.
 */
package com.melbelia.domain.interactor.mgm;

import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMgmHistory_Factory implements Factory<GetMgmHistory> {
    private final MembersInjector<GetMgmHistory> getMgmHistoryMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<MainThread> mainThreadProvider;
    private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;

    public GetMgmHistory_Factory(MembersInjector<GetMgmHistory> getMgmHistoryMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
        this.getMgmHistoryMembersInjector = getMgmHistoryMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
    }

    @Override
    public GetMgmHistory get() {
        // A new interactor is returned on every call, so a listener set on one instance never
        // receives results from another.
        return MembersInjectors.injectMembers(this.getMgmHistoryMembersInjector, new GetMgmHistory(this.threadExecutorProvider.get(), this.mainThreadProvider.get(), this.melbeliaRepositoryProvider.get()));
    }

    public static Factory<GetMgmHistory> create(MembersInjector<GetMgmHistory> getMgmHistoryMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> mainThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider) {
        return new GetMgmHistory_Factory(getMgmHistoryMembersInjector, threadExecutorProvider, mainThreadProvider, melbeliaRepositoryProvider);
    }
}
