package app.usecase

import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription

/**
 * Takes PaymentMethod.BankAccount; cards go through PaymentInfoUpdater.
 */
interface BankAccountUpdater {
    suspend fun updateIBAN(subscription: Subscription, bankAccount: PaymentMethod.BankAccount): Boolean
}
