/*
 * Holds the state for choosing a mobile bundle. Picking a product type loads its offers, sorts
 * them by data and then voice limit, and selects a default bundle whose limits seed rateLimits.
 * Slider moves then go through onRateLimitSelected, which keeps the bundles matching the moved
 * limit and picks the one nearest the other remembered limit. Results are posted to LiveData, and
 * loads run inside callSuspend.
 */
package app.hiring

import android.app.Application
import app.model.ProductType
import app.ui.dialog.SingleEventLiveData
import app.usecase.AvailableOffersRepository
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import melbelia.entity.BondHiringMobile
import melbelia.entity.Subscription
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class HiringViewModel(
    app: Application,
   private val hiringUseCase: AvailableOffersRepository,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    val secureToken: SingleEventLiveData<Any?> = SingleEventLiveData()
    val selectedRateType: MutableLiveData<ProductType> = MutableLiveData(ProductType.UNDEFINED)

    val availableBundles: MutableLiveData<List<BondHiringMobile>> = MutableLiveData()
    val hasAdditional: MutableLiveData<Boolean> = MutableLiveData(false)
    val selectedMobile: MutableLiveData<BondHiringMobile?> = MutableLiveData()

    /**
     * Last chosen limit for each rate type, starting at 0 for every entry. It is the target used
     * when the other slider moves.
     */
    private val rateLimits =
        BondHiringMobile.RateType.entries.associateWith { 0L }.toMutableMap()


    fun loadAvailableMobiles(type: String) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            val mobiles = hiringUseCase.getAvailableMobiles(type)
            hasAdditional.postValue(mobiles.additional)
            // Sorts by data limit, with voice limit breaking ties: (1000,50), (500,100), (500,20)
            // becomes (500,20), (500,100), (1000,50). A null list becomes empty.
            val list = mobiles.availableToBuy?.sortedWith(
                compareBy(
                    { it.getLimit(BondHiringMobile.RateType.DATA.jsonCode) },
                    { it.getLimit(BondHiringMobile.RateType.VOICE.jsonCode) }
                )
            ) ?: listOf()
            availableBundles.postValue(list)
            // The default product id wins when it matches a loaded bundle. Otherwise the first,
            // lowest-limit bundle is used, or null for an empty list, which leaves rateLimits
            // unchanged.
            val selected = mobiles.defaultProductId?.let { defauldId ->
                list.find { it.productID == defauldId }
            }
                ?: list.firstOrNull()
            selectedMobile.postValue(selected)
            if (selected != null) {
                rateLimits[BondHiringMobile.RateType.DATA] =
                    selected.getLimit(BondHiringMobile.RateType.DATA.jsonCode)
                rateLimits[BondHiringMobile.RateType.VOICE] =
                    selected.getLimit(BondHiringMobile.RateType.VOICE.jsonCode)
            }
        }
    }

    /**
     * Prefers the first "DATA" bundle. Otherwise it takes the "PACK" with the smallest VOICE
     * element limit, counting a pack without one as Long.MAX_VALUE. The cast requires one of these
     * to exist.
     */
    fun findDefaultPack(currentLimitAvailableBundles: List<BondHiringMobile>): BondHiringMobile {
        return (currentLimitAvailableBundles.find { it.type == "DATA" }
            ?: currentLimitAvailableBundles.filter { it.type == "PACK" }.minByOrNull { pack ->
                pack.bundleElements.find { it.type == "VOICE" }?.limit ?: Long.MAX_VALUE
            }) as BondHiringMobile
    }

    fun findClosestBundle(
        currentLimitAvailableBundles: List<BondHiringMobile>,
        otherType: BondHiringMobile.RateType,
        otherTypeLimit: Long,
    ): BondHiringMobile {
        // The list arrives sorted ascending by the other type's limit. The search takes an exact
        // match, then the smallest limit above the target, then the largest below it, then
        // BASE_RATE. With limits [20, 100, 300], target 50 gives 100 and target 400 gives 300.
        return currentLimitAvailableBundles.find { it.getLimit(otherType.jsonCode) == otherTypeLimit }
            ?: currentLimitAvailableBundles.find { it.getLimit(otherType.jsonCode) > otherTypeLimit }
            ?: currentLimitAvailableBundles.findLast { it.getLimit(otherType.jsonCode) < otherTypeLimit }
            ?: BondHiringMobile.BASE_RATE
    }


fun loadSecureToken() {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            secureToken.postValue(hiringUseCase.getSecureToken())
        }
    }

    /**
     * Sets the type synchronously, then starts an asynchronous reload using its code.
     */
    fun selectRateType(type: ProductType) {
        selectedRateType.setValue(type)
        loadAvailableMobiles(type.code)
    }

    fun onRateLimitSelected(
        value: Long,
        type: BondHiringMobile.RateType,
        voiceSliderValue: Pair<Long, Boolean>? = null
    ) {
        val otherType = if (type == BondHiringMobile.RateType.DATA) {
            BondHiringMobile.RateType.VOICE
        } else {
            BondHiringMobile.RateType.DATA
        }
        // rateLimits holds every entry from construction, so this lookup always finds a value.
        val otherTypeLimit = rateLimits[otherType]!!
        // Keeps only bundles whose moved limit equals the new value, sorted ascending by the other
        // limit as findClosestBundle expects. It reads the last posted bundle list.
        val currentLimitAvailableBundles =
            availableBundles.value?.filter { it.getLimit(type.jsonCode) == value }
                ?.sortedWith(LimitComparator(otherType)) ?: listOf()
        if (currentLimitAvailableBundles.isNotEmpty()) {
            val newSelected = when (type) {
                BondHiringMobile.RateType.DATA -> {
                    // When data moves with the voice slider at 0, the closeness search is skipped.
                    if (voiceSliderValue != null && voiceSliderValue.first == 0L) {
                        findDefaultPack(currentLimitAvailableBundles)
                    } else {
                        findClosestBundle(
                            currentLimitAvailableBundles = currentLimitAvailableBundles,
                            otherType = otherType,
                            otherTypeLimit = otherTypeLimit,
                        )
                    }
                }
                BondHiringMobile.RateType.VOICE -> {
                    findClosestBundle(
                        currentLimitAvailableBundles = currentLimitAvailableBundles,
                        otherType = otherType,
                        otherTypeLimit = otherTypeLimit,
                    )
                }
            }
            // The other type's limit is taken from the chosen bundle, not the old target, so the
            // next move measures from the actual selection.
            rateLimits[type] = value
            rateLimits[otherType] = newSelected.getLimit(otherType.jsonCode)
            selectedMobile.postValue(newSelected)
        } else if (value == 0L && type == BondHiringMobile.RateType.DATA) {
            rateLimits[BondHiringMobile.RateType.DATA] = 0L
            rateLimits[BondHiringMobile.RateType.VOICE] = 0L
            selectedMobile.postValue(BondHiringMobile.BASE_RATE)
        }
    }

    override fun resetContents(subscription: Subscription?) = Unit

    /**
     * Orders bundles ascending by their limit for one rate type.
     */
    class LimitComparator(
        private val rateType: BondHiringMobile.RateType
    ) : Comparator<BondHiringMobile> {
        override fun compare(
            o1: BondHiringMobile,
            o2: BondHiringMobile
        ): Int {
            return compareValues(o1.getLimit(rateType.jsonCode), o2.getLimit(rateType.jsonCode))
        }
    }
}
