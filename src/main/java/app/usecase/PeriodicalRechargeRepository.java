package app.usecase;

import kotlin.coroutines.Continuation;

public interface PeriodicalRechargeRepository {
    /**
     * Disabling is keyed by a String id, not by a Subscription.
     */
    Object disablePeriodicalRecharge(String id, Continuation<? super Boolean> continuation);
}
