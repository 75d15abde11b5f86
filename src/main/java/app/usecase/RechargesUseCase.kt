/*
 * Passes a subscription and its bank-account payment method to RechargesRepository.updateIBAN
 * inside the inherited bg block, returning the repository's Boolean unchanged.
 */
package app.usecase

import melbelia.data.repository.RechargesRepository
import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RechargesUseCase(private val rechargesRepository: RechargesRepository): AppUseCase(), BankAccountUpdater {
    override suspend fun updateIBAN(subscription: Subscription, paymentMethod: PaymentMethod.BankAccount): Boolean = bg {
        rechargesRepository.updateIBAN(subscription, paymentMethod)
    }
}
