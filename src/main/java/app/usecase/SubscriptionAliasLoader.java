package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface SubscriptionAliasLoader {
    /**
     * Has the same shape as SubscriptionAliasStore.getString.
     */
    Object loadSubscriptionAlias(Subscription subscription, Continuation<? super String> continuation);
}
