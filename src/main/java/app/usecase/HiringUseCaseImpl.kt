/*
 * Exposes hiring, plan-change and subscription operations by forwarding each suspend call to the
 * injected HiringRepository inside the bg block inherited from AppUseCase. Arguments are passed
 * through in the same order, and results come back unchanged except in getSubscriptions.
 * getSubscriptions rewrites internet subscription aliases before returning. The only state is the
 * repository reference, so calls need no particular order.
 */
package app.usecase

import melbelia.data.repository.HiringRepository
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.EmailAddressData
import melbelia.entity.NetflixAvailableFiber
import melbelia.entity.NetflixLinkAccount
import melbelia.entity.NetflixPlanDomain
import melbelia.entity.UserSubscriptions
import melbelia.entity.SubscriptionLiteDomain
import melbelia.entity.base.AppUseCase

class HiringUseCaseImpl(
    hiringRepository: HiringRepository
) : AppUseCase(), NetflixFiberService {

    /**
     * Single repository reference that every method delegates to.
     */
    private val repository = hiringRepository

    override suspend fun accountRecovery(dni: String, email: String): String {
        return bg {
            repository.accountRecovery(dni, email)
        }
    }

    /**
     * Arguments reach the repository in the declared order, so reordering parameters here or there
     * silently swaps contract, fiber, plan and product values.
     */
    override suspend fun changeNetflixPlan(
        contractCode: String,
        destination: String,
        fiberId: String,
        planId: String,
        productId: String
    ): Boolean {
        return bg {
            repository.changeNetflixPlan(contractCode, destination, fiberId, planId, productId)
        }
    }

    /**
     * Same positional forwarding, with accessNumber passed last to the repository.
     */
    override suspend fun changeTariffFiberOrNetflix(
        contractCode: String,
        destination: String,
        fiberId: String,
        internetTariffId: String,
        accessNumber: String
    ): Boolean {
        return bg {
            repository.changeTariffFiberOrNetflix(
                contractCode,
                destination,
                fiberId,
                internetTariffId,
                accessNumber
            )
        }
    }

    override suspend fun contractNetflixOnExistingFiber(
        contractCode: String,
        fiberId: String,
        planId: String
    ): Boolean {
        return bg {
            repository.contractNetflixOnExistingFiber(contractCode, fiberId, planId)
        }
    }

    override suspend fun getCompatibleFiberProductIds(): List<String> {
        return bg {
            repository.getCompatibleFiberProductIds()
        }
    }

    /**
     * A null from the repository is returned as null, with no default substituted here.
     */
    override suspend fun getFiberDefaultProductId(): String? {
        return bg {
            repository.getFiberDefaultProductId()
        }
    }

    override suspend fun getLinkAccountUrl(
        dni: String,
        contractCode: String
    ): NetflixLinkAccount {
        return bg {
            repository.getLinkAccountUrl(dni, contractCode)
        }
    }

    override suspend fun getMobileDefaultBundleId(): String? {
        return bg {
            repository.getMobileDefaultBundleId()
        }
    }

    override suspend fun getNetflixAvailableFibers(): List<NetflixAvailableFiber> {
        return bg {
            repository.getNetflixAvailableFibers()
        }
    }

    override suspend fun getNetflixDefaultPlanId(): String? {
        return bg {
            repository.getNetflixDefaultPlanId()
        }
    }

    override suspend fun getNetflixPLans(): List<NetflixPlanDomain> {
        return bg {
            repository.getNetflixPLans()
        }
    }

    override suspend fun getPersonalData(): EmailAddressData {
        return bg {
            repository.getPersonalData()
        }
    }

    override suspend fun getRateBundleList(): List<BundlesNetflixMobile> {
        return bg {
            repository.getRateBundleList()
        }
    }

    override suspend fun getSubscriptions(): UserSubscriptions {
        return bg {
            // The alias rewrite below mutates the subscription objects inside this result, and
            // that same object is what the block returns.
            val userSubscriptions = repository.getSubscriptions()

            // Internet subscriptions with a known address use it as their alias
            for (subscription in userSubscriptions.subscriptions) {
                // The emptiness check makes the !! below unable to throw and keeps aliases that
                // have no address. For example, an internet subscription with address "A" gets
                // alias "A", while one with a null or "" address, or a non-internet one, keeps its
                // alias.
                if (subscription.isInternet && !subscription.address.isNullOrEmpty())
                    subscription.alias = subscription.address!!
            }

            userSubscriptions
        }
    }

    /**
     * Lite subscriptions skip the alias rewrite applied in getSubscriptions.
     */
    override suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain> {
        return bg {
            repository.getSubscriptionsLite()
        }
    }
}
