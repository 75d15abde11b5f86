package app.usecase

import melbelia.entity.Subscription

interface LimitWarningUpdater {
    /**
     * The order is status, then limit, then Subscription; status is a free String.
     */
    suspend fun updateLimitWarningStatus(status: String, limit: Int, subscription: Subscription): Boolean
}
