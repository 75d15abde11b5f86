package app.usecase

import melbelia.entity.Bond
import melbelia.entity.Subscription

interface BundleActivationRepository {
    /**
     * Activates a batch of Bond values for one Subscription and reports one Boolean.
     */
    suspend fun activateBundleList(subscription: Subscription, bonds: List<Bond>): Boolean
}
