/*
 * Returns a subscription's recharge history by forwarding it to RechargesRepository inside bg.
 */
package app.usecase2

import app.usecase.RechargeHistoryRepository
import melbelia.data.repository.RechargesRepository
import melbelia.entity.Recharge
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class RechargeHistoryUseCaseImpl(private val rechargesRepository: RechargesRepository) : RechargeHistoryRepository, AppUseCase() {
    override suspend fun getRechargeHistory(subscription: Subscription): List<Recharge> =
        bg { rechargesRepository.getRechargeHistory(subscription)}
}
