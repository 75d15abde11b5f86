package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.PaymentMethod;
import melbelia.entity.Subscription;

/**
 * Counterpart of BankAccountUpdater, taking PaymentMethod.CreditCard instead.
 */
public interface CreditCardUpdater {
    Object updatePaymentInfo(Subscription subscription, PaymentMethod.CreditCard creditCard, Continuation<? super Boolean> continuation);
}
