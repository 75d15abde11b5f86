package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.PaymentInfo;
import melbelia.entity.Subscription;

/**
 * Payment info is looked up per Subscription.
 */
public interface PaymentInfoRepository2 {
    Object getPaymentInfo(Subscription subscription, Continuation<? super PaymentInfo> continuation);
}
