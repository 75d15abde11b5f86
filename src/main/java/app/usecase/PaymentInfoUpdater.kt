package app.usecase

import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription

/**
 * Counterpart of BankAccountUpdater, taking PaymentMethod.CreditCard instead.
 */
interface PaymentInfoUpdater {
    suspend fun updatePaymentInfo(subscription: Subscription, creditCard: PaymentMethod.CreditCard): Boolean
}
