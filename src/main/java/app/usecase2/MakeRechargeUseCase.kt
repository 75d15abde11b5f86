/*
 * Implements RechargeRepository.makeRecharge by passing the subscription, amount, type, day and
 * threshold straight to RechargesRepository.makeAutomaticRecharge inside bg, and returns its
 * Boolean result. Nothing is checked or converted here.
 */
package app.usecase2

import app.usecase.RechargeRepository
import melbelia.data.repository.RechargesRepository
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class MakeRechargeUseCase(
    private val rechargesRepository: RechargesRepository
) : AppUseCase(), RechargeRepository {
    override suspend fun makeRecharge(
        subscription: Subscription,
        amount: Int,
        type: String,
        day: String,
        threshold: String
    ): Boolean {
        return bg {
            rechargesRepository.makeAutomaticRecharge(subscription, amount, type, day, threshold)
        }
    }
}
