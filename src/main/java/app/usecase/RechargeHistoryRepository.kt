package app.usecase

import melbelia.entity.Recharge
import melbelia.entity.Subscription

/**
 * Recharge history is read per Subscription as a list.
 */
interface RechargeHistoryRepository {
    suspend fun getRechargeHistory(subscription: Subscription): List<Recharge>
}
