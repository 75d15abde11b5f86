/*
 * Holds the state of a rate and bundle screen. `loadBundles` fetches a subscription's bundles and
 * runs them through `processBundles`, which may merge plain bundles into a synthetic "PACK"
 * `Bond`. `updateCurrentBundles` then splits the result into `currentBundles`, `completeBundles`,
 * `limitsByType` and `totalPrice`. Slider moves go through `selectRateByLimits`, which searches
 * `availableBundles` and posts to `selectedRate`. `fetchRateChange` fills `rateChange`, and
 * `buildArgs` packs all of this into a `Bundle`, so the data must be loaded before `buildArgs`
 * runs.
 */
package app.rate

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import app.model.ProductType
import app.usecase.BundleDeactivationRepository
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.RateBundleRepository
import app.usecase.RateChangeRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.NewRatePending
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class RateViewModel(
    app: Application,
    private val getRateBundleListUseCase: RateBundleRepository,
    private val getRateChangeUseCase: RateChangeRepository,
    private val deactivateBundleListUseCase: BundleDeactivationRepository,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Read from the arguments in `init` and cleared by `resetContents` whenever a subscription is
     * given.
     */
    var pendingRateBundle: NewRatePending? = null

    /**
     * Copied from the loaded bundle result, but forced to false for a contract line whose alive
     * list is empty while its active list is not.
     */
    var equalsActiveThanAlive = true

    val activeRate: MutableLiveData<Bond?> = MutableLiveData(null)

    /**
     * Bundles whose `completeRate` is false, or just `Bond.BASE_RATE` when there are none; written
     * only by `updateCurrentBundles`.
     */
    val currentBundles: MutableLiveData<List<Bond>> = MutableLiveData(emptyList())
    /**
     * Bundles whose `completeRate` is true; `deactivateBundle` removes entries from it after a
     * successful call.
     */
    val completeBundles: MutableLiveData<List<Bond>> = MutableLiveData(emptyList())

    /**
     * Bundles that can be bought; `selectRateByLimits` searches this list by the limits of both
     * types.
     */
    val availableBundles: MutableLiveData<List<Bond>> = MutableLiveData()

    val selectedRate: MutableLiveData<Bond?> = MutableLiveData()
    val rateChange: MutableLiveData<NewRateChange?> = MutableLiveData()
    /**
     * Starts with every `RateType` mapped to 0 and holds, per type, the sum of the limits over
     * `currentBundles`.
     */
    val limitsByType = Bond.RateType.entries.associateTo(mutableMapOf()) { it to 0L }
    var balance: Float = 0f
    /**
     * Sum of the prices of `completeBundles`, rebuilt from zero on every `updateCurrentBundles`.
     */
    var totalPrice: Float = 0f
    /**
     * Set to true after a successful deactivation.
     */
    val loading = MutableLiveData(false)

    private fun fetchRateChange(rate: Bond) {
        logd("RateFragment") { "fetchRateChange" }
        callSuspend(BaseViewModel2.CallOptions(true)) {
            val selection = CurrentUserData.selectedSubscription ?: return@callSuspend
            // Posts nothing when no subscription is selected, so `rateChange` keeps its previous
            // value.
            rateChange.postValue(getRateChangeUseCase.getRatesChange(selection, listOf(rate)))
        }
    }

    fun deactivateBundle(
        bundle: Bond,
    ) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            val selection = CurrentUserData.selectedSubscription ?: return@callSuspend
            // On success the removed bundle is dropped from a copy of the list. `remove` deletes
            // only the first equal entry.
            if (deactivateBundleListUseCase.deactivateBundleList(selection, listOf(bundle))) {
                completeBundles.value!!.toMutableList().run {
                    remove(bundle)
                    completeBundles.postValue(this)
                }

                loading.postValue(true)
            } else {
                // invalidate the list
                completeBundles.postValue(completeBundles.value)
            }
        }
    }

    /**
     * Clears the selection and asks for the rate change of the base rate, so `rateChange` matches
     * the cleared state.
     */
    fun resetRate() {
        selectedRate.postValue(null)
        fetchRateChange(Bond.BASE_RATE)
    }

    /**
     * Load the bundle list for the given subscription
     */
    fun loadBundles(subscription: Subscription) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            val bundles = getRateBundleListUseCase.getRateBundleList(subscription)
            // The lists are set and read back below, on the main thread.
            withContext(Dispatchers.Main) {
            // `balance` and `equalsActiveThanAlive` are set for every product type. The bundle
            // lists are rebuilt only for CONTRATO and PREPAGO; other types keep their old lists.
            balance = bundles.balance
            equalsActiveThanAlive = bundles.isEqualsActiveThanAlive

            when (subscription.productType) {
                ProductType.CONTRATO -> {
                    val alive = bundles.alive ?: emptyList()
                    val active = bundles.active ?: emptyList()

                    // For a contract line, the alive bundles make up the current view. The active
                    // bundles only decide `activeRate`.
                    processBundles(alive)

                    // Example: alive = [] and active = [A complete, B incomplete]. Then
                    // `activeRate` becomes B; if every active entry is complete, it becomes A.
                    if (alive.isEmpty() && active.isNotEmpty()) {
                        // we use incomplete rate as current rate
                        activeRate.value = active.firstOrNull { it.completeRate.not() } ?: active.firstOrNull()

                        equalsActiveThanAlive = false
                    } else {
                        // The active list is passed as `futureBundle` and the alive list as
                        // `currentBundle`.
                        selectActiveRate(active, alive)

                        // Fallback for the case where `selectActiveRate` set nothing: the first
                        // incomplete active entry wins, else the first active entry.
                        if (activeRate.value == null && active.isNotEmpty()) {
                            // we use incomplete rate as current rate
                            activeRate.value = active.firstOrNull { it.completeRate.not() } ?: active.firstOrNull()
                        }
                    }
                }
                // Prepaid lines have no alive/active split, so the active list is used as the
                // current bundles.
                ProductType.PREPAGO -> processBundles(bundles.active ?: emptyList())
                else -> {
                }
            }

            availableBundles.value = bundles.availableToBuy ?: emptyList()
            }
        }
    }

    /**
     * Expects a list sorted ascending by `otherType`'s limit. With other limits [5, 20, 50] and a
     * target of 10, there is no exact match, so 20 is returned. With a target of 60, nothing is
     * larger, so 50 is returned. A non-empty list always yields one of its entries, since every
     * limit is equal, larger or smaller. `BASE_RATE` is returned only for an empty list.
     */
    private fun findClosestBundle(currentLimitAvailableBundles: List<Bond>, otherType: Bond.RateType, otherTypeLimit: Long): Bond {
        // We have some data options with the same amount of data, need to find closest bundle
        return currentLimitAvailableBundles.firstOrNull { it.getLimit(otherType.jsonCode) == otherTypeLimit }
            // try to find next bundle if it doesn't exist
            // example voice : 100 , data: 10
            // we don't have an exact data of 100 in the bundles, we want the next one
            ?: currentLimitAvailableBundles.firstOrNull { it.getLimit(otherType.jsonCode) > otherTypeLimit }
            // try to find previous bundle if it doesn't exist
            ?: currentLimitAvailableBundles.lastOrNull { it.getLimit(otherType.jsonCode) < otherTypeLimit }
                    // in the worst case, fall back to the base rate
                    ?: Bond.BASE_RATE
    }

    /**
     * Call only after a subscription is selected and `rateChange` has been posted. The `!!` reads
     * throw otherwise. With no selection, the base rate and its price (0f when null) are passed.
     */
    fun buildArgs() = bundleOf(
        "ARGS_BALANCE".to(balance),
        "ARGS_CURRENT_SUBSCRIPTION".to(CurrentUserData.selectedSubscription!!),
        "ARGS_RATE_CURRENT".to(currentBundles.value!!),
        "ARGS_RATE_SELECTION".to((selectedRate.value) ?: Bond.BASE_RATE),
        "SELECTED_RATE_PRICE".to(((selectedRate.value) ?: Bond.BASE_RATE).price ?: 0f),
        "ARGS_ACTIVE_RATE".to(activeRate.value),
        "ARGS_EXTRA_BUNDLES".to(completeBundles.value!!),
        "ARGS_RATE_CHANGE".to(rateChange.value!!),
    )

    /**
     * Reloads `rateChange` for the current selection. Does nothing when nothing is selected.
     */
    fun refreshSelectedRate() {
        if (selectedRate.value != null) {
            fetchRateChange(selectedRate.value!!)
        }
    }

    /**
     * `type` is the slider that moved to `newLimit`, and `otherSliderLimit` is the other slider's
     * position. Any type other than DATA is paired with DATA.
     */
    fun selectRateByLimits(newLimit: Long, type: Bond.RateType, otherSliderLimit: Long) {
        val otherType = if (type == Bond.RateType.DATA) Bond.RateType.VOICE else Bond.RateType.DATA

        val exactBundle = availableBundles.value?.firstOrNull {
            it.getLimit(type.jsonCode) == newLimit && it.getLimit(otherType.jsonCode) == otherSliderLimit
        }
        // A bundle matching both sliders exactly wins at once.
        if (exactBundle != null) {
            selectedRate.postValue(exactBundle)
            return
        }

        // Sorting by the other type's limit is what lets `findClosestBundle` treat "first larger"
        // as the nearest one above and "last smaller" as the nearest one below.
        val sameLimitBundles = availableBundles.value?.filter { it.getLimit(type.jsonCode) == newLimit }
            ?.sortedWith(RateLimitComparator(otherType)) // bundles sorted by the other type's limit
            ?: emptyList()

        // With no bundle at this limit, only the DATA slider at 0 selects the base rate. Any other
        // value returns early and leaves `selectedRate` unchanged.
        val closestBundle = if (sameLimitBundles.isEmpty()) {
            if (newLimit != 0L || type != Bond.RateType.DATA) {
                return
            }
            Bond.BASE_RATE
        } else {
            findClosestBundle(sameLimitBundles, otherType, otherSliderLimit)
        }
        selectedRate.postValue(closestBundle)
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        // `as?` yields null when the key is missing or holds another type.
        pendingRateBundle = arguments?.getSerializable("ARGS_NEW_RATE_DATA") as? NewRatePending
    }

    /**
     * A null subscription changes nothing. Otherwise the pending rate and active rate are cleared
     * before the reload, so the `activeRate` fallbacks in `loadBundles` start from null.
     */
    override fun resetContents(subscription: Subscription?) {
        when {
            subscription != null -> {
                pendingRateBundle = null
                activeRate.value = null

                loadBundles(subscription)
            }
        }
    }

    /**
     * Orders bonds ascending by their limit for one rate type.
     */
    private class RateLimitComparator(private val type: Bond.RateType) : Comparator<Bond> {
        override fun compare(lhs: Bond, rhs: Bond): Int {
            val lhsValue = lhs.getLimit(type.jsonCode)
            val rhsValue = rhs.getLimit(type.jsonCode)

            return lhsValue.compareTo(rhsValue)
        }
    }

    /**
     * Orders DATA first, then VOICE, then any other or null type, compared case-insensitively.
     * `sortedWith` is stable, so bonds of the same type keep their input order.
     */
    private class RateTypeComparator : Comparator<Bond> {
        override fun compare(lhs: Bond, rhs: Bond): Int {
            val lhsValue: Int = lhs.type.rateTypeOrder()
            val rhsValue = rhs.type.rateTypeOrder()

            return lhsValue.compareTo(rhsValue)
        }

        private fun String?.rateTypeOrder() = when (this?.uppercase(Locale.ROOT)) {
            "DATA" -> 0
            "VOICE" -> 1
            else -> 2
        }
    }
    /**
     * Example: [A incomplete DATA 5, B incomplete DATA 10, C complete price 3] gives
     * `currentBundles` [A, B], DATA limit 15, `completeBundles` [C] and `totalPrice` 3. With no
     * incomplete bonds, the limits are those of `BASE_RATE`.
     */
    private fun updateCurrentBundles(currentBundle : List<Bond> ){
        logd("RateFragment") { "updateCurrentBundles" }
        val currentBondsWithAllInfo = currentBundle.filter { it.completeRate.not() }.ifEmpty { listOf(Bond.BASE_RATE) }
        Bond.RateType.entries.forEach { rateType ->
            val rateLimit = currentBondsWithAllInfo.sumOf { it.getLimit(rateType.jsonCode) }
            limitsByType[rateType] = rateLimit
        }
        currentBundles.value = currentBondsWithAllInfo

        logd("RateFragment") { "updateCompleteBundles" }
        val extraBundles = currentBundle.filter { it.completeRate }
        logd("RateFragment") { "updateTotalPrice" }
        totalPrice = 0f
        // Every complete bundle must have a non-null price, because of the `!!`.
        extraBundles.map { totalPrice += it.price!! }
        completeBundles.value = extraBundles
    }
    /**
     * Lists of zero or one bond pass through unchanged. For larger lists, any existing PACK is
     * kept as it is, and otherwise plain bonds are merged into one synthetic PACK whose
     * `bundleElements` keep the originals.
     */
    private fun processBundles(currentBundle : List<Bond> ){
        logd("RateFragment") { "processBundles" }
//        Combinaciones:
//        Uno o ningun elemento = Se deja tal cual
//        DATA + VOICE = Paquete combinado
//        DATA + VOICE + otros = DATA y VOICE combinados, el resto se mantiene
//        PACK + cualquier cosa = No se modifica (respetar el PACK)
        val isCurrentBundlesEmptyOrBase = currentBundle.size <= 1
        if(isCurrentBundlesEmptyOrBase) {
            updateCurrentBundles(currentBundle)
            return
        }

        // Two bonds are merged whatever their types, not only DATA and VOICE, as long as neither
        // is a PACK and neither has `completeRate`.
        if(currentBundle.size == 2) {
            // Verificamos si ya hay un PACK
            val isDataPlusVoice = currentBundle.any { it.type.equals("PACK", ignoreCase = true) }
            val hasAnyComplement = currentBundle.any { it.completeRate }
            if (!isDataPlusVoice && !hasAnyComplement) {
                // DATA + VOICE = Paquete combinado
                fun getProductNameText(bond: Bond) = bond.productName ?: ""
                val sortedBundles = currentBundle.sortedWith(RateTypeComparator())
                // Si tiene 2 elementos: DATA + VOICE
                val firstBundle = sortedBundles.getOrNull(0)  // DATA (o primero si no hay DATA)
                val secondBundle = sortedBundles.getOrNull(1) // VOICE (o segundo si no hay VOICE)
                val packName = sortedBundles.joinToString(" + ") { getProductNameText(it) }
                // A null price counts as 0. Example: prices 5.0 and null give a combined price of
                // 5.0.
                val combinedPrice = sortedBundles.sumOf { (it.price?.toDouble() ?: 0.0) }.toFloat()
                // ProductDetail combinado
                // secondaryName = " + secondaryName + name + secondaryName", sin partes vacias o "null"
                val firstName = firstBundle?.productDetail?.name
                val firstSecondaryName = firstBundle?.productDetail?.secondaryName
                val secondName = secondBundle?.productDetail?.name
                val secondSecondaryName = secondBundle?.productDetail?.secondaryName
                val combinedName: String?
                val combinedSecondaryName: String?
                    val completeSecondaryName = listOf(
                        firstSecondaryName,
                        secondName,
                        secondSecondaryName
                    )
                        .mapNotNull { it?.trim()?.takeUnless { it.equals("null", ignoreCase = true) || it.isNullOrEmpty() } }
                        .joinToString(prefix = " + ", separator = " + ")
                    combinedName = firstName
                    combinedSecondaryName = completeSecondaryName
                val category = sortedBundles.firstOrNull()?.productDetail?.category
                val combinedProductDetail = ProductDetail(
                    name = combinedName,
                    secondaryName = combinedSecondaryName,
                    category = category
                )
                // Built with DATA first, thanks to `RateTypeComparator`, and without setting
                // `completeRate`.
                val packBundle = Bond(
                    price = combinedPrice,
                    type = "PACK",
                    productName = packName,
                    productDetail = combinedProductDetail,
                    bundleElements = sortedBundles
                )
                updateCurrentBundles(listOf(packBundle))
            } else {
                updateCurrentBundles(currentBundle)
            }
        }
        else if(currentBundle.size > 2 ) {
            // Si ya hay un PACK, no se modifica
            val isDataPlusVoice = currentBundle.any { it.type.equals("PACK", ignoreCase = true) }
            if(isDataPlusVoice) {
                updateCurrentBundles(currentBundle)
                return
            }
            // Separar elementos principales de otros
            val mainItems = currentBundle.filter {
                // Only the first incomplete DATA bond and the first incomplete VOICE bond are
                // paired. Any further ones stay in the other items.
                !it.completeRate && (it.type.equals("DATA", ignoreCase = true) || it.type.equals("VOICE", ignoreCase = true))
            }
            val dataBundle = mainItems.find {
                    it.type.equals("DATA", ignoreCase = true) }
            val voiceBundle = mainItems.find {
                    it.type.equals("VOICE", ignoreCase = true) }
            if (dataBundle != null && voiceBundle != null) {
                // CASO: DATA + VOICE + otros = Combinar DATA y VOICE, mantener otros
                val packName = listOfNotNull(dataBundle.productName,voiceBundle.productName ).joinToString(" + ")
                val combinedPrice = (dataBundle.price ?: 0f) + (voiceBundle.price ?: 0f)
                // ProductDetail combinado
                val name = "${dataBundle.productDetail?.name}".trim().takeUnless { it.equals("null", ignoreCase = true) || it.isNullOrEmpty() }
                val secondarioName1 = "${dataBundle.productDetail?.secondaryName}".trim().takeUnless { it.equals("null", ignoreCase = true) || it.isNullOrEmpty() }
                val secondarioName2 = "${voiceBundle.productDetail?.name}".trim().takeUnless { it.equals("null", ignoreCase = true) || it.isNullOrEmpty() }
                val secondarioName3 = "${voiceBundle.productDetail?.secondaryName}".trim().takeUnless { it.equals("null", ignoreCase = true) || it.isNullOrEmpty() }
                val combinedSecondaryName = listOfNotNull(secondarioName1, secondarioName2, secondarioName3).joinToString(prefix = " + ", separator = " + ")
                val combinedCategory = dataBundle.productDetail?.category ?: voiceBundle.productDetail?.category
                val packBundle = Bond(
                productID = null,
                    price = combinedPrice,
                    type = "PACK",
                    productName = packName,
                    productDetail = ProductDetail(
                        name = name,
                        secondaryName = combinedSecondaryName,
                        category = combinedCategory
                    ),
                    bundleElements = listOf(dataBundle, voiceBundle),
                    completeRate = false
                )

                // Agregar el pack y mantener todos los otros items tal como están
                val otherItems = currentBundle.filter { it !== dataBundle && it !== voiceBundle }
                val updatedCurrentBundle = mutableListOf(packBundle)
                updatedCurrentBundle.addAll(otherItems)
                updateCurrentBundles(updatedCurrentBundle)
            }else{
//                Sin DATA + VOICE: los que no son completeRate se unifican en un PACK,
//                los completeRate se mantienen separados
                val typeGroups = currentBundle.groupBy { it.completeRate.not() }
                val complements = typeGroups[false] ?: emptyList()
                val actualComplements = typeGroups[true] ?: emptyList()
                // Unificar los que no son completeRate
                val unifiedComplements = if (actualComplements.isNotEmpty()) {
                    fun productNameOrEmpty(bond: Bond) = bond.productName ?: ""
                    val combinedName = actualComplements.joinToString(" + ") { productNameOrEmpty(it) }
                    val combinedPrice = actualComplements.sumOf { (it.price?.toDouble() ?: 0.0) }.toFloat()

                    // Even a single incomplete bond is wrapped in a PACK. It takes its `productID`
                    // and `productDetail` from the first bond in the group.
                    listOf(
                        Bond(
                            productID = actualComplements.first().productID,
                            price = combinedPrice,
                            type = "PACK",
                            productName = combinedName,
                            bundleElements = actualComplements,
                            productDetail = actualComplements.first().productDetail)
                    )
                } else {
                    emptyList()
                }

                // Mantener complementos separados + unificado
                updateCurrentBundles(complements + unifiedComplements)
            }
        }
    }

    /**
     * Takes the first incomplete bond of `futureBundle`. It becomes `activeRate` only when its
     * `productID` contains "_NB"; otherwise nothing is set here. If every future bond is complete
     * and `currentBundle` is non-empty, the base rate is used instead.
     */
    private fun selectActiveRate(futureBundle: List<Bond>, currentBundle: List<Bond>) {
        val activeSwitchBase = futureBundle.firstOrNull { it.completeRate.not() }

        when {
            activeSwitchBase != null -> if (activeSwitchBase.productID?.contains("_NB") == true) activeRate.value = activeSwitchBase
            currentBundle.isNotEmpty() -> activeRate.value = Bond.BASE_RATE
        }
    }

    /**
     * Reloads subscriptions and menu only when no subscription id is selected, either null or
     * empty.
     */
    fun ensureSubscription() {
        if (CurrentUserData.selectedSubscriptionId.value.isNullOrEmpty()) {
            retrieveSubscriptionsData()
            retrieveMenuData()
        }
    }
}
