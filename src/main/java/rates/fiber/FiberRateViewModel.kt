/*
 * Loads the fibers on offer, the subscriber contract and the Netflix plans for a subscription into
 * LiveData, and builds the rate-change request from the chosen fiber and Netflix plan. refreshAll
 * and resetContents start all three loads, each inside callSuspend and posting its result when
 * done. loadRateChange reads currentFiber and selectedNetflixPlan, so it sends the intended body
 * only after those loads have posted. buildRateChangeArgs force-unwraps the posted rate change, so
 * it fails unless loadRateChange has already delivered a value.
 */
package rates.fiber

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.FiberAvailable
import melbelia.entity.NetflixPlan
import melbelia.entity.NewRateChange
import melbelia.entity.SubscriberContract
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.FiberRepository
import app.usecase.NetflixFiberService
import app.usecase.RateChangeRepository

/**
 * ViewModel con los datos para el cambio a tarifas de fibra
 */
class FiberRateViewModel(
    app: Application,
    private val getRateAvailableFibersUseCase: FiberRepository,
    private val getRateChangeUseCase: RateChangeRepository,
    private val getNetflixPlansUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app) {

    private val matchingFiber = MutableLiveData<FiberAvailable>()
    private val hasCpFiber = MutableLiveData<Boolean>()
    private val fibers = MutableLiveData<List<FiberAvailable>>()
    private val currentFiber = MutableLiveData<FiberAvailable>()
    private val subscriberContract = MutableLiveData<SubscriberContract>()
    private val rateChange = MutableLiveData<NewRateChange>()
    private var contentsReset = MutableLiveData<Boolean>()
    private val netflixPlans = MutableLiveData<List<NetflixPlan>>()
    private val selectedNetflixPlan = MutableLiveData<NetflixPlan>()

    private fun loadAvailableFibers(subscription: Subscription) {

        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val fibersList = getRateAvailableFibersUseCase
                .getAvailableFibers(subscription)

            // True when at least one offered fiber's productId contains "_CP_"; an empty list
            // gives false.
            hasCpFiber.postValue(fibersList.any { it.productId.contains("_CP_") })

            // Every fiber whose informationText occurs in the product name is posted, so with
            // several matches the last one wins; with no match, both values keep whatever they
            // held before.
            fibersList.forEach {
                if (subscription.productName.contains(it.informationText)) {
                    matchingFiber.postValue(it)
                    currentFiber.postValue(it)
                }
            }

            fibers.postValue(fibersList)
        }
    }

    /**
     * Obtención del body para solicitar el cambio a una tarifa nueva
     */
    fun loadRateChange() {
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val subscription = CurrentUserData.selectedSubscription ?: return@callSuspend

            // The current fiber's productId comes first, then the selected plan id, so with both
            // set the list has two entries.
            val detailsList = buildList {
                currentFiber.value?.productId?.let { add(it) }

                selectedNetflixPlan.value?.id?.let { add(it) }
            }

            rateChange.postValue(
                if (detailsList.size > 1) {
                    getRateChangeUseCase.getRatesFiberChange(subscription, detailsList)
                } else {
                    getRateChangeUseCase
                        .getRatesFiberChange(
                            subscription,
                            listOf(currentFiber.value?.productId.orEmpty())
                        )
                }
            )
        }
    }

    fun getFibers() = fibers

    fun getMatchingFiber() = matchingFiber

    fun getCurrentFiber() = currentFiber

    fun getHasCpFiber() = hasCpFiber

    /**
     * Llamada a todos los servicios del viewmodel
     */
    fun refreshAll() {
        // Without a selected subscription nothing is loaded.
        val subscription = CurrentUserData.selectedSubscription ?: return
        loadAvailableFibers(subscription)
        loadSubscriberContract(subscription)
        loadNetflixPlans(subscription)
    }

    fun getNetflixPlans() = netflixPlans

    fun loadNetflixPlans(subscription: Subscription) {

        // When Netflix is inactive, the plans are cleared without calling the service, and the
        // null selection keeps the plan out of loadRateChange.
        if (!subscription.isNetflixActive) {
            netflixPlans.postValue(emptyList())
            selectedNetflixPlan.postValue(null)
            return
        }

        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val result = getNetflixPlansUseCase
                .getNetflixPLans()

            val mappedResult = result.map { item ->
                val productDetail = item.productDetail ?: ProductDetail()
                NetflixPlan(
                    item.productId,
                    item.name,
                    item.price,
                    productDetail
                )
            }

            val targetProductId = subscription.netflixDetail?.productId
            val fallbackTargetName = subscription.netflixDetail?.name // Por si falla el ID

            // Matching is by productId first, then by name ignoring case, then the first plan; an
            // empty result gives null.
            val matchedPlan = mappedResult.find { it.id == targetProductId }
                ?: mappedResult.find { it.productDetail.name.equals(fallbackTargetName, ignoreCase = true) }
                ?: mappedResult.firstOrNull()

            // The selection is posted before the list it belongs to.
            selectedNetflixPlan.postValue(matchedPlan)

            netflixPlans.postValue(mappedResult)
        }
    }

    fun getSelectedNetflixPlan() = selectedNetflixPlan

    /**
     * Construcción del paquete con información del cambio de tarifa
     */
    fun buildRateChangeArgs() = bundleOf(
        "ARGS_RATE_CHANGE" to rateChange.value!!
    )

    fun getRateChange() = rateChange

    fun getSubscriberContract() = subscriberContract

    fun loadSubscriberContract(subscription: Subscription) {
        callSuspend(BaseViewModel2.CallOptions(handleLoading = false)) {
            subscriberContract.postValue(
                getRateAvailableFibersUseCase.getSubcriberContract(subscription)
            )
        }
    }

    fun getContentsReset() = contentsReset

    /**
     * Runs the same loads as refreshAll, but for the given subscription, and does nothing for
     * null; contentsReset uses setValue, so this must run on the main thread.
     */
    override fun resetContents(subscription: Subscription?) {
        subscription?.let {
            loadAvailableFibers(it)
            loadSubscriberContract(it)
            loadNetflixPlans(it)
            contentsReset.value = true
        }
    }
}
