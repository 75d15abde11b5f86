package app.usecase

import melbelia.entity.Bond
import melbelia.entity.Subscription

interface BundleListRepository {
    /**
     * The result list is typed as extending Bond, so callers read it but cannot add to it.
     */
    suspend fun getBundleList(subscription: Subscription): List<Bond>
}
