/*
 * Collects the line-management endpoints: consumption limits, rate bundles, roaming, voicemail,
 * invoices, fiber, personal data, plan changes and one-use tokens. Most take msisdn as a path
 * segment and pair a GET that reads a setting with a PUT on the same path that writes it, as
 * consumption-limit, roaming-status and voice-mail do. rate-bundles/{msisdn} uses four verbs: GET
 * lists bundles, POST activates one, PUT changes the rate and DELETE removes one. Two long-running
 * calls attach fixed timeout headers.
 */
package app.net.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import melbelia.data.ws.api.simyoapi.model.ActivateBundleRequest
import melbelia.data.ws.api.simyoapi.model.BundlesResponse
import melbelia.data.ws.api.simyoapi.model.ChangeFiberRequest
import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.data.ws.api.simyoapi.model.ChangeRateRequest
import melbelia.data.ws.api.simyoapi.model.CompatibleMobileBundlesResponse
import melbelia.data.ws.api.simyoapi.model.CustomerResponse
import melbelia.data.ws.api.simyoapi.model.DeactivateBundleRequest
import melbelia.data.ws.api.simyoapi.model.DownloadInvoiceResponse
import melbelia.data.ws.api.simyoapi.model.ExpiredBundlesResponse
import melbelia.data.ws.api.simyoapi.model.FiberAvailablesResponse
import melbelia.data.ws.api.simyoapi.model.InvoiceListResponse
import melbelia.data.ws.api.simyoapi.model.MenuItemsResponse
import melbelia.data.ws.api.simyoapi.model.PersonalData
import melbelia.data.ws.api.simyoapi.model.RateChangeResponse
import melbelia.data.ws.api.simyoapi.model.ResourcePurchaseResponse
import melbelia.data.ws.api.simyoapi.model.RoamingStatusRequest
import melbelia.data.ws.api.simyoapi.model.RoamingStatusResponse
import melbelia.data.ws.api.simyoapi.model.SpentBundlesResponse
import melbelia.data.ws.api.simyoapi.model.SubscriberContractResponse
import melbelia.data.ws.api.simyoapi.model.SubscriptionsResponse
import melbelia.data.ws.api.simyoapi.model.TokenOneUseResponse
import melbelia.data.ws.api.simyoapi.model.UpdateLimitWarningStatusRequest
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusRequest
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusResponse
import melbelia.entity.AddressData
import melbelia.entity.Functionality
import melbelia.entity.PersonalDataRQRDTO
import melbelia.entity.ResourcePurchaseRQRDTO
import melbelia.entity.config.LimitWarningSections

interface ServiceApi {

    /**
     * Writes the limit that getConsumptionLimit reads on the same path, and only the status code
     * comes back.
     */
    @PUT(value = "consumption-limit/{msisdn}")
    fun updateConsumptionLimit(
        @Path(value = "msisdn") msisdn: String,
        @Body updateLimitWarningStatusRequest: UpdateLimitWarningStatusRequest,
    ): Call<Void>

    /**
     * group and payType are both required, and the query key is pay_type with an underscore,
     * unlike the payType key used in NetflixApi and ConsumptionApi.
     */
    @GET(value = "rate-bundles/{msisdn}")
    fun getRateBundles(
        @Path(value = "msisdn") msisdn: String,
        @Query(value = "group") group: String,
        @Query(value = "pay_type") payType: String,
    ): Call<BundlesResponse>

    /**
     * registerDate drops out of the URL when null, and billingCycleType is sent under the key
     * billCycleType.
     */
    @GET(value = "invoice/invoices/{msisdn}")
    fun getInvoiceList(
        @Path(value = "msisdn") msisdn: String,
        @Query(value = "registerDate") registerDate: String?,
        @Query(value = "billCycleType") billingCycleType: Int,
    ): Call<InvoiceListResponse>

    @GET(value = "menu")
    fun getMenuItems(): Call<MenuItemsResponse>

