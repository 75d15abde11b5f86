/*
 * Dagger members injector that fills the pushTokenInteractor field of MelbeliaFirebaseIDService
 * from a provider of SetPushToken.
 */
package com.melbelia.presentation.common.service;

import com.melbelia.domain.interactor.push.SetPushToken;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MelbeliaFirebaseIDService_MembersInjector implements MembersInjector<MelbeliaFirebaseIDService> {
    private final Provider<SetPushToken> pushTokenInteractorProvider;

    public MelbeliaFirebaseIDService_MembersInjector(Provider<SetPushToken> pushTokenInteractorProvider) {
        this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    }

    public static MembersInjector<MelbeliaFirebaseIDService> create(Provider<SetPushToken> pushTokenInteractorProvider) {
        return new MelbeliaFirebaseIDService_MembersInjector(pushTokenInteractorProvider);
    }

    /**
     * Rejects a null instance with NullPointerException. The field is assigned directly, so it
     * must stay non-private.
     */
    @Override public void injectMembers(MelbeliaFirebaseIDService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.pushTokenInteractor = pushTokenInteractorProvider.get();
    }

    public static void injectPushTokenInteractor(MelbeliaFirebaseIDService instance, Provider<SetPushToken> pushTokenInteractorProvider) {
        // Static form of the same assignment, without the null check. Each call takes a fresh
        // value from the provider.
        instance.pushTokenInteractor = pushTokenInteractorProvider.get();
    }
}
