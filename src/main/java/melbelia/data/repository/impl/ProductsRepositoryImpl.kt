/*
 * Implements the products repository on top of ServiceApi. Each suspend method runs inside bg,
 * executes one API call, and then either maps the response body to an entity or builds a
 * DataException and throws it. Most read methods treat a failed status or a null body as an error.
 * Most write methods check only the status and return true. Failures are reported through either
 * manageError or manageGenericBundleError; the latter is defined here and parses the JSON error
 * body into an ApiErrorResponse, keeping fixed defaults for anything missing. A few methods
 * differ: activateBundleList returns false for error code 751, getSubcriberContract and
 * getSecureToken turn failures into empty results, and getRatesChange checks its product ids
 * before calling.
 */
package melbelia.data.repository.impl

import errors.ErrorCode
import app.net.api.ServiceApi
import app.device.DeviceId
import kotlinx.serialization.json.Json
import app.model.ChangeType
import app.model.ProductType
import app.model.Origin
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import melbelia.data.exception.DataException
import melbelia.data.repository.ProductsRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.base.model.ApiErrorResponse
import melbelia.data.ws.api.simyoapi.model.ActivateBundleRequest
import melbelia.data.ws.api.simyoapi.model.BundlesResponse
import melbelia.data.ws.api.simyoapi.model.ChangeFiberRequest
import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.data.ws.api.simyoapi.model.ChangeRateRequest
import melbelia.data.ws.api.simyoapi.model.CustomerResponse
import melbelia.data.ws.api.simyoapi.model.DeactivateBundleRequest
import melbelia.data.ws.api.simyoapi.model.DownloadInvoiceResponse
import melbelia.data.ws.api.simyoapi.model.ExpiredBundlesResponse
import melbelia.data.ws.api.simyoapi.model.FiberAvailablesResponse
import melbelia.data.ws.api.simyoapi.model.InvoiceListResponse
import melbelia.data.ws.api.simyoapi.model.MenuItemsResponse
import melbelia.data.ws.api.simyoapi.model.RateChangeResponse
import melbelia.data.ws.api.simyoapi.model.ResourcePurchaseResponse
import melbelia.data.ws.api.simyoapi.model.RoamingStatusRequest
import melbelia.data.ws.api.simyoapi.model.RoamingStatusResponse
import melbelia.data.ws.api.simyoapi.model.SpentBundlesResponse
import melbelia.data.ws.api.simyoapi.model.SubscriberContractResponse
import melbelia.data.ws.api.simyoapi.model.SubscriptionsResponse
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.data.ws.api.simyoapi.model.TokenOneUseResponse
import melbelia.data.ws.api.simyoapi.model.UpdateLimitWarningStatusRequest
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusRequest
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusResponse
import melbelia.entity.AddressData
import melbelia.entity.Bond
import melbelia.entity.Bundles
import melbelia.entity.BundlesGroup
import melbelia.entity.Customer
import melbelia.entity.DownloadedInvoice
import melbelia.entity.ExpiredBundle
import melbelia.entity.FiberAvailable
import melbelia.entity.Functionality
import melbelia.entity.Invoice
import melbelia.entity.Menu
import melbelia.entity.NewRateChange
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.ResourcePurchaseRQRDTO
import melbelia.entity.SpentBundle
import melbelia.entity.SubscriberContract
import melbelia.entity.Subscription
import melbelia.entity.UserSubscriptions
import melbelia.entity.config.LimitWarningSections
import app.error.AppErrorInfo

/**
 * Holds no state beyond productsApi, so calls do not depend on each other and can run in any
 * order; each method maps one endpoint of productsApi to one domain result.
 */
