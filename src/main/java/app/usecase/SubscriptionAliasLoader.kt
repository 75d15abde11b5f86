package app.usecase

import melbelia.entity.Subscription

interface SubscriptionAliasLoader {
    /**
     * Has the same shape as SubscriptionAliasStore.getString.
     */
    suspend fun loadSubscriptionAlias(subscription: Subscription): String
}
