package app.usecase

import melbelia.entity.Bond
import melbelia.entity.Subscription

interface BundleDeactivationRepository {
    /**
     * Takes the same arguments as BundleActivationRepository.activateBundleList.
     */
    suspend fun deactivateBundleList(subscription: Subscription, bonds: List<Bond>): Boolean
}
