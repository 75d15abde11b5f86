package app.usecase

import melbelia.entity.BundlesGroup
import melbelia.entity.Subscription

interface ExtraBundlesApi {
    /**
     * Returns bundles already grouped as BundlesGroup for one subscription.
     */
    suspend fun getExtraBundleList(subscription: Subscription): List<BundlesGroup>
}
