/*
 * Fetches payment information for a subscription from RechargesRepository inside bg and returns it
 * unchanged.
 */
package app.usecase2

import app.usecase.PaymentInfoRepository2
import melbelia.data.repository.RechargesRepository
import melbelia.entity.PaymentInfo
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RechargePaymentUseCaseImpl(private val rechargesRepository: RechargesRepository) : PaymentInfoRepository2,
    AppUseCase() {

    override suspend fun getPaymentInfo(subscription: Subscription): PaymentInfo {
        return bg { rechargesRepository.getPaymentInfo(subscription) }
    }
}
