/*
 * Builds GetMenu instances for Dagger. Each get call takes one value from each of the four
 * providers and passes them to the GetMenu constructor in parameter order. It then runs the
 * members injector on the new object before returning it. create is a static shortcut that wraps
 * the same five arguments in a new factory.
 */
package com.melbelia.domain.interactor.menu;

import com.melbelia.data.repository.melbelia.MenuRepository;
import com.melbelia.data.repository.melbelia.MelbeliaRepository;
import com.melbelia.domain.executor.MainThread;
import com.melbelia.domain.executor.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMenu_Factory implements Factory<GetMenu> {
    private final MembersInjector<GetMenu> getMenuMembersInjector;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    /**
     * Supplies the MainThread value that is passed as the second constructor argument.
     */
    private final Provider<MainThread> postExecutionThreadProvider;
    private final Provider<MelbeliaRepository> melbeliaRepositoryProvider;
    private final Provider<MenuRepository> menuRepositoryProvider;

    public GetMenu_Factory(MembersInjector<GetMenu> getMenuMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> postExecutionThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider) {
        this.getMenuMembersInjector = getMenuMembersInjector;
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.melbeliaRepositoryProvider = melbeliaRepositoryProvider;
        this.menuRepositoryProvider = menuRepositoryProvider;
    }

    @Override
    public GetMenu get() {
        // A new GetMenu is built on every call, so each caller gets its own listener and
        // subscription fields; whether the dependencies are shared depends on what each provider
        // returns.
        return MembersInjectors.injectMembers(this.getMenuMembersInjector, new GetMenu(this.threadExecutorProvider.get(), this.postExecutionThreadProvider.get(), this.melbeliaRepositoryProvider.get(), this.menuRepositoryProvider.get()));
    }

    public static Factory<GetMenu> create(MembersInjector<GetMenu> getMenuMembersInjector, Provider<ThreadExecutor> threadExecutorProvider, Provider<MainThread> postExecutionThreadProvider, Provider<MelbeliaRepository> melbeliaRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider) {
        return new GetMenu_Factory(getMenuMembersInjector, threadExecutorProvider, postExecutionThreadProvider, melbeliaRepositoryProvider, menuRepositoryProvider);
    }
}
