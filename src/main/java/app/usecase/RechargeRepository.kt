package app.usecase

import melbelia.entity.Subscription

interface RechargeRepository {
    /**
     * The three trailing Strings share a type, so their order must match the implementation.
     */
    suspend fun makeRecharge(subscription: Subscription, amount: Int, type: String, day: String, threshold: String): Boolean
}