    /**
     * Shares the personal-data PUT and the PersonalDataRQRDTO body with
     * PersonalDataApi.updatePersonalData, but returns Call<Void> instead of Call<Unit>.
     */
    @PUT(value = "personal-data")
    fun updatePersonalDataRecord(@Body resourcePersonalData: PersonalDataRQRDTO): Call<Void>

    /**
     * The ResourcePurchaseRQRDTO is the POST body, and unlike most writes here the reply is parsed
     * into ResourcePurchaseResponse.
     */
    @POST(value = "resource-purchase")
    fun purchaseResource(@Body resourcePurchaseData: ResourcePurchaseRQRDTO): Call<ResourcePurchaseResponse>

    /**
     * Writes the state that getRoamingStatus reads back on the same roaming-status/{msisdn} path.
     */
    @PUT(value = "roaming-status/{msisdn}")
    fun updateRoamingStatus(
        @Path(value = "msisdn") msisdn: String,
        @Body roamingStatus: RoamingStatusRequest,
    ): Call<Void>

    /**
     * Writes the state that getVoicemailStatus reads back on the same voice-mail/{msisdn} path.
     */
    @PUT(value = "voice-mail/{msisdn}")
    fun updateVoicemailStatus(
        @Path(value = "msisdn") msisdn: String,
        @Body roamingStatus: VoicemailStatusRequest,
    ): Call<Void>

    /**
     * paymentType is omitted when null. The reply is decoded directly into the config entity
     * LimitWarningSections.
     */
    @GET(value = "consumption-limit/{msisdn}")
    fun getConsumptionLimit(
        @Path(value = "msisdn") msisdn: String,
        @Query(value = "pay_type") paymentType: String?,
    ): Call<LimitWarningSections>

    /**
     * The current product id is the only query and must be non-null.
     */
    @GET(value = "fibers")
    fun getFiberAvailables(
        @Query(value = "currentProductId") currentProductId: String,
    ): Call<FiberAvailablesResponse>

    @GET(value = "roaming-status/{msisdn}")
    fun getRoamingStatus(
        @Path(value = "msisdn") msisdn: String,
    ): Call<RoamingStatusResponse>

    @GET(value = "voice-mail/{msisdn}")
    fun getVoicemailStatus(
        @Path(value = "msisdn") msisdn: String,
    ): Call<VoicemailStatusResponse>

    @GET(value = "subscriber-contract/{msisdn}")
    fun getSubscriberContract(
        @Path(value = "msisdn") msisdn: String,
    ): Call<SubscriberContractResponse>

    /**
     * Both invoiceId and invoiceNumber are required, non-null query values.
     */
    @GET(value = "invoice")
    fun getInvoice(
        @Query(value = "invoiceId") invoiceId: String,
        @Query(value = "invoiceNumber") invoiceNumber: String,
    ): Call<DownloadInvoiceResponse>

    /**
     * Same endpoint and response type as PortabilityApi.getCustomerId.
     */
    @GET(value = "customer-id")
    fun getCustomerId(): Call<CustomerResponse>

    /**
     * SimApi declares the same call, and both decode personal-data into PersonalData, while
     * PersonalDataApi decodes that path into PersonalDataFullResponse.
     */
    @GET(value = "personal-data")
    fun getPersonalData(): Call<PersonalData>

    /**
     * Each call carries three headers, CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT, all with
     * the value 90000. Retrofit adds them as request headers with the names exactly as written.
     */
    @POST(value = "prepaid-to-postpaid/{msisdn}")
    @Headers(
        "CONNECT_TIMEOUT: 90000",
        "READ_TIMEOUT: 90000",
        "WRITE_TIMEOUT: 90000",
    )
    /**
     * Converts the line given by msisdn. Its header values are 1.5 times the 60000 that changeRate
     * sends, for example 90000 against 60000.
     */
    fun changePrepaidToPostpaid(
        @Path(value = "msisdn") msisdn: String,
        @Body prepaidToPostpaidRequest: ChangePrepaidToPostpaidRequest,
    ): Call<Void>

