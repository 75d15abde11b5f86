/*
 * Loads the usage data shown for the currently selected subscription and exposes it to observers
 * through LiveData: consumptions for the billing cycle, expired bundles for prepaid lines, zipping
 * popups and pending invoices. refreshSubscriptionData first asks for subscriptions and menu data
 * when no subscription id is selected. It then reads CurrentUserData.selectedSubscription and
 * launches a loading-handled call for bundles and consumptions, followed by a separate popup
 * request. Every background call publishes its result with postValue, so it reaches observers on
 * the main thread. resetContents repeats the refresh whenever it receives a non-null subscription.
 */
package app.consumption4

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.format.DateFormats
import app.model.ProductType
import app.usecase.ConsumptionsByCycleRepository
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.ExpiredBundlesApi
import app.usecase.InvoiceListApi
import app.usecase.ZippingPopupRepository
import java.util.Calendar
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.ExpiredBundle
import melbelia.entity.Invoice
import melbelia.entity.Subscription
import melbelia.entity.ZippingData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class SubscriptionUsageViewModel(
    app: Application,

    private val getConsumptionsByCycleUseCase: ConsumptionsByCycleRepository,
    private val getExpiredBundlesUseCase: ExpiredBundlesApi,
    private val getZippingPopupsUseCase: ZippingPopupRepository,
    private val getInvoiceListUseCase: InvoiceListApi,

    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Id of the last subscription whose popups were requested; it blocks a second request for the
     * same subscription even before the first call has set zippingDataShown.
     */
    private var zippingSubscriptionId: String? = null

    val consumptionsLiveData = MutableLiveData<ConsumptionsByCycle?>()
    val expiredBundlesLiveData = MutableLiveData<List<ExpiredBundle>?>()
    /**
     * Starts as null, so observers see no popups until a response is posted.
     */
    val zippingPopupsLiveData = MutableLiveData<List<ZippingData>?>(null)

    /**
     * Starts as an empty list, so observers never receive null from this field.
     */
    val pendingInvoicesLiveData = MutableLiveData<List<Invoice>>(emptyList())

    private fun ensureSubscriptionSelected() {
        if (CurrentUserData.selectedSubscriptionId.value.isNullOrEmpty()) {
            // No subscription selected yet: load subscriptions and menu data first
            retrieveSubscriptionsData()
            retrieveMenuData()
        }
    }

    /**
     * Reloads consumptions, expired bundles and zipping popups for the selected subscription.
     */
    fun refreshSubscriptionData() {
        ensureSubscriptionSelected()

        // Read after the selection check; when it is still null, the refresh ends without
        // launching any request.
        val subscription = CurrentUserData.selectedSubscription
        if (subscription == null) {
            return
        }

        // Both requests run in sequence inside one block, so if getExpiredBundles throws, the
        // consumptions request below is not reached.
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true, canDiscard = false)) {
            val consumptionsRequest = ConsumptionsByCycleRequest(
                msisdn = subscription.msisdn,
                billCycleType = subscription.billingCycle,
                payType = subscription.paymentType,
                registerDate = subscription.registrationDate
            )

            // Bundles are loaded only for prepaid subscriptions
            if (subscription.productType == ProductType.PREPAGO) {
                // For non-prepaid subscriptions this branch is skipped, so expiredBundlesLiveData
                // keeps whatever value it held before.
                val expiredBundles = getExpiredBundlesUseCase.getExpiredBundles(subscription)
                expiredBundlesLiveData.postValue(expiredBundles)
            }
            val consumptions = getConsumptionsByCycleUseCase.getConsumptionsByCycle(consumptionsRequest)
            consumptionsLiveData.postValue(consumptions)
        }

        // Launched right after the block above is started, not after it finishes, so the popup
        // request runs independently of it.
        loadZippingPopupsIfNeeded(subscription)
    }

    /**
     * Requests popups only when all three checks pass. For example, two refreshes of subscription
     * A request once, because the second finds zippingSubscriptionId equal to A. Switching to B
     * and back to A requests again unless the first call for A completed and set zippingDataShown.
     */
    fun loadZippingPopupsIfNeeded(subscription: Subscription) {
        // Show zipping popups if the data for the current subscription has not already been shown
        if (!subscription.zippingDataShown &&
            subscription.id.isNotEmpty() &&
            subscription.id != zippingSubscriptionId) {

            // Request the popups only once per subscription
            zippingSubscriptionId = subscription.id

            callSuspend(
                BaseViewModel2.CallOptions(handleLoading = false, canRetry = false)
            ) {
                val popups = getZippingPopupsUseCase.getZippingPopups(subscription.id, subscription.paymentType)
                zippingPopupsLiveData.postValue(popups)

                // Mark the zipping popups of this subscription as shown
                subscription.zippingDataShown = true
            }
        }
    }

    /**
     * With no selected subscription, nothing is posted and the previous invoice list stays.
     */
    fun loadPendingInvoices() {
        val subscription = CurrentUserData.selectedSubscription
                ?: return

        // Keep the pending invoices of the last 6 months
        callSuspend(
            BaseViewModel2.CallOptions(handleLoading = false, canDiscard = true)
        ) {
            val invoices = getInvoiceListUseCase.getInvoiceList(subscription)
            // The cutoff is the current time with the month moved back six; Calendar clamps the
            // day to the length of the resulting month.
            val sixMonthsAgo = Calendar.getInstance().apply { add(Calendar.MONTH, -6) }
            val filteredInvoices = invoices.filter {
                val invoiceEndDate = DateFormats.isoDateFormat.parse(it.endDate)
                // An invoice is kept only when its end date is strictly after the cutoff; an end
                // date equal to the cutoff is dropped.
                sixMonthsAgo.time.before(invoiceEndDate)
            }
            // Invoices are filtered by date first, then by the pending flag; the posted list can
            // be empty.
            pendingInvoicesLiveData.postValue(filteredInvoices.filter { it.pending })
        }
    }

    /**
     * The passed subscription only decides whether to refresh; the refresh itself reads
     * CurrentUserData.selectedSubscription.
     */
    override fun resetContents(subscription: Subscription?) {
        subscription?.let { refreshSubscriptionData() }
    }
}
