/*
 * Wraps two Retrofit-style APIs, hiringApi and productsApi, behind suspend methods. Each method
 * runs one blocking execute() call inside bg and turns the HTTP result into a domain value. Most
 * reads treat a failed status or a null body as an error and throw the exception built by
 * manageGenericBundleError or manageError, tagged with a ChangeType for the operation. The
 * default-id readers return null instead, and the token reader returns a fallback. The three write
 * methods all post a ChangeFiberRequest to productsApi.changeFiber and differ only in which ids
 * they buy and notify.
 */
package melbelia.data.repository.impl

import app.net.api.NetflixApi
import app.net.api.ServiceApi
import app.model.ChangeType
import melbelia.data.repository.HiringRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.ChangeFiberRequest
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.entity.AccountRecoveryNetflix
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

/**
 * Holds no state beyond the two injected APIs, so calls are independent of each other and each one
 * issues a fresh request, even when two methods share an endpoint.
 */
class HiringRepositoryImpl(
    private val hiringApi: NetflixApi,
    private val productsApi: ServiceApi
) : AppRepository(), HiringRepository {

    /**
     * Succeeds only when the status is successful and a body is present; the body is then mapped
     * to the return type. Otherwise the exception built from the raw error body is thrown, so
     * callers never receive an empty list as a failure signal.
     */
    override suspend fun getNetflixPLans(): List<NetflixPlanDomain> = bg {
        val response = hiringApi.getNetflixPlans().execute()

        if (response.isSuccessful && response.body() != null) {
            response.body()!!.map()
        } else {
            throw manageGenericBundleError(ChangeType.NETFLIX_PLANS, response.errorBody())
        }
    }

    /**
     * This is the same success test as above, written negated; the mapped body is returned as a
     * plain list of strings.
     */
    override suspend fun getCompatibleFiberProductIds(): List<String> = bg {
        val response = hiringApi.getNetflixFibers().execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.COMPATIBLE_FIBER_PRODUCT_IDS, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun getNetflixAvailableFibers(): List<NetflixAvailableFiber> =
        bg {
            // This endpoint is also read by getFiberDefaultProductId; here a failure throws, while
            // there it yields null.
            val response = hiringApi.getNetflixAvailableFibers().execute()

            if (!response.isSuccessful || response.body() == null) {
                throw manageGenericBundleError(ChangeType.NETFLIX_AVAILABLE_FIBERS, response.errorBody())
            } else {
                response.body()!!.map()
            }
        }

    override suspend fun getLinkAccountUrl(
        fiberMsisdn: String,
        pinCode: String
    ): NetflixLinkAccount = bg {
        // Both arguments go to the API call unchanged, with no trimming or validation at this
        // layer.
        val response = hiringApi.getNetflixUrl(fiberMsisdn, pinCode).execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.NETFLIX_LINK_ACCOUNT_ACTIVATE, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun getSubscriptions(): UserSubscriptions = bg {
        // Reads from productsApi and reports failures through manageError, unlike the hiringApi
        // readers, which use the generic bundle error builder.
        val response = productsApi.getSubscriptions().execute()

        if (response.isSuccessful && response.body() != null) {
            response.body()!!.map()
        } else {
            throw manageError(ChangeType.GET_SUBSCRIPTIONS, response.errorBody())
        }
    }

    override suspend fun getSecureToken(): TokenOneUse = bg {
        val response = productsApi.getTokenOneUse().execute()
        // Never throws on a bad response: on any failure it returns a TokenOneUse built from an
        // empty string, so errors are not surfaced to the caller.
        if (response.isSuccessful && response.body() != null) {
            response.body()!!.map()
        } else {
            TokenOneUse("")
        }
    }

    override suspend fun getMobileDefaultBundleId(): String? = bg {
        // Sends the same request as getRateBundleList but keeps only defaultProductId() from the
        // body; an error status or a missing body gives null rather than an exception.
        val response = productsApi.getNetflixBundlesToBuy().execute()

        if (response.isSuccessful && response.body() != null) {
            response.body()!!.defaultProductId()
        } else {
            null
        }
    }

    override suspend fun getFiberDefaultProductId(): String? = bg {
        // Returns null on failure; getNetflixAvailableFibers is the throwing variant of this same
        // request.
        val response = hiringApi.getNetflixAvailableFibers().execute()

        if (response.isSuccessful && response.body() != null) {
            response.body()!!.defaultProductId()
        } else {
            null
        }
    }

    override suspend fun getNetflixDefaultPlanId(): String? = bg {
        // Sends the same request as getNetflixPLans but returns only the default id, or null on
        // failure.
        val response = hiringApi.getNetflixPlans().execute()

        if (response.isSuccessful && response.body() != null) {
            response.body()!!.defaultProductId()
        } else {
            null
        }
    }

    override suspend fun accountRecovery(msisdn: String, pinCode: String): String =
        bg {
            val response = hiringApi.postAccountRecovery(
                AccountRecoveryNetflix(
                    msisdn = msisdn,
                    pinCode = pinCode
                )
            ).execute()

            // Only the status is tested before the url field of the body is read.
            if (!response.isSuccessful) {
                throw manageError(ChangeType.ACCOUNT_RECOVERY_NETFLIX, response.errorBody())
            } else {
                response.body()!!.url
            }
        }

    override suspend fun getSubscriptionsLite(): List<SubscriptionLiteDomain> = bg {
        val response = hiringApi.getSubscriptionsLite().execute()

        if (response.isSuccessful && response.body() != null) {
            // Keeps only the subscriptions list of the mapped object and discards its other
            // fields.
            response.body()!!.map().subscriptions
        } else {
            throw manageGenericBundleError(ChangeType.SUBSCRIPTIONS_LITE, response.errorBody())
        }
    }

    override suspend fun changeTariffFiberOrNetflix(
        fiberMsisdn: String,
        oldFiberProductId: String?,
        newFiberProductId: String?,
        oldNetflixProductId: String?,
        newNetflixProductId: String?
    ): Boolean = bg {
        // These two lists grow in step: each accepted pair adds its old id to the notify list and
        // its new id to the buy list, so position i in one matches position i in the other.
        val newProductsIdsToBuy = mutableListOf<String>()
        val oldProductsIdsToNotify = mutableListOf<String>()

        // A pair counts only when both ids are non-null, non-blank and different. Example: fiber
        // F1→F2 with the other pair N1→N1 gives buy [F2] and notify [F1]. A null or "  " on either
        // side of a pair skips that pair.
        if (oldFiberProductId != null && oldFiberProductId.isNotBlank() &&
            newFiberProductId != null && newFiberProductId.isNotBlank() &&
            oldFiberProductId != newFiberProductId
        ) {
            oldProductsIdsToNotify.add(oldFiberProductId)
            newProductsIdsToBuy.add(newFiberProductId)
        }

        if (oldNetflixProductId != null && oldNetflixProductId.isNotBlank() &&
            newNetflixProductId != null && newNetflixProductId.isNotBlank() &&
            oldNetflixProductId != newNetflixProductId
        ) {
            oldProductsIdsToNotify.add(oldNetflixProductId)
            newProductsIdsToBuy.add(newNetflixProductId)
        }

        // When neither pair changed, the method reports success without calling the API, so an
        // empty request is never sent.
        if (newProductsIdsToBuy.isEmpty() && oldProductsIdsToNotify.isEmpty()) {
            return@bg true
        }

        val request = ChangeFiberRequest(
            productIdsToBuy = newProductsIdsToBuy,
            productIdsToNotify = oldProductsIdsToNotify
        )

        // No pinCode is set on this request, unlike the other two change methods.
        val response = productsApi.changeFiber(msisdn = fiberMsisdn, activateBundleRequest = request).execute()

        // Only the HTTP status decides the result; the response body is ignored.
        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.CHANGE_FIBER_NETFLIX, response.errorBody())
        } else {
            true
        }
    }

    override suspend fun contractNetflixOnExistingFiber(
        fiberMsisdn: String,
        newNetflixProductId: String,
        pinCode: String
    ): Boolean = bg {
        // Buys a single product and sends null, not an empty list, for the ids to notify.
        val request = ChangeFiberRequest(
            productIdsToBuy = listOf(newNetflixProductId),
            productIdsToNotify = null,
            pinCode = pinCode
        )

        val response = productsApi.changeFiber(msisdn = fiberMsisdn, activateBundleRequest = request).execute()

        if (!response.isSuccessful) {
            // Failures go through dinamicManageErrorFinal with fixed extra arguments instead of
            // the generic bundle builder used by the read methods.
            throw dinamicManageErrorFinal(
                ChangeType.CHANGE_FIBER_NETFLIX,
                response.errorBody(),
                "AVISO",
                null,
                null
            )
        } else {
            true
        }
    }

    override suspend fun getPersonalData(): EmailAddressData = bg {
        val response = productsApi.getPersonalData().execute()

        // Only the status is checked before the body is mapped.
        if (!response.isSuccessful) {
            throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun changeNetflixPlan(
        fiberMsisdn: String,
        fiberProduct: String,
        newProductIdNetflix: String,
        oldProductIdNetflix: String,
        pinCode: String
    ): Boolean = bg {
        // Blank ids are dropped; an empty notify list is sent as null
        val newIds = listOf(fiberProduct, newProductIdNetflix)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        // fiberProduct is placed in both lists. Example: fiberProduct "F1", new " N2 ", old ""
        // gives buy [F1, N2] and notify [F1]. If fiberProduct and old are both blank, notify
        // becomes null.
        val notifyIds = listOf(fiberProduct, oldProductIdNetflix)
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }

        val response = productsApi.changeFiber(
            msisdn = fiberMsisdn,
            activateBundleRequest = ChangeFiberRequest(
                productIdsToBuy = newIds,
                productIdsToNotify = notifyIds,
                pinCode = pinCode
            )
        ).execute()

        // Uses the same error builder and arguments as contractNetflixOnExistingFiber.
        if (!response.isSuccessful) {
            throw dinamicManageErrorFinal(
                ChangeType.CHANGE_FIBER_NETFLIX,
                response.errorBody(),
                "AVISO",
                null,
                null
            )
        } else {
            true
        }
    }
    override suspend fun getAvailableFibers(): FibersHiring = bg {
        val response = hiringApi.getPurchaseFibers().execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_AVAILABLE_FIBERS_HIRING, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun getAvailableMobiles(payType: String): BundlesHiringMobiles =
        bg {
            // payType is forwarded unchanged to the request.
            val response = hiringApi.getPurchaseBundles(payType = payType).execute()

            if (!response.isSuccessful || response.body() == null) {
                throw manageGenericBundleError(ChangeType.GET_BUNDLES_HIRING_MOBILE, response.errorBody())
            } else {
                response.body()!!.map()
            }
        }

    override suspend fun getAvailableCombo(): BundlesHiringCombo = bg {
        val response = hiringApi.getPurchaseCombo().execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_BUNDLES_HIRING_COMBO, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }

    override suspend fun getRateBundleList(): List<BundlesNetflixMobile> = bg {
        // Sends the same request as getMobileDefaultBundleId, but here the whole body is mapped
        // and a failure throws.
        val response = productsApi.getNetflixBundlesToBuy().execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_BUNDLES, response.errorBody())
        } else {
            response.body()!!.map()
        }
    }
}
