package app.usecase

import melbelia.entity.Subscription

interface LimitWarningUpdater {
    /**
     * The order is limitName, then limitValue, then Subscription; limitName is a free String.
     */
    suspend fun updateLimitWarningStatus(limitName: String, limitValue: Int, subscription: Subscription): Boolean
}
