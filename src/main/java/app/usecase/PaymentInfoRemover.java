package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface PaymentInfoRemover {
    /**
     * Deletes per Subscription and reports a Boolean.
     */
    Object deletePaymentInfo(Subscription subscription, Continuation<? super Boolean> continuation);
}
