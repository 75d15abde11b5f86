package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface RechargeRepository {
    /**
     * The three trailing Strings share a type, so their order must match the implementation.
     */
    Object makeRecharge(Subscription subscription, int amount, String first, String second, String third, Continuation<? super Boolean> continuation);
}
