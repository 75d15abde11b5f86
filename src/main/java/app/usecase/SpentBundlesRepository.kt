package app.usecase

import melbelia.entity.SpentBundle
import melbelia.entity.Subscription

/**
 * Spent bundles are listed per Subscription.
 */
interface SpentBundlesRepository {
    suspend fun getSpentBundles(subscription: Subscription): List<SpentBundle>
}
