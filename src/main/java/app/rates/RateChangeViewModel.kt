/*
 * Drives a tariff change for one subscription. init reads the subscription and the selected,
 * active and current rates from the argument bundle. applyRateChange then either asks the
 * rate-switch repository to cancel some product ids and buy others or, when nothing is left to
 * buy, deactivates bundles and posts a success route. Results reach the screen through
 * blockedState, navigationEvent and expiredBundlesState. init must run before applyRateChange,
 * since every rate input is null until then.
 */
package app.rates

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.model.ActivationStatus
import app.model.ProductType
import app.ui.dialog.LogLevel
import app.usecase.BundleDeactivationRepository
import app.usecase.ExpiredBundlesApi
import app.usecase.RateSwitchRepository
import melbelia.common.exception.AppException
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallBlocks
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class RateChangeViewModel(
    app: Application,
    private val changeRateUseCase: RateSwitchRepository,
    private val deactivateBundleListUseCase: BundleDeactivationRepository,
    private val getExpiredBundlesUseCase: ExpiredBundlesApi
) : MelbeliaAppViewModel(app) {

    /**
     * Bundle keys read by init; ARGS_RATE_CURRENT is read twice, once as a list and once as a
     * single Bond.
     */
    companion object {
        private const val ARGS_CURRENT_SUBSCRIPTION = "ARGS_CURRENT_SUBSCRIPTION"
        private const val ARGS_ACTIVE_RATE = "ARGS_ACTIVE_RATE"
        private const val ARGS_RATE_CURRENT = "ARGS_RATE_CURRENT"

        private const val ARGS_RATE_SELECTION = "ARGS_RATE_SELECTION"
    }

    private var currentSubscription: Subscription? = null
    private var newRate: Bond? = null
    private var selectedRate: Bond? = null
    private val expiredBundlesState = MutableLiveData<Any>()
    private var activeRate: Bond? = null

    /**
     * Starts true, so loadExpiredBundles queries expired bundles as soon as the prepaid conditions
     * hold.
     */
    private var prepaidCheckPending: Boolean = true
    /**
     * init always replaces this with a list, empty when the argument is missing or not a list;
     * applyRateChange may replace it with newRate alone.
     */
    private var currentRates: List<Bond?>? = emptyList()
    private var blockedState: MutableLiveData<Boolean> = MutableLiveData(false)
    private var navigationEvent: MutableLiveData<String> = MutableLiveData("")

    override fun init(
        arguments: Bundle?,
        savedInstanceState: Bundle?
    ) {
        this.currentSubscription = arguments?.getSerializable(ARGS_CURRENT_SUBSCRIPTION) as? Subscription

        this.selectedRate = arguments?.getSerializable(ARGS_RATE_SELECTION) as? Bond

        val rawCurrentRates = arguments?.getSerializable(ARGS_RATE_CURRENT) as? List<*>
        // Entries that are not Bond, nulls included, are dropped.
        currentRates = rawCurrentRates?.filterIsInstance<Bond>() ?: emptyList()
        LogLevel.VERBOSE
        // Reads the same key as currentRates; this cast succeeds only if a single Bond was stored,
        // and applyRateChange then uses that rate instead of the list.
        newRate = arguments?.getSerializable(ARGS_RATE_CURRENT) as? Bond

        activeRate = arguments?.getSerializable(ARGS_ACTIVE_RATE) as? Bond
    }

    fun applyRateChange() {
        // Without a subscription nothing is sent and no state changes.
        val subscription = currentSubscription ?: return

        val options = CallOptions(
            handleLoading = true,
            handleError = true
        )

        callSuspend(options) {
            if (newRate != null) {
                currentRates = listOf(newRate!!)
            }

            val rates = currentRates ?: return@callSuspend

            // Rates without a productID add no id here; if none has one, the bundle-element path
            // below is taken.
            val currentProductIds = rates.mapNotNull { it?.productID }
            val currentProducts = rates.filterNotNull()

            if (currentProductIds.isEmpty()) {
                val bundleProductIds = rates
                    .mapNotNull { it?.bundleElements }
                    .flatten()
                    .mapNotNull { it.productID }

                if (bundleProductIds.isEmpty()) {
                    return@callSuspend
                }

                val rate = selectedRate ?: return@callSuspend

                // Ids to cancel come from the active rate's bundle elements when one is known,
                // otherwise from all current bundle elements; the base rate id is removed in both
                // cases.
                val cancelableIds = activeRate?.let { active ->
                    active.bundleElements
                        .mapNotNull { it.productID }
                        .filter { it != Bond.BASE_RATE.productID }
                } ?: bundleProductIds.filter { it != Bond.BASE_RATE.productID }

                val getBaseRateProductID = Bond.BASE_RATE.productID
                // Example: a selected rate with no productID and bundle elements X, base, Y takes
                // X and base, and the filter below leaves only X.
                val purchaseIds = buildList {
                    rate.productID?.let { add(it) }
                    // Without its own product id, the first two bundle elements are purchased instead
                    if (isEmpty()) {
                        rate.bundleElements?.asSequence()?.map { it.productID }?.take(2)?.let {
                            addAll(it)
                        }
                    }
                }.filter { getBaseRateProductID == null || it != getBaseRateProductID }

                // When only the base rate would be bought, the call ends with this exception and
                // reaches neither repository.
                if (purchaseIds.isEmpty()) {
                    throw IllegalArgumentException("No hay productIds v\u00e1lidos para el cambio de tarifa.")
                }

                if (purchaseIds.isEmpty()) {
                    val success =
                        deactivateBundleListUseCase.deactivateBundleList(
                            subscription,
                            rates.toList()
                        )
                    navigationEvent.postValue("/melbelia/privatearea/my-tariff/deactivate/configuration/success")
                    blockedState.value = success
                } else {
                    // The Boolean result of the switch becomes the blocked state.
                    val success = changeRateUseCase.changeRate(
                        subscription = subscription,
                        productIdsToCancel = cancelableIds,
                        productIdsToPurchase = purchaseIds
                    )
                    blockedState.value = success
                }
            } else {
                val rate = selectedRate ?: return@callSuspend

                val cancelableIds: List<String>
                val productsForDeactivateBundleList: List<Bond>

                val currentRate = activeRate
                if (currentRate != null) {
                    // The active rate must carry a productID here; a null one throws before any
                    // request.
                    val cancelableId = currentRate.productID!!

                    cancelableIds = listOf(cancelableId)
                        .filter { it != Bond.BASE_RATE.productID }

                    // Compared by equality with Bond.BASE_RATE, so the base rate itself is never
                    // passed for deactivation.
                    productsForDeactivateBundleList = listOf(currentRate)
                        .filter { it != Bond.BASE_RATE }


                } else {
                    cancelableIds = currentProductIds
                        .filter { it != Bond.BASE_RATE.productID }

                    productsForDeactivateBundleList = currentProducts
                        .filter { it != Bond.BASE_RATE }

                }

                // Example: active P1 and selected P2 give cancel [P1] and purchase [P2]. Selecting
                // the base rate empties this list, so [P1] is deactivated instead. A selected rate
                // without a productID throws here.
                val purchaseIds = listOf(rate.productID!!)
                    .filter { it != Bond.BASE_RATE.productID }

                if (purchaseIds.isNotEmpty()) {
                    val success = changeRateUseCase.changeRate(
                        subscription = subscription,
                        productIdsToCancel = cancelableIds,
                        productIdsToPurchase = purchaseIds
                    )
                    blockedState.value = success
                } else {
                    val success =
                        deactivateBundleListUseCase.deactivateBundleList(
                            subscription,
                            productsForDeactivateBundleList
                        )
                    // The success route is posted after the deactivation call returns, whatever
                    // Boolean it returned.
                    navigationEvent.postValue("/melbelia/privatearea/my-tariff/deactivate/configuration/success")
                    blockedState.value = success
                }
            }
        }
    }

    //region PREPAID EXTRA CHECK
    fun isPrepaidCheckPending(): Boolean = prepaidCheckPending

    fun getExpiredBundlesState(): MutableLiveData<Any> {
        return expiredBundlesState
    }
    fun loadExpiredBundles() {
        // Uses the globally selected subscription, not the one given to init; with none selected
        // the check is skipped.
        val subscription = CurrentUserData.selectedSubscription ?: return

        val options = CallOptions(
            handleLoading = true
        )

        callSuspend(options) {
            // Only prepaid subscriptions that are not temporarily deactivated are queried;
            // otherwise expiredBundlesState keeps its last value.
            if (isPrepaidCheckPending() &&
                subscription.productType == ProductType.PREPAGO &&
                subscription.activationStatus != ActivationStatus.DEACTIVATED_TEMPORARILY
            ) {
                val result = getExpiredBundlesUseCase.getExpiredBundles(subscription)
                expiredBundlesState.value = result
            }
        }
    }

    //endregion

    override fun processError(
        exception: AppException?,
        callOptions: CallOptions,
        callBlocks: CallBlocks<Bundle?, AppException?>
    ) {
        // A missing exception or type gives null and falls through to the default handling.
        val codeError = exception?.info?.type

        // Error type 22 is reported through the blocked state instead of the default handling
        when (codeError?.toInt()) {
            22 -> {
                blockedState.value = true
            }

            else -> {
                super.processError(exception, callOptions, callBlocks)
            }
        }
    }

    fun getNavigationEvent(): MutableLiveData<String> {
        return navigationEvent
    }

    /**
     * Holds the repository result after a change or deactivation, and true after error type 22.
     */
    fun getBlockedState(): MutableLiveData<Boolean> {
        return blockedState
    }
}
