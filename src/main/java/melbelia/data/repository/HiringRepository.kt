/*
 * Contract for contracting and changing fiber, mobile bundle and Netflix plans, plus reading the
 * lists, default ids, subscriptions and personal data those flows need. Every member suspends.
 * Changes report a Boolean, and the Netflix-specific ones take the fiber's msisdn.
 * changeNetflixPlan, contractNetflixOnExistingFiber and getLinkAccountUrl also take a pinCode.
 */
package melbelia.data.repository

import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.BundlesHiringCombo
import melbelia.entity.BundlesHiringMobiles
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.EmailAddressData
import melbelia.entity.FibersHiring
import melbelia.entity.NetflixAvailableFiber
import melbelia.entity.NetflixLinkAccount
import melbelia.entity.NetflixPlanDomain
import melbelia.entity.SubscriptionLiteDomain
import melbelia.entity.UserSubscriptions

interface HiringRepository {

    suspend fun getRateBundleList(): List<BundlesNetflixMobile>

    suspend fun accountRecovery(msisdn: String, pinCode: String): String

    /**
     * All four product ids default to null. A caller can therefore pass only the fiber pair or
     * only the Netflix pair along with the fiber msisdn.
     */
    suspend fun changeTariffFiberOrNetflix(
        fiberMsisdn : String,
        oldFiberProductId: String? = null,
        newFiberProductId: String? = null,
        oldNetflixProductId: String? = null,
        newNetflixProductId: String? = null
    ): Boolean

    suspend fun getCompatibleFiberProductIds(): List<String>

    suspend fun getAvailableFibers(): FibersHiring

    suspend fun getFiberDefaultProductId(): String?

    suspend fun getMobileDefaultBundleId(): String?

    suspend fun changeNetflixPlan(
        fiberMsisdn: String, fiberProduct: String,
        newProductIdNetflix: String, oldProductIdNetflix: String, pinCode: String
    ): Boolean

    suspend fun getNetflixPLans(): List<NetflixPlanDomain>

    suspend fun getNetflixDefaultPlanId(): String?

    suspend fun getAvailableCombo(): BundlesHiringCombo

    suspend fun getNetflixAvailableFibers(): List<NetflixAvailableFiber>

    suspend fun getAvailableMobiles(payType: String): BundlesHiringMobiles

    /**
     * Returns TokenOneUse, a web-service model type, whereas the other members return entity
     * types.
     */
    suspend fun getSecureToken(): TokenOneUse

    suspend fun getLinkAccountUrl(fiberMsisdn: String,pinCode: String): NetflixLinkAccount

    suspend fun contractNetflixOnExistingFiber(
        fiberMsisdn: String,
        newNetflixProductId: String,
        pinCode: String,
    ): Boolean

    suspend fun getSubscriptions(): UserSubscriptions

    suspend fun getPersonalData(): EmailAddressData

    /**
     * Returns a plain list of SubscriptionLiteDomain, while getSubscriptions returns the
     * UserSubscriptions aggregate.
     */
    suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain>


}
