package app.usecase

import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.BundlesHiringCombo
import melbelia.entity.BundlesHiringMobiles
import melbelia.entity.FibersHiring
import melbelia.entity.SubscriptionLiteDomain
import melbelia.entity.UserSubscriptions

/**
 * Only getAvailableMobiles takes an id; the other offer queries take no subscription argument.
 */
interface AvailableOffersRepository {
    suspend fun getAvailableCombo(): BundlesHiringCombo

    suspend fun getAvailableFibers(): FibersHiring

    suspend fun getAvailableMobiles(id: String): BundlesHiringMobiles

    /**
     * Has the same signature as SecureTokenRepository.getSecureToken.
     */
    suspend fun getSecureToken(): TokenOneUse

    suspend fun getSubscriptions(): UserSubscriptions

    /**
     * The Lite variant yields a list of SubscriptionLiteDomain rather than UserSubscriptions.
     */
    suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain>
}
