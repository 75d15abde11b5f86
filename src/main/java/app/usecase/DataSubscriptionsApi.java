package app.usecase;

import melbelia.entity.DataSubscriptions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import D6.f_2;

public interface DataSubscriptionsApi {
    /**
     * Not suspending: this returns an f_2 directly, while the delete and save calls take a
     * continuation.
     */
    f_2 getDataSubscriptions(long id);

    Object deleteAllDataSubscriptions(Continuation<? super Unit> continuation);

    Object deleteDataSubscriptions(DataSubscriptions dataSubscriptions, Continuation<? super Unit> continuation);

    Object saveDataSubscriptions(DataSubscriptions dataSubscriptions, Continuation<? super Unit> continuation);
}
