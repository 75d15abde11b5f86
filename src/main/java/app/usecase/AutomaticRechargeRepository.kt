package app.usecase

import melbelia.entity.Recharge
import melbelia.entity.Subscription

interface AutomaticRechargeRepository {
    /**
     * Yields a single Recharge, unlike the list from RechargeHistoryRepository.
     */
    suspend fun getAutomaticRecharge(subscription: Subscription): Recharge
}
