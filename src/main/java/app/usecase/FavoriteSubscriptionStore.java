package app.usecase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface FavoriteSubscriptionStore {
    /**
     * Takes a whole Subscription, while FavoriteSubscriptionLoader reads back only a String.
     */
    Object saveFavoriteSubscriptionId(Subscription subscription, Continuation<? super Unit> continuation);
}
