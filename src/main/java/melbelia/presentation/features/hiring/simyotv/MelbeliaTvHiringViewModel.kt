/*
 * Drives the TV hiring screen: loadTvData fetches the purchase data, chooses a screen state from
 * the response's redirection value and posts it to state, while the selection fields further down
 * track which TV plan and fiber are picked. The branch taken decides whether the user hires TV
 * alone, hires TV with fiber, manages an existing TV product, or is offered a move from a current
 * plan to the 4K product. The selection setters read tvPlans and availableFibers by index, so
 * those lists must be assigned before setTvSelection or setFiberSelection is called.
 * refreshSelections replays the stored requested indexes onto the LiveData, and the condition
 * getters read the conditions kept from the last load.
 */
package melbelia.presentation.features.hiring.simyotv

import android.app.Application

import androidx.lifecycle.LiveData

import androidx.lifecycle.MutableLiveData

import app.ui.dialog.LogLevel

import app.model.OtpState
import app.model.ProductType
import app.model.toTvRedirectionOrNull

import app.usecase.PersonalDataApi
import app.usecase.MelbeliaTvRepository2

import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO
import melbelia.data.ws.api.simyoapi.model.PurchaseTvCondition
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse
import melbelia.entity.PurchaseFiber
import melbelia.entity.PurchaseTvProduct
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView

