package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.PaymentMethod;
import melbelia.entity.Subscription;

/**
 * Takes PaymentMethod.BankAccount; cards go through CreditCardUpdater.
 */
public interface BankAccountUpdater {
    Object updateIBAN(Subscription subscription, PaymentMethod.BankAccount bankAccount, Continuation<? super Boolean> continuation);
}
