package app.usecase

import melbelia.entity.Bundles
import melbelia.entity.Subscription

/**
 * The plain and Postpaid variants share one signature, so callers choose by method name.
 */
interface RateBundleRepository {
    suspend fun getRateBundleList(subscription: Subscription): Bundles

    suspend fun getRateBundleListPostpaid(subscription: Subscription): Bundles
}