class MelbeliaTvHiringViewModel(
    app: Application,
    private val melbeliaTvUseCase: MelbeliaTvRepository2,
    private val personalDataUseCase: PersonalDataApi
) : MelbeliaAppViewModel(app) {

    /**
     * Screen states posted to state by loadTvData. Each load posts LoadingState first and then at
     * most one of the other states.
     */
    sealed class TvHiringState {
        object LoadingState : TvHiringState()

        /**
         * Posted when there is no fiber to offer, either for the HAS_NOT_TV redirection or when
         * the fiber list is empty. tvPrice comes from getPriceOrZero, so it is never blank.
         */
        data class HireOnlyTv(
            val tvProductId: String,
            val tvPrice: String,
            val tvPlan: PurchaseTvProduct,
            val tvPlans: List<PurchaseTvProduct>
        ) : TvHiringState()

        /**
         * Posted only after selectFiber has filled availableFibers from the same fibers list, so
         * the fiber LiveData already match this state.
         */
        data class HireWithFiber(
            val tvProductId: String,
            val tvPrice: String,
            val fibers: List<PurchaseFiber>,
            val tvPlans: List<PurchaseTvProduct>
        ) : TvHiringState()

        /**
         * Management view for a user who already has TV. currentSubscription is the first
         * MELBELIA_TV subscription found and is null when the user data holds none.
         */
        data class Manage(
            val tvPrice: String,
            val headerMode: HiringHeaderMelbeliaTvView.ViewMode,
            val isActivationPending: Boolean,
            val currentSubscription: Subscription?,
            val currentProductDetail: ProductDetailLiteRSRDTO?
        ) : TvHiringState()

        /**
         * Upgrade offer from a current plan to the 4K product. tvPlans always holds exactly two
         * entries, with currentTvProduct at index 0 and decoProduct at index 1, matching the
         * tvPlans field set just before posting.
         */
        data class ManageWithoutDecoOfferState(
            val tvPrice: String,
            val headerMode: HiringHeaderMelbeliaTvView.ViewMode,
            val isActivationPending: Boolean,
            val currentSubscription: Subscription,
            val currentTvProduct: PurchaseTvProduct,
            val decoProduct: PurchaseTvProduct,
            val tvPlans: List<PurchaseTvProduct>,
            val currentProductDetail: ProductDetailLiteRSRDTO?
        ) : TvHiringState()

        /**
         * Posted for the HAS_TV_4K redirection. currentSubscription is the first 4K TV
         * subscription, whether or not it is active.
         */
        data class ManageWithDeco(
            val tvPrice: String,
            val headerMode: HiringHeaderMelbeliaTvView.ViewMode,
            val isActivationPending: Boolean,
            val currentSubscription: Subscription?,
            val currentProductDetail: ProductDetailLiteRSRDTO?
        ) : TvHiringState()

        /**
         * Posted by selectTvProduct when the response lists no TV products.
         */
        data class Error(val message: String?) : TvHiringState()
    }

    /**
     * Backing holder for state. It is written with postValue from inside callSuspend, so when
     * several values are posted before the main thread dispatches them, observers may see only the
     * last one.
     */
    private val mutableState = MutableLiveData<TvHiringState>()
    val state: LiveData<TvHiringState> = mutableState

    /**
     * Index picked during loading, from the default product id or 0. It is written only by
     * loadTvData and read back by refreshSelections; setTvSelection does not change it.
     */
    private var requestedTvIndex: Int = 0
    /**
     * Same role as requestedTvIndex, for the fiber list.
     */
    private var requestedFiberIndex: Int = 0
    /**
     * True only when the last response reported isTv4kEnabled as exactly true. A null flag counts
     * as false.
     */
    var tv4kEnabled: Boolean = false
    /**
     * Conditions from the last response, or an empty list when the response had none.
     * getSortedConditions and getConditionForTvProduct read this field.
     */
    private var conditions: List<PurchaseTvCondition> = emptyList()

    /**
     * Clears only the fiber selection; TV selection fields are left as they are. That is why
     * HAS_NOT_TV can call this after selectTvProduct without losing the TV pick.
     */
    private fun resetState() {
        availableFibers = emptyList()
        selectedFiberIndex = -1
        mutableSelectedFiber.postValue(null)
        mutableFiberLabel.postValue(null)
        mutableFiberPrice.postValue(0f)
        mutableFiberIndex.postValue(-1)
    }

    /**
     * Picks the header mode from two flags. Example: activationPending true with both promo fields
     * set gives TrialPendingMode; activationPending true without them gives InfoMode; promo set
     * without pending gives TrialMode; neither gives PlainMode. A promotionDuration of " 30 "
     * parses to 30, and a value that is not a number becomes null.
     */
    private fun buildHeaderMode(response: PurchaseTvResponse, activationPending: Boolean): HiringHeaderMelbeliaTvView.ViewMode {
        val promoActive = isPromotionActive(response.endDatePromotion, response.promotionDuration)
        return when {
            activationPending && promoActive -> HiringHeaderMelbeliaTvView.ViewMode.TrialPendingMode(
                response.promotionDuration?.trim()?.toIntOrNull(),
                response.endDatePromotion,
                response.tvPrice
            )
            activationPending -> HiringHeaderMelbeliaTvView.ViewMode.InfoMode
            promoActive -> HiringHeaderMelbeliaTvView.ViewMode.TrialMode(
                response.promotionDuration?.trim()?.toIntOrNull(),
                response.endDatePromotion,
                response.tvPrice
            )
            else -> HiringHeaderMelbeliaTvView.ViewMode.PlainMode
        }
    }

    /**
     * Uses catchmentPrice when it is non-null, otherwise price, and returns "0" when the chosen
     * value is null or blank. A non-null but blank catchmentPrice does not fall through to price;
     * it yields "0".
     */
    private fun getPriceOrZero(product: PurchaseTvProduct): String {
        return (product.catchmentPrice ?: product.price)?.takeIf { it.isNotBlank() }
            ?: "0"
    }

    /**
     * Only checks that both values are present and non-blank. The end date is never compared with
     * the current date.
     */
    private fun isPromotionActive(endDatePromotion: String?, promotionDuration: String?): Boolean {
        return !endDatePromotion.isNullOrBlank() &&
            !promotionDuration.isNullOrBlank()
    }

    // --- Data loading ---

    fun loadTvData() {
        // LoadingState is posted inside the suspend block, so it is queued just before the network
        // call starts.
        callSuspend(CallOptions(true)) {
            mutableState.postValue(TvHiringState.LoadingState)
            val response = melbeliaTvUseCase.getPurchaseTv()
            tv4kEnabled = response.isTv4kEnabled == true
            // Stored before the branch so that the condition getters have data even when a Manage
            // state is chosen.
            conditions = response.conditions ?: emptyList()
            // Maps the raw redirection string to an OtpState. A null result takes the null branch
            // below, which falls back to inferring the screen from the price and the lists.
            val redirection = toTvRedirectionOrNull(response.tvRedirection)
            val price = response.tvPrice
            val tvList = response.availableTvs ?: emptyList()
            val fiberList = response.availableFibers ?: emptyList()
            // Compared after trimming, so surrounding spaces in tvStatus still count as pending.
            val activationPending = response.tvStatus?.trim() == "ACTIVATION_PENDING"

            // Needs a non-empty list, because fibers[0] is read when the default id is missing or
            // has no match. Both callers check fiberList.isEmpty() first. availableFibers must be
            // assigned before setFiberSelection, which looks the fiber up by index in it.
            fun selectFiber(fibers: List<PurchaseFiber>, idFiber: String? = response.fiberIdProductDefault) {
                availableFibers = fibers
                requestedFiberIndex = fibers.indexOfFirst { it.productId == idFiber }.takeIf { it >= 0 } ?: 0
                val fiber = fibers[requestedFiberIndex]
                val labelFormatted = fiber.informationText ?: fiber.name ?: ""
                setFiberSelection(requestedFiberIndex, labelFormatted)
                mutableFiberIndex.postValue(requestedFiberIndex)
            }

            // Returns null after posting Error when the list is empty, and each caller then stops
            // loading. tvPlans is assigned before setTvSelection for the same reason as
            // availableFibers in selectFiber. Example: ids [A, B] with default id B gives index 1,
            // and an unknown id gives 0.
            fun selectTvProduct(list: List<PurchaseTvProduct>, idTv: String? = response.tvIdProductDefault): PurchaseTvProduct? {
                if (list.isEmpty()) {
                    mutableState.postValue(TvHiringState.Error("No TV available"))
                    return null
                }
                tvPlans = list
                requestedTvIndex = list.indexOfFirst { it.productId == idTv }.takeIf { it >= 0 } ?: 0
                val product = list[requestedTvIndex]
                val labelFormatted = product.informationText ?: product.name ?: ""
                setTvSelection(requestedTvIndex, labelFormatted)
                mutableTvIndex.postValue(requestedTvIndex)
                return product
            }

            when (redirection) {
                // The user already has 4K, so nothing is offered and both lists stay untouched
                // apart from clearing the fiber selection.
                OtpState.HAS_TV_4K -> {
                    resetState()
                    val current4k = findCurrent4kSubscription()
                    mutableState.postValue(
                        TvHiringState.ManageWithDeco(
                            tvPrice = response.tvPrice ?: "0",
                            headerMode = buildHeaderMode(response, activationPending),
                            isActivationPending = activationPending,
                            currentSubscription = current4k,
                            currentProductDetail = response.productDetail
                        )
                    )
                    return@callSuspend
                }
                OtpState.HAS_TV -> {
                    val currentPlainSub = findCurrentPlainTvSubscription()
                    val currentAnyTvSub = findCurrentTvSubscription()

                    // Looks for a current/4K pair among the offered plans, using the default TV id
                    // as the current product.
                    val tvPairOffer = findTvProductPair(tvList, response.tvIdProductDefault)

                    // The upgrade offer needs four things: activation is not pending, 4K is
                    // enabled, an active non-4K TV subscription exists, and a distinct pair was
                    // found. If any one fails, the plain Manage state is used instead.
                    if (!activationPending && response.isTv4kEnabled == true &&
                        currentPlainSub != null &&
                        tvPairOffer != null) {
                        val current4kProduct = tvPairOffer.first
                        val upgrade4kProduct = tvPairOffer.second
                        val offerPlans = listOf(current4kProduct, upgrade4kProduct)
                        // tvPlans is replaced by the two-item offer list, so indexes used by
                        // setTvSelection from here on refer to this pair and not to tvList.
                        tvPlans = offerPlans
                        requestedTvIndex = 0
                        setTvSelection(0, current4kProduct.informationText ?: current4kProduct.name ?: "")
                        mutableTvIndex.postValue(0)
                        mutableState.postValue(
                            TvHiringState.ManageWithoutDecoOfferState(
                                tvPrice = response.tvPrice ?: "0",
                                headerMode = buildHeaderMode(response, activationPending),
                                isActivationPending = activationPending,
                                currentSubscription = currentPlainSub,
                                currentTvProduct = current4kProduct,
                                decoProduct = upgrade4kProduct,
                                tvPlans = offerPlans,
                                currentProductDetail = response.productDetail
                            )
                        )
                        return@callSuspend
                    }

                    // currentAnyTvSub can be a 4K or inactive subscription, unlike
                    // currentPlainSub, which was used for the offer check.
                    mutableState.postValue(
                        TvHiringState.Manage(
                            tvPrice = response.tvPrice ?: "0",
                            headerMode = buildHeaderMode(response, activationPending),
                            isActivationPending = activationPending,
                            currentSubscription = currentAnyTvSub,
                            currentProductDetail = response.productDetail
                        )
                    )
                    return@callSuspend
                }
                OtpState.HAS_NOT_TV -> {
                    // selectTvProduct posts Error and returns null when tvList is empty, which
                    // ends the load here.
                    val tvProduct = selectTvProduct(tvList) ?: return@callSuspend
                    resetState()
                    mutableState.postValue(
                        TvHiringState.HireOnlyTv(
                            tvProductId = tvProduct.productId,
                            tvPrice = getPriceOrZero(tvProduct),
                            tvPlan = tvProduct,
                            tvPlans = tvList
                        )
                    )
                    return@callSuspend
                }
                // Falls back to HireOnlyTv when there is no fiber to bundle, since selectFiber
                // cannot take an empty list.
                OtpState.HAS_NOT_FIBER -> {
                    val tvProduct = selectTvProduct(tvList) ?: return@callSuspend
                    if (fiberList.isEmpty()) {
                        resetState()
                        mutableState.postValue(
                            TvHiringState.HireOnlyTv(
                                tvProductId = tvProduct.productId,
                                tvPrice = getPriceOrZero(tvProduct),
                                tvPlan = tvProduct,
                                tvPlans = tvList
                            )
                        )
                        return@callSuspend
                    }
                    selectFiber(fiberList)
                    mutableState.postValue(
                        TvHiringState.HireWithFiber(
                            tvProductId = tvProduct.productId,
                            tvPrice = getPriceOrZero(tvProduct),
                            fibers = fiberList,
                            tvPlans = tvList
                        )
                    )
                    return@callSuspend
                }
                null -> {
                    val logLevel = LogLevel.VERBOSE
                    // A known price with no products on offer is read as an existing TV service,
                    // so the management view is shown instead of a hiring one.
                    if (!price.isNullOrBlank() && tvList.isEmpty() && fiberList.isEmpty()) {
                        resetState()
                        val currentSub = findCurrentTvSubscription()
                        mutableState.postValue(
                            TvHiringState.Manage(
                                tvPrice = price,
                                headerMode = buildHeaderMode(response, activationPending),
                                isActivationPending = activationPending,
                                currentSubscription = currentSub,
                                currentProductDetail = response.productDetail
                            )
                        )
                        return@callSuspend
                    }

                    // Otherwise this behaves like HAS_NOT_FIBER: TV alone when the fiber list is
                    // empty, TV with fiber when it is not.
                    val tvProduct = selectTvProduct(tvList) ?: return@callSuspend
                    if (fiberList.isEmpty()) {
                        resetState()
                        mutableState.postValue(
                            TvHiringState.HireOnlyTv(
                                tvProductId = tvProduct.productId,
                                tvPrice = getPriceOrZero(tvProduct),
                                tvPlan = tvProduct,
                                tvPlans = tvList
                            )
                        )
                        return@callSuspend
                    }
                    selectFiber(fiberList)
                    mutableState.postValue(
                        TvHiringState.HireWithFiber(
                            tvProductId = tvProduct.productId,
                            tvPrice = getPriceOrZero(tvProduct),
                            fibers = fiberList,
                            tvPlans = tvList
                        )
                    )
                    return@callSuspend
                }
                OtpState.UNKNOWN_TV_PRODUCT -> {
                    val currentSub = findCurrentTvSubscription()
                    // When the response has no default TV id, the raw tvRedirection string is used
                    // as the product id to match.
                    val tvPairOffer = findTvProductPair(tvList, response.tvIdProductDefault ?: response.tvRedirection)
                    // Unlike HAS_TV, this accepts any TV subscription, including a 4K or inactive
                    // one, as the current subscription for the offer.
                    if (!activationPending && response.isTv4kEnabled == true &&
                        currentSub != null &&
                        tvPairOffer != null) {
                        val current4kProduct = tvPairOffer.first
                        val upgrade4kProduct = tvPairOffer.second
                        val offerPlans = listOf(current4kProduct, upgrade4kProduct)
                        tvPlans = offerPlans
                        requestedTvIndex = 0
                        setTvSelection(0, current4kProduct.informationText ?: current4kProduct.name ?: "")
                        mutableTvIndex.postValue(0)
                        mutableState.postValue(
                            TvHiringState.ManageWithoutDecoOfferState(
                                tvPrice = response.tvPrice ?: "0",
                                headerMode = buildHeaderMode(response, activationPending),
                                isActivationPending = activationPending,
                                currentSubscription = currentSub,
                                currentTvProduct = current4kProduct,
                                decoProduct = upgrade4kProduct,
                                tvPlans = offerPlans,
                                currentProductDetail = response.productDetail
                            )
                        )
                        return@callSuspend
                    }
                    resetState()
                    mutableState.postValue(
                        TvHiringState.Manage(
                            tvPrice = response.tvPrice ?: "0",
                            headerMode = buildHeaderMode(response, activationPending),
                            isActivationPending = activationPending,
                            currentSubscription = findCurrentTvSubscription(),
                            currentProductDetail = response.productDetail
                        )
                    )
                    return@callSuspend
                }
            }
        }
    }

    // --- Selection state ---

    var selectedFiberIndex: Int = -1
    var availableFibers: List<PurchaseFiber> = emptyList()
    private val mutableSelectedFiber = MutableLiveData<PurchaseFiber?>()
    val selectedFiber: LiveData<PurchaseFiber?> = mutableSelectedFiber
    private val mutableFiberLabel = MutableLiveData<String?>()
    val fiberLabel: LiveData<String?> = mutableFiberLabel
    private val mutableFiberPrice = MutableLiveData<Float>()
    val fiberPrice: LiveData<Float> = mutableFiberPrice
    private val mutableFiberIndex = MutableLiveData<Int>()
    val fiberIndex: LiveData<Int> = mutableFiberIndex

    var selectedTvIndex: Int = -1
        private set
    var tvPlans: List<PurchaseTvProduct> = emptyList()
    private val mutableSelectedTv = MutableLiveData<PurchaseTvProduct?>()

    /** The currently selected TV product. */
    val selectedTv: LiveData<PurchaseTvProduct?> = mutableSelectedTv
    private val mutableTvLabel = MutableLiveData<String?>()
    val tvLabel: LiveData<String?> = mutableTvLabel
    private val mutableTvPrice = MutableLiveData<Float>()
    val tvPrice: LiveData<Float> = mutableTvPrice
    private val mutableTvIndex = MutableLiveData<Int>()
    val tvIndex: LiveData<Int> = mutableTvIndex

    private val mutableDecoState = MutableLiveData<Any?>()

    /**
     * Pairs the current TV product (the requested one, else the first non-4K one) with the 4K product.
     * Returns null when either is missing or both are the same product.
     */
    private fun findTvProductPair(
        tvPlans: List<PurchaseTvProduct>,
        currentProductId: String?
    ): Pair<PurchaseTvProduct, PurchaseTvProduct>? {
        // A blank or null id matches nothing, so the current product then becomes the first non-4K
        // plan. Example: plans [BASIC, MELBELIA_TV_4K] with a null id pair BASIC with the 4K plan.
        val current = tvPlans.firstOrNull { product ->
            !currentProductId.isNullOrBlank() && product.productId == currentProductId
        } ?: tvPlans.firstOrNull { product ->
            !isTv4kProduct(product)
        }
        val upgrade = tvPlans.firstOrNull(::isTv4kProduct)
        // The same product on both sides yields null. Example: an id of MELBELIA_TV_4K makes both
        // current and upgrade the 4K plan, so no offer is made.
        return if (current != null && upgrade != null && current.productId != upgrade.productId) {
            current to upgrade
        } else null
    }

    /**
     * Reads the shared CurrentUserData subscriptions. A null value counts as an empty list, so the
     * result is then null.
     */
    private fun findCurrentPlainTvSubscription(): Subscription? {
        return CurrentUserData.subscriptions.value.orEmpty()
            .firstOrNull {
                ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV &&
                    it.isActive &&
                    !is4kSubscription(it)
            }
    }

    /**
     * No isActive check here, so an inactive 4K subscription can still be returned.
     */
    private fun findCurrent4kSubscription(): Subscription? {
        return CurrentUserData.subscriptions.value.orEmpty()
            .firstOrNull {
                ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV &&
                    is4kSubscription(it)
            }
    }

    /**
     * Returns the first TV subscription of any kind: active or not, 4K or not.
     */
    private fun findCurrentTvSubscription(): Subscription? {
        return CurrentUserData.subscriptions.value.orEmpty()
            .firstOrNull { ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV }
    }

    fun getSortedConditions(): List<PurchaseTvCondition> {
        // Sorting by a Boolean puts false before true, so 4K conditions go last. sortedWith is
        // stable, so the other conditions keep their original order.
        return conditions.sortedWith(compareBy { it.productId == "MELBELIA_TV_4K" })
    }

    /**
     * Matches on the exact product id only, unlike is4kSubscription, which searches the text of
     * the subscription's details.
     */
    private fun isTv4kProduct(product: PurchaseTvProduct): Boolean {
        return product.productId == "MELBELIA_TV_4K"
    }

    /**
     * Case-insensitive substring check on category or name. For example, a name of "Tv 4k" counts
     * as 4K, and missing product details count as not 4K.
     */
    private fun is4kSubscription(subscription: Subscription): Boolean {
        val category = subscription.productDetail?.category.orEmpty()
        val name = subscription.productDetail?.name.orEmpty()
        return category.contains("4K", ignoreCase = true) ||
            name.contains("4K", ignoreCase = true)
    }

    /**
     * Reads availableFibers by index, so an index out of range posts a null fiber and a price of
     * 0. The selectedFiberIndex and label are still stored as given.
     */
    fun setFiberSelection(index: Int, labelFormatted: CharSequence) {
        selectedFiberIndex = index
        mutableFiberLabel.postValue(labelFormatted.toString())
        val fiber = availableFibers.getOrNull(index)
        mutableSelectedFiber.postValue(fiber)
        // catchmentPrice wins when it parses as a number; otherwise price is tried. Example:
        // catchmentPrice "abc" with price "29.9" gives 29.9f, and both missing gives 0f.
        val price = fiber?.catchmentPrice?.toFloatOrNull() ?: fiber?.price?.toFloatOrNull() ?: 0f
        mutableFiberPrice.postValue(price)
    }

    /**
     * Same lookup and price rule as setFiberSelection, applied to tvPlans. Callers must set
     * tvPlans first.
     */
    fun setTvSelection(index: Int, labelFormatted: CharSequence) {
        selectedTvIndex = index
        mutableTvLabel.postValue(labelFormatted.toString())
        val tv = tvPlans.getOrNull(index)
        mutableSelectedTv.postValue(tv)
        // Unlike getPriceOrZero, this falls back to price whenever catchmentPrice fails to parse,
        // not only when it is null.
        val price = tv?.catchmentPrice?.toFloatOrNull() ?: tv?.price?.toFloatOrNull() ?: 0f
        mutableTvPrice.postValue(price)
    }

    /** Returns the condition for a specific TV product id, or null. */
    fun getConditionForTvProduct(productId: String?): PurchaseTvCondition? {
        // Null and blank ids return null without searching. Otherwise the first condition whose id
        // matches is returned.
        if (productId.isNullOrBlank()) return null
        return conditions.firstOrNull { it.productId == productId }
    }

    /** Reapplies the stored TV and fiber selections, falling back to the first entry. */
    fun refreshSelections() {
        // Restores requestedTvIndex, not the last index passed to setTvSelection, because only
        // loadTvData writes requestedTvIndex. An index outside tvPlans falls back to 0. Example:
        // with two plans, index 3 becomes 0.
        if (tvPlans.isNotEmpty()) {
            val idx = requestedTvIndex.takeIf { it in tvPlans.indices } ?: 0
            val tv = tvPlans[idx]
            val label = tv.informationText ?: tv.name ?: ""
            setTvSelection(idx, label)
            mutableTvIndex.postValue(idx)
        }
        // Same clamping for fibers. When there are no fibers, the selection is cleared instead.
        if (availableFibers.isNotEmpty()) {
            val fiberIdx = requestedFiberIndex.takeIf { it in availableFibers.indices } ?: 0
            val fiber = availableFibers[fiberIdx]
            val label = fiber.informationText ?: fiber.name ?: ""
            setFiberSelection(fiberIdx, label)
            mutableFiberIndex.postValue(fiberIdx)
        } else {
            // These assignments use value rather than postValue, so this branch must run on the
            // main thread, and the new values are visible at once. Unlike resetState, fiberIndex
            // is not reset here.
            selectedFiberIndex = -1
            mutableSelectedFiber.value = null
            mutableFiberLabel.value = null
            mutableFiberPrice.value = 0f
        }
    }

}
