package app.usecase

import melbelia.entity.Subscription

interface SubscriptionAliasStore {
    /**
     * getString has the same shape as SubscriptionAliasLoader.loadSubscriptionAlias.
     */
    suspend fun getString(subscription: Subscription): String

    suspend fun saveAlias(subscription: Subscription, alias: String)
}
