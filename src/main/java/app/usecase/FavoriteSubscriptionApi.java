package app.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import D6.f_2;

public interface FavoriteSubscriptionApi {
    /**
     * Returns f_2 directly with no continuation, keyed by the same customer id as the save call.
     */
    f_2 getFavoriteSubscription(String customerId);

    Object saveFavoriteSubscription(String customerId, String subscriptionId, Continuation<? super Unit> continuation);
}
