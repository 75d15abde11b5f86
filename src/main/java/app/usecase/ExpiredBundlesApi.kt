package app.usecase

import melbelia.entity.ExpiredBundle
import melbelia.entity.Subscription

interface ExpiredBundlesApi {
    /**
     * Results cover only the subscription the caller passes in.
     */
    suspend fun getExpiredBundles(subscription: Subscription): List<ExpiredBundle>
}
