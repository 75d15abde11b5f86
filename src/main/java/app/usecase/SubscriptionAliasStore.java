package app.usecase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface SubscriptionAliasStore {
    /**
     * getString has the same shape as SubscriptionAliasLoader.loadSubscriptionAlias.
     */
    Object getString(Subscription subscription, Continuation<? super String> continuation);

    Object saveAlias(Subscription subscription, String alias, Continuation<? super Unit> continuation);
}
