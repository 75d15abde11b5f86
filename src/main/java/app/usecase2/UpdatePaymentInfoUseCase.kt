/*
 * Updates a subscription's payment information with a credit-card payment method only, by calling
 * the recharges repository inside bg and returning its Boolean result.
 */
package app.usecase2

import app.usecase.PaymentInfoUpdater
import melbelia.data.repository.RechargesRepository
import melbelia.entity.PaymentMethod
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class UpdatePaymentInfoUseCase(private val repository: RechargesRepository) : AppUseCase(), PaymentInfoUpdater {

    override suspend fun updatePaymentInfo(subscription: Subscription, paymentMethod: PaymentMethod.CreditCard): Boolean =
        bg { repository.updatePaymentInfo(subscription, paymentMethod) }

}
