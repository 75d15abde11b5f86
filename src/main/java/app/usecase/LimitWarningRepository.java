package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface LimitWarningRepository {
    /**
     * The order is status, then limit, then Subscription; status is a free String.
     */
    Object updateLimitWarningStatus(String status, int limit, Subscription subscription, Continuation<? super Boolean> continuation);
}
