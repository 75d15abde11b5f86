package app.usecase

import melbelia.entity.Subscription

interface FavoriteSubscriptionStore {
    /**
     * Takes a whole Subscription, while FavoriteSubscriptionLoader reads back only a String.
     */
    suspend fun saveFavoriteSubscriptionId(subscription: Subscription)
}