class ProductsRepositoryImpl (
    private val productsApi: ServiceApi
) : AppRepository(), ProductsRepository {

    override suspend fun getCustomerId(): Customer = bg {

        val response = productsApi
            .getCustomerId()
            .execute()

        // A successful response with a null body also lands here; its errorBody() is then null, so
        // the error is built without a server payload.
        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.CUSTOMER_ID, response.errorBody())
        }

        (response.body() as CustomerResponse).map()
    }

    override suspend fun getSubscriptions(origin: Origin?): UserSubscriptions = bg {
        // The device id (the widget's User-Agent) is sent only for widget-originated requests. Every
        // other origin passes null.
        val token = if (origin == Origin.WIDGET)
           DeviceId.id()
        else null

        val response = productsApi
            .getSubscriptions(token)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_SUBSCRIPTIONS, response.errorBody())
        }

        (response.body() as SubscriptionsResponse).map()
    }

    override suspend fun getRateBundleList(subscription: Subscription, payType: ProductType): Bundles =
        bg {
            // Convergent wins over additional: a subscription flagged as both asks for
            // "CONVERGENT" bundles, and only one flagged as neither asks for "RATE".
            val bundleType = when {
                subscription.convergent  -> "CONVERGENT"
                subscription.additional  -> "ADDITIONAL"
                else                     -> "RATE"
            }

            // Uses the caller-supplied ProductType's value as the pay type, whereas the extra and
            // promo lists below pass subscription.paymentType directly.
            val response = productsApi
                .getRateBundles(subscription.msisdn, bundleType, payType.value)
                .execute()

            if (!response.isSuccessful || response.body() == null) {
                throw manageGenericBundleError(ChangeType.GET_BUNDLES, response.errorBody())
            }

            (response.body() as BundlesResponse).map()
        }

    /**
     * Fetches the "EXTRA" catalogue and regroups it, so each returned group carries only the
     * purchasable bonds that belong to it.
     */
    override suspend fun getExtraBundleList(subscription: Subscription): List<BundlesGroup> = bg {

        val response = productsApi
            .getRateBundles(subscription.msisdn, "EXTRA", subscription.paymentType)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_BUNDLES, response.errorBody())
        }

        // Example: availableToBuy with group codes A, A, B and groups A, B, C gives A two bonds, B
        // one and C an empty list. Bonds whose groupCode matches no group are not returned. A null
        // group list yields an empty result, and null group entries are skipped.
        val bundles = (response.body() as BundlesResponse).map()

        (bundles.bundleGroup ?: listOf()).filterNotNull().map { bundleGroup ->
            bundleGroup.copy(
                availableToBuy = bundles.availableToBuy?.filter { it.groupCode == bundleGroup.code } ?: listOf()
            )
        }
    }

    /**
     * Same endpoint with the "SPECIAL" type; only the flat availableToBuy list is returned, and
     * null becomes an empty list.
     */
    override suspend fun getPromoBundleList(subscription: Subscription): List<Bond> = bg {

        val response = productsApi
            .getRateBundles(subscription.msisdn, "SPECIAL", subscription.paymentType)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_BUNDLES, response.errorBody())
        }

        (response.body() as BundlesResponse).map().availableToBuy ?: listOf()
    }

    /**
     * Returns true on success and false for the single business error code 751; any other failure
     * is thrown.
     */
    override suspend fun activateBundleList(subscription: Subscription, bundles: List<Bond>): Boolean = bg {

        val response =  productsApi.activateBundle(
            subscription.msisdn,
            ActivateBundleRequest(bundles.map { it.productID.toString() })
        ).execute()

        // The success path never reads the response body, so its content does not affect the
        // result.
        if (response.isSuccessful) {
            return@bg true
        } else {
            // 1) Capturar body una sola vez
            val errBody  = response.errorBody()
            // The media type is saved before string() so the rebuilt body below can keep it.
            val mediaType = errBody?.contentType()
            val bodyStr  = errBody?.string()

            // 2) Parsear code si hay JSON
            val code = if (bodyStr.isNullOrBlank()) {
                "0"
            } else {
                try {
                    Json.decodeFromString<ApiErrorResponse>(bodyStr).code ?: "0"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "0"
                }
            }

            // 3) Con "751" se devuelve false
            if (code == "751") {
                return@bg false
            }

            // 4) Cualquier otro error -> manageGenericBundleError
            throw manageGenericBundleError(
                ChangeType.ACTIVATE_BUNDLES,
                bodyStr?.toResponseBody(mediaType)
            )
        }
    }

    /**
     * Collects product ids from the bonds, with no per-bond cap, and sends them in a single
     * deactivate request.
     */
    override suspend fun deactivateBundleList(subscription: Subscription, bundles: List<Bond>): Boolean = bg {

        // A bond with its own non-blank productID contributes just that id; otherwise it
        // contributes the non-null productIDs of its bundleElements.
        fun Bond.productIds(): List<String> =
            if (productID.isNullOrBlank()) bundleElements.mapNotNull { it.productID }
            else listOf(productID)

        // Example: a bond with productID "" and elements "a", null and "" yields ["a"]; blanks
        // from elements are dropped only by this filter. An empty list is still sent to the API.
        val pid = bundles
            .flatMap { it.productIds() }
            .filter { it.isNotBlank() }

        val response =  productsApi.deactivateBundle(
            subscription.msisdn,
            DeactivateBundleRequest(pid)
        ).execute()

        // Only the status is checked; the response body is ignored.
        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.DEACTIVATE_BUNDLES, response.errorBody())
        }

        true
    }

    /**
     * Requests an SMS code for the given functionality; the result is always true, because
     * failures throw.
     */
    override suspend fun sendPinCode(functionality: Functionality): Boolean = bg {

        val response = productsApi
            .sendPinCode(functionality)
            .execute()

        if (!response.isSuccessful) {
            throw manageError(ChangeType.SEND_SMS_CODE, response.errorBody())
        }

        true
    }

    /**
     * The authPinCode methods send data the API accepts once the PIN is verified; success is
     * judged by status only.
     */
    override suspend fun authPinCodePersonalData(resourcePersonalData: PersonalDataRQRDTO): Boolean = bg {

        val response = productsApi
            .updatePersonalDataRecord(resourcePersonalData)
            .execute()

        if (!response.isSuccessful) {
            throw manageError(ChangeType.PERSONAL_DATA, response.errorBody())
        }

        true
    }

    override suspend fun authPinCodeDeliveryAddress(addressData: AddressData): Boolean = bg {

        val response = productsApi
            .updateDeliveryAddress(addressData)
            .execute()

        if (!response.isSuccessful) {
            throw manageError(ChangeType.DELIVERY_ADDRESS, response.errorBody())
        }

        true
    }

    /**
     * Returns the order id, or "" when the body or its orderId is null on a successful call.
     */
    override suspend fun authPinCodeResourcePurchase(resourcePurchaseData: ResourcePurchaseRQRDTO): String = bg {

        val response = productsApi
            .purchaseResource(resourcePurchaseData)
            .execute()

        if (!response.isSuccessful) {
            throw manageError(ChangeType.RESOURCE_PURCHASE, response.errorBody())
        }

        (response.body() as ResourcePurchaseResponse?)?.orderId ?: ""
    }

    /**
     * Every failure path returns SubscriberContract(null, null) instead of throwing, including
     * network exceptions.
     */
    override suspend fun getSubcriberContract(subscription: Subscription): SubscriberContract = bg {
        try {
            val response = productsApi
                .getSubscriberContract(subscription.msisdn)
                .execute()

            // Branch order matters: the first branch takes success with a body, the second catches
            // any non-success, and only success with a null body reaches else.
            when {
                response.isSuccessful && response.body() != null ->
                    (response.body() as SubscriberContractResponse).map()

                // The DataException thrown here is caught by the surrounding catch, so callers
                // receive the empty contract, not the error.
                !response.isSuccessful || response.body() != null ->
                    throw manageGenericBundleError(ChangeType.GET_SUBCRIBERS_CONTRACT, response.errorBody())

                else -> {
                    SubscriberContract(null, null)
                }
            }
        } catch (e: Exception) {
            SubscriberContract(null, null)
        }
    }

    /**
     * Looks fibers up by subscription.productId rather than by msisdn.
     */
    override suspend fun getAvailableFibers(subscription: Subscription): List<FiberAvailable> = bg {

        val response = productsApi
            .getFiberAvailables(subscription.productId)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_AVAILABLE_FIBERS, response.errorBody())
        }

        (response.body() as FiberAvailablesResponse).map()
    }

    /**
     * Takes the msisdn directly instead of a Subscription; success is judged by status only.
     */
    override suspend fun changeFiber(msisdn: String, request: ChangeFiberRequest): Boolean = bg {

        val response = productsApi
            .changeFiber(msisdn, request)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.CHANGE_FIBER, response.errorBody())
        }

        true
    }

    /**
     * The !! means a successful body whose spentBundles is null ends in a NullPointerException,
     * not a DataException.
     */
    override suspend fun getSpentBundles(subscription: Subscription): List<SpentBundle> = bg {

        val response = productsApi
            .getSpentBundles(subscription.msisdn)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_SPENT_BUNDLES, response.errorBody())
        }

        (response.body() as SpentBundlesResponse).map().spentBundles!!
    }

    override suspend fun changePrepaidToPostpaid(subscription: Subscription, changePrepaidToPostpaidRequest: ChangePrepaidToPostpaidRequest): Boolean = bg {

        val response = productsApi
            .changePrepaidToPostpaid(subscription.msisdn,changePrepaidToPostpaidRequest)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.CHANGE_RATE_PREPAID_TO_POSTPAID, response.errorBody())
        }

        true
    }

    /**
     * Never throws on an HTTP failure: an unsuccessful call or a null body yields TokenOneUse(""),
     * so callers must check the token value.
     */
    override suspend fun getSecureToken(): TokenOneUse = bg {
        val response = productsApi
            .getTokenOneUse()
            .execute()

        if (response.isSuccessful && response.body() != null) {
            (response.body() as TokenOneUseResponse).map()
        } else {
            TokenOneUse("")
        }
    }

    /**
     * Cancellations and additions are sent together in one ChangeRateRequest, so the server
     * receives both lists in the same call.
     */
    override suspend fun changeRate(
        subscription: Subscription,
        cancelBundleList: List<String>,
        newBundleList: List<String>
    ): Boolean = bg {

        val changeRateRequest = ChangeRateRequest(
            cancelBundleList = cancelBundleList,
            newBundleList = newBundleList
        )

        val response = productsApi
            .changeRate(subscription.msisdn, changeRateRequest)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.CHANGE_RATE, response.errorBody())
        }

        true
    }

    override suspend fun getMenuList(): List<Menu> = bg {

        val response = productsApi
            .getMenuItems()
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_MENU_ITEMS, response.errorBody())
        }

        (response.body() as MenuItemsResponse).map()
    }

    /**
     * As with spent bundles, a null expiredBundles list fails through !! with a
     * NullPointerException.
     */
    override suspend fun getExpiredBundles(subscription: Subscription): List<ExpiredBundle> = bg {

        val response = productsApi
            .getExpiredBundles(subscription.msisdn)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_EXPIRED_BUNDLES, response.errorBody())
        }
        (response.body() as ExpiredBundlesResponse).map().expiredBundles!!
    }

    /**
     * The invoice query needs the subscription's registrationDate and billingCycle in addition to
     * the msisdn.
     */
    override suspend fun getInvoiceList(subscription: Subscription): List<Invoice> = bg {

        val response = productsApi
            .getInvoiceList(
                subscription.msisdn,
                subscription.registrationDate,
                subscription.billingCycle
            )
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.GET_INVOICE_LIST, response.errorBody())
        }

        (response.body() as InvoiceListResponse).map()
    }

    /**
     * Identifies the invoice by both its id and its number.
     */
    override suspend fun downloadInvoice(invoice: Invoice): DownloadedInvoice = bg {

        val response = productsApi
            .getInvoice(invoice.id, invoice.number)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageError(ChangeType.DOWNLOAD_INVOICE, response.errorBody())
        }

        (response.body() as DownloadInvoiceResponse).map()
    }

    /**
     * The mapped result gives an on/off flag per Bond.RateType.
     */
    override suspend fun getRoamingStatus(subscription: Subscription): Map<Bond.RateType,Boolean> = bg {

        val response = productsApi
            .getRoamingStatus(subscription.msisdn)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_ROAMING_STATUS, response.errorBody())
        }

        (response.body() as RoamingStatusResponse).map()
    }

    override suspend fun setRoamingStatus(subscription: Subscription, roamingStatusRequest: RoamingStatusRequest): Boolean = bg {

        val response = productsApi
            .updateRoamingStatus(subscription.msisdn, roamingStatusRequest)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.SET_ROAMING_STATUS, response.errorBody())
        }

        true
    }

    /**
     * The mapped VoicemailStatusResponse gives the voicemail flag as a single Boolean.
     */
    override suspend fun getVoicemailStatus(subscription: Subscription): Boolean = bg {

        val response = productsApi
            .getVoicemailStatus(subscription.msisdn)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.GET_ROAMING_STATUS, response.errorBody())
        }

        (response.body() as VoicemailStatusResponse).map()
    }

    override suspend fun setVoicemailStatus(subscription: Subscription, voicemailStatusRequest: VoicemailStatusRequest): Boolean = bg {

        val response = productsApi
            .updateVoicemailStatus(subscription.msisdn, voicemailStatusRequest)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.SET_ROAMING_STATUS, response.errorBody())
        }

        true
    }

    /**
     * Prices a rate change for the chosen bonds, using at most two element ids from each bond that
     * has no own id.
     */
    override suspend fun getRatesChange(subscription: Subscription, selectedBundles: List<Bond>): NewRateChange = bg {

        // Example: bonds with productID "p1", and with no id but elements e1, e2 and e3, give
        // ["p1", "e1", "e2"].
        val productIds = selectedBundles.toProductIds(maxPerParent = 2)

        // Avisar antes de llamar si no hay productIds
        require(productIds.isNotEmpty()) { "No hay productIds válidos para la petición." }

        // Reached only with a non-empty id list; require throws IllegalArgumentException before
        // any network call, and that is not a DataException.
        val response = productsApi
            .getRateChanges(subscription.msisdn, productIds)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.RATE_PRICE_CHANGE, response.errorBody())
        }

        (response.body() as RateChangeResponse).map()
    }

    override suspend fun updateLimitWarningStatus(subscription: Subscription, request: UpdateLimitWarningStatusRequest): Boolean = bg {

        val response = productsApi
            .updateConsumptionLimit(subscription.msisdn, request)
            .execute()

        if (!response.isSuccessful) {
            throw manageGenericBundleError(ChangeType.SET_LIMITS_WARMIMGS_STATUS, response.errorBody())
        }

        true
    }

    /**
     * Passes the fiber ids as given, with no emptiness check, to the same rate-change endpoint as
     * getRatesChange.
     */
    override suspend fun getRatesFiberChange(subscription: Subscription, selectedFiber: List<String>): NewRateChange = bg {

        val response = productsApi
            .getRateChanges(subscription.msisdn, selectedFiber)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.RATE_PRICE_CHANGE, response.errorBody())
        }

        (response.body() as RateChangeResponse).map()
    }

    /**
     * Reads the consumption-limit settings for the msisdn and payment type; the body is cast to
     * LimitWarningSections and then mapped.
     */
    override suspend fun getElmeTraStatus(subscription: Subscription): LimitWarningSections = bg {

        val response = productsApi
            .getConsumptionLimit(subscription.msisdn, subscription.paymentType)
            .execute()

        if (!response.isSuccessful || response.body() == null) {
            throw manageGenericBundleError(ChangeType.SET_LIMITS_WARMIMGS_STATUS, response.errorBody())
        }

        (response.body() as LimitWarningSections).map()
    }

    /**
     * Builds the exception from the error body and, unlike activateBundleList, consumes that body,
     * so it can be read only once per response.
     */
    override fun manageGenericBundleError(from: ChangeType, errorBody: ResponseBody?): DataException {
        // Default code "0" is kept when the body is null, unparsable, or has no code.
        var errorCode = "0"
        var errorCodeDescription = "Unknown api error - error body empty"
        var errorMessage = "Ha habido un problemilla con tu petición. Llámanos gratis al 1234, desde cualquier fijo o móvil, para que te echemos una mano :)"

        errorBody?.let {
            try {
                // Decoding either succeeds fully or throws, so the fields are never partly
                // overwritten; each null field keeps its default.
                val errorParsed = Json.decodeFromString<ApiErrorResponse>(errorBody.string())
                errorParsed.code?.let {
                    errorCode = it.toString()
                }
                errorParsed.codeDescription?.let {
                    errorCodeDescription = it.toString()
                }
                errorParsed.description?.let {
                    errorMessage = it.toString()
                }
            } catch (e: Exception) {
                // Parse failures are only printed, and the defaults are used.
                e.printStackTrace()
            }
        }

        // errorCode must be numeric: toInt() on a non-numeric server code throws
        // NumberFormatException out of this method. Otherwise the code is mapped with
        // UNKNOWN_ERROR as the fallback.
        return DataException(
            dataErrorCode = ErrorCode.errorFromResponseCode(errorCode.toInt(), ErrorCode.UNKNOWN_ERROR),
            info = AppErrorInfo(
                errorCode,
                "AVISO",
                "¡Ooops! parece que ha habido algún error",
                from.name,
                errorMessage,
                errorCodeDescription
            )
        )
    }

    /**
     * Per bond, uses its own non-blank productID; otherwise it takes up to maxPerParent non-blank
     * element ids, and a null element list counts as empty.
     */
    private fun List<Bond>.toProductIds(maxPerParent: Int = 2): List<String> =
        flatMap { b ->
            val pid = b.productID
            // A bond with an id never contributes element ids, even when it has elements.
            if (!pid.isNullOrBlank()) listOf(pid)
            else (b.bundleElements ?: emptyList())
                .mapNotNull { it.productID }
                .filter { it.isNotBlank() }
                .take(maxPerParent)
        }.toList()

}