    /**
     * Activates a bundle with a POST on the path that getRateBundles reads and changeRate also
     * uses.
     */
    @POST(value = "rate-bundles/{msisdn}")
    fun activateBundle(
        @Path(value = "msisdn") msisdn: String,
        @Body activateBundleRequest: ActivateBundleRequest,
    ): Call<Void>

    /**
     * Sends all three timeout headers with 60000 on every rate change.
     */
    @PUT(value = "rate-bundles/{msisdn}")
    @Headers(
        "CONNECT_TIMEOUT: 60000",
        "READ_TIMEOUT: 60000",
        "WRITE_TIMEOUT: 60000",
    )
    /**
     * A PUT on rate-bundles/{msisdn} changes the rate, while the POST on the same path activates a
     * bundle.
     */
    fun changeRate(
        @Path(value = "msisdn") msisdn: String,
        @Body changeRate: ChangeRateRequest,
    ): Call<Void>

    /**
     * Writes fiber/{msisdn}, a singular path separate from the fibers list that getFiberAvailables
     * reads.
     */
    @PUT(value = "fiber/{msisdn}")
    fun changeFiber(
        @Path("msisdn") msisdn: String,
        @Body activateBundleRequest: ChangeFiberRequest,
    ): Call<Void>

    // DELETE that carries a request body
    @HTTP(method = "DELETE", path = "rate-bundles/{msisdn}", hasBody = true)
    fun deactivateBundle(
        @Path(value = "msisdn") msisdn: String,
        @Body deactivateBundleRequest: DeactivateBundleRequest,
    ): Call<Void>

    /**
     * Writes the address with a POST, while PersonalDataApi reads it with a GET on the same
     * delivery-address path.
     */
    @POST(value = "delivery-address")
    fun updateDeliveryAddress(
        @Body addressData: AddressData,
    ): Call<Void>

    /**
     * A parameterless GET whose reply is parsed into TokenOneUseResponse.
     */
    @GET(value = "token-one-use")
    fun getTokenOneUse(): Call<TokenOneUseResponse>

    /**
     * Unlike the other rate-bundles calls, msisdn is a query here. Each element of newProductsId
     * is sent as its own repeated parameter, so an empty list sends none.
     */
    @GET("rate-bundles/changes")
    fun getRateChanges(
        @Query(value = "msisdn") msisdn: String,
        @Query(value = "newProductsId") newProductsId: List<String>,
    ): Call<RateChangeResponse>

    /**
     * expired is a fixed segment placed before the URL-encoded msisdn.
     */
    @GET("rate-bundles/expired/{msisdn}")
    fun getExpiredBundles(@Path(value = "msisdn") msisdn: String): Call<ExpiredBundlesResponse>

    /**
     * spent is a fixed segment placed before the URL-encoded msisdn, mirroring getExpiredBundles.
     */
    @GET("rate-bundles/spent/{msisdn}")
    fun getSpentBundles(@Path(value = "msisdn") msisdn: String): Call<SpentBundlesResponse>

    /**
     * userAgent defaults to null, and Retrofit omits a null header, so a call with no argument
     * adds no User-Agent through this parameter.
     */
    @GET("subscriptions")
    fun getSubscriptions(
        @Header("User-Agent") userAgent: String? = null,
    ): Call<SubscriptionsResponse>

    /**
     * The Functionality entity is the POST body, and only the status code comes back.
     */
    @POST("sms/pin-code")
    fun sendPinCode(@Body functionality: Functionality): Call<Void>

    /**
     * A parameterless GET parsed into CompatibleMobileBundlesResponse.
     */
    @GET("netflix/bundles-to-buy")
    fun getNetflixBundlesToBuy(): Call<CompatibleMobileBundlesResponse>
}
