/*
 * Implements AvailableOffersRepository by passing each call through bg to HiringRepository and
 * returning its result. getSubscriptions is the only method that changes the data before returning
 * it.
 */
package app.usecase

import melbelia.data.repository.HiringRepository
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.BundlesHiringCombo
import melbelia.entity.BundlesHiringMobiles
import melbelia.entity.FibersHiring
import melbelia.entity.SubscriptionLiteDomain
import melbelia.entity.UserSubscriptions
import melbelia.entity.base.AppUseCase

internal class HiringUseCase(
    private val hiringRepository: HiringRepository
) : AppUseCase(), AvailableOffersRepository {
    override suspend fun getSecureToken(): TokenOneUse = bg { hiringRepository.getSecureToken() }

    // internet subscriptions with an address use it as their alias
    override suspend fun getSubscriptions(): UserSubscriptions = bg {
        // also returns the same UserSubscriptions it received, so callers get the instances whose
        // aliases were changed in the loop.
        hiringRepository.getSubscriptions().also {
            it.subscriptions.forEach {  subscription ->
                if (subscription.isInternet && !subscription.address.isNullOrEmpty()){
                    // A null or empty address keeps the existing alias, and non-internet
                    // subscriptions are never changed.
                    subscription.alias = subscription.address
                }
            }
        }
    }

    /**
     * The lite list gets no alias adjustment, so internet entries there keep the alias the
     * repository returned.
     */
    override suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain> = bg { hiringRepository.getSubscriptionsLite() }

    override suspend fun getAvailableCombo(): BundlesHiringCombo = bg { hiringRepository.getAvailableCombo() }

    override suspend fun getAvailableMobiles(phoneNumber: String): BundlesHiringMobiles = bg { hiringRepository.getAvailableMobiles(phoneNumber) }

    override suspend fun getAvailableFibers(): FibersHiring = bg { hiringRepository.getAvailableFibers() }
}
