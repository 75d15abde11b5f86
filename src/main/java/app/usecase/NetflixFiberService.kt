package app.usecase

import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.EmailAddressData
import melbelia.entity.NetflixAvailableFiber
import melbelia.entity.NetflixLinkAccount
import melbelia.entity.NetflixPlanDomain
import melbelia.entity.SubscriptionLiteDomain
import melbelia.entity.UserSubscriptions

/**
 * Operations for the Netflix feature and the fiber and mobile products it is combined with.
 */
interface NetflixFiberService {
    /**
     * Each method is a suspend function that returns its result when the call completes.
     */
    suspend fun getSubscriptions(): UserSubscriptions

    suspend fun getNetflixAvailableFibers(): List<NetflixAvailableFiber>

    suspend fun getNetflixPLans(): List<NetflixPlanDomain>

    suspend fun getPersonalData(): EmailAddressData

    suspend fun getLinkAccountUrl(subscriptionId: String, planId: String): NetflixLinkAccount

    suspend fun getNetflixDefaultPlanId(): String?

    suspend fun getFiberDefaultProductId(): String?

    suspend fun getRateBundleList(): List<BundlesNetflixMobile>

    suspend fun getMobileDefaultBundleId(): String?

    suspend fun getCompatibleFiberProductIds(): List<String>

    suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain>

    /**
     * The Boolean reports the outcome of adding a Netflix plan to a fiber subscription that
     * already exists.
     */
    suspend fun contractNetflixOnExistingFiber(subscriptionId: String, fiberProductId: String, netflixPlanId: String): Boolean

    /**
     * Takes the same five ids in the same order as changeNetflixPlan, so mixing up the two calls
     * still compiles.
     */
    suspend fun changeTariffFiberOrNetflix(subscriptionId: String, fiberProductId: String, netflixPlanId: String, mobileSubscriptionId: String, mobileBundleId: String): Boolean

    suspend fun changeNetflixPlan(subscriptionId: String, fiberProductId: String, netflixPlanId: String, mobileSubscriptionId: String, mobileBundleId: String): Boolean

    /**
     * The result is a plain String, unlike getLinkAccountUrl, which takes the same two ids.
     */
    suspend fun accountRecovery(subscriptionId: String, planId: String): String
}
