package app.usecase

interface PeriodicalRechargeRepository {
    /**
     * Disabling is keyed by a String id, not by a Subscription.
     */
    suspend fun disablePeriodicalRecharge(id: String): Boolean
}
