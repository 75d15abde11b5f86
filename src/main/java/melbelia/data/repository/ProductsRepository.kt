/*
 * Declares suspending product operations: menus, subscriptions, bundles and rates, fiber, limit
 * warnings, invoices, voicemail, roaming, PIN codes and tokens. Most calls are scoped by a
 * Subscription, but changeFiber takes an msisdn string instead. The PIN, menu, customer and token
 * calls take no subscription at all. Most writes report their outcome as a Boolean.
 */
package melbelia.data.repository

import app.model.Origin
import app.model.ProductType
import melbelia.data.ws.api.simyoapi.model.ChangeFiberRequest
import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.data.ws.api.simyoapi.model.RoamingStatusRequest
import melbelia.data.ws.api.simyoapi.model.TokenOneUse
import melbelia.data.ws.api.simyoapi.model.UpdateLimitWarningStatusRequest
import melbelia.data.ws.api.simyoapi.model.VoicemailStatusRequest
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

interface ProductsRepository {
    suspend fun getMenuList(): List<Menu>
    suspend fun getSubscriptions(origin: Origin?): UserSubscriptions
    suspend fun getSubcriberContract(subscription: Subscription): SubscriberContract
    suspend fun getPromoBundleList(subscription: Subscription): List<Bond>
    /**
     * getRateBundleList also needs the ProductType payType and returns a Bundles object, not a
     * list like the promo and extra lookups.
     */
    suspend fun getRateBundleList(subscription: Subscription, payType: ProductType): Bundles
    suspend fun getExtraBundleList(subscription: Subscription): List<BundlesGroup>
    /**
     * Activation and deactivation take the same Subscription and Bond list, and each answers with
     * a Boolean.
     */
    suspend fun activateBundleList(subscription: Subscription, bundles: List<Bond>): Boolean
    suspend fun deactivateBundleList(subscription: Subscription, bundles: List<Bond>): Boolean
    suspend fun authPinCodeDeliveryAddress(addressData: AddressData): Boolean
    suspend fun authPinCodePersonalData(resourcePersonalData: PersonalDataRQRDTO): Boolean
    /**
     * The other two PIN authorisations return Boolean, but the resource purchase one returns a
     * String.
     */
    suspend fun authPinCodeResourcePurchase(resourcePurchaseData: ResourcePurchaseRQRDTO): String
    suspend fun changePrepaidToPostpaid(
        subscription: Subscription,
        changePrepaidToPostpaidRequest: ChangePrepaidToPostpaidRequest
    ): Boolean
    /**
     * getRatesChange returns a NewRateChange for selected Bond objects. changeRate instead takes
     * plain string lists of bundles to cancel and bundles to add.
     */
    suspend fun getRatesChange(subscription: Subscription, selectedBundles: List<Bond>): NewRateChange
    suspend fun changeRate(
        subscription: Subscription,
        cancelBundleList: List<String>,
        newBundleList: List<String>
    ): Boolean
    suspend fun getExpiredBundles(subscription: Subscription): List<ExpiredBundle>
    suspend fun getSpentBundles(subscription: Subscription): List<SpentBundle>
    suspend fun changeFiber(msisdn: String, request: ChangeFiberRequest): Boolean
    suspend fun getRatesFiberChange(subscription: Subscription, selectedFiber: List<String>): NewRateChange
    suspend fun getAvailableFibers(subscription: Subscription): List<FiberAvailable>
    /**
     * getElmeTraStatus returns LimitWarningSections, and updateLimitWarningStatus below sends an
     * UpdateLimitWarningStatusRequest for the same subscription.
     */
    suspend fun getElmeTraStatus(subscription: Subscription): LimitWarningSections
    suspend fun updateLimitWarningStatus(
        subscription: Subscription,
        request: UpdateLimitWarningStatusRequest
    ): Boolean
    suspend fun getInvoiceList(subscription: Subscription): List<Invoice>
    suspend fun getVoicemailStatus(subscription: Subscription): Boolean
    suspend fun setVoicemailStatus(
        subscription: Subscription,
        voicemailStatusRequest: VoicemailStatusRequest
    ): Boolean
    /**
     * Roaming status comes back as one Boolean per Bond.RateType, while setRoamingStatus sends a
     * single RoamingStatusRequest.
     */
    suspend fun getRoamingStatus(subscription: Subscription): Map<Bond.RateType, Boolean>
    suspend fun setRoamingStatus(
        subscription: Subscription,
        roamingStatusRequest: RoamingStatusRequest
    ): Boolean
    /**
     * PortabilityRepository also declares getCustomerId with the same Customer result.
     */
    suspend fun getCustomerId(): Customer
    suspend fun getSecureToken(): TokenOneUse
    suspend fun downloadInvoice(invoice: Invoice): DownloadedInvoice
    suspend fun sendPinCode(functionality: Functionality): Boolean
}
