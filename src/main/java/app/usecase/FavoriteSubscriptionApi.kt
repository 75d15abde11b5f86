package app.usecase

import kotlinx.coroutines.flow.Flow

interface FavoriteSubscriptionApi {
    /**
     * Returns Flow directly with no continuation, keyed by the same customer id as the save call.
     */
    fun getFavoriteSubscription(customerId: String): Flow<String?>

    suspend fun saveFavoriteSubscription(customerId: String, subscriptionId: String)
}
