/*
 * Removes the stored payment information of one subscription by calling the recharges repository
 * inside bg, then returns the repository's Boolean result.
 */
package app.usecase2

import app.usecase.PaymentInfoRemover
import melbelia.data.repository.RechargesRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class DeletePaymentInfoUseCase(private val repository: RechargesRepository) : AppUseCase(), PaymentInfoRemover {

    override suspend fun deletePaymentInfo(subscription: Subscription): Boolean =
        bg { repository.deletePaymentInfo(subscription) }
}
