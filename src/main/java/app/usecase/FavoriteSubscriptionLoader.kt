package app.usecase

interface FavoriteSubscriptionLoader {
    /**
     * Returns a String id, while FavoriteSubscriptionStore takes a whole Subscription.
     */
    suspend fun loadFavoriteSubscriptionId(): String?
}
