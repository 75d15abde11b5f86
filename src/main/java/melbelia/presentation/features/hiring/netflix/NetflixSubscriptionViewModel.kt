/*
 * Backs a screen where the user picks a fibre line, a mobile bundle and a streaming plan, and then
 * asks for a tariff change. Each loader fetches data from netflixUseCase inside callSuspend and
 * stores the raw list. It then picks a default index from an account default id, falling back to
 * 0, and posts the label and price for that index. The selectXByIndex methods and
 * restoreSelections read the same raw lists and label LiveData by index, so they depend on the
 * loaders having run. onSubscriptionsLoaded maps the user's lines to a UiState. getTicketData
 * turns the current selections into the pendingTariffData bundle and then fires ticketEvent.
 */
package melbelia.presentation.features.hiring.netflix

import android.app.Application
import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.ActivationStatus
import app.model.ProductType
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.EmailAddressData
import melbelia.entity.FiberSelection
import melbelia.entity.NetflixAvailableFiber
import melbelia.entity.NetflixPlan
import melbelia.entity.Subscription
import melbelia.entity.UserSubscriptions
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel
import app.ui.dialog.SingleEventLiveData
import util.applyTextSpans
import app.usecase.NetflixFiberService
import app.usecase.SubscriptionAliasStore
import app.ui.dialog.applySummarySpans

/**
 * Selection state is held as index triples over fiberAvailableList, mobileBundleList and planList.
 * The fiberIndex/mobileIndex/planIndex fields are the current choice, and the saved* fields are
 * the loaded defaults that restoreSelections reapplies.
 */
class NetflixSubscriptionViewModel(
    app: Application,
    private val netflixUseCase: NetflixFiberService,
    val saveSubscriptionAliasUseCase: SubscriptionAliasStore
) : MelbeliaAppViewModel(app) {

    /**
     * Result of loadEmailAndPhone. Success carries the last two digits of the phone number, the
     * whole number when it is shorter than that, or null when there is no number.
     */
    sealed class PhoneState {
        data class Success(val phoneLastDigits: String?) : PhoneState()
        object Failure : PhoneState()
    }

    private val _emailAddressData = MutableLiveData<EmailAddressData>()
    val emailAddressLiveData: LiveData<EmailAddressData> = _emailAddressData

    private val _phoneStateData = SingleEventLiveData<PhoneState>()
    val phoneStateLiveData: LiveData<PhoneState> = _phoneStateData

    val fiberEvent = SingleEventLiveData<String>()

    // Saved positional indices (-1 = not yet loaded)
    var savedFiberIndex      = -1
    /**
     * loadRateBundles sets this to the bundle index it chose as default, and restoreSelections
     * only uses it when it is 0 or more.
     */
    var savedMobileIndex     = -1
    /**
     * loadNetflixPlans sets this to its chosen default index, and restoreSelections falls back to
     * it when the selected line has no active plan found in planList.
     */
    var savedPlanIndex       = -1

    private val _fiberChangedState = MutableLiveData<Boolean>()
    val fiberChanged: LiveData<Boolean> = _fiberChangedState

    private val _tariffChangeResult = MutableLiveData<Boolean>()
    val tariffChangeResultLiveData: LiveData<Boolean> = _tariffChangeResult

    private val _hasInactiveInternet = MutableLiveData<Boolean>()
    val hasInactiveInternetLiveData: LiveData<Boolean> = _hasInactiveInternet

    private val _subscriptionSummary = MutableLiveData<SubscriptionSummary?>()
    val subscriptionSummaryLiveData: LiveData<SubscriptionSummary?> = _subscriptionSummary

    /**
     * loadSubscriptions posts the whole subscriptions response here unfiltered.
     */
    private val _fiberSelectionStatus = MutableLiveData<UserSubscriptions>()
    val fiberSelectionStatusLiveData: LiveData<UserSubscriptions> = _fiberSelectionStatus

    private val _planChangedState = MutableLiveData<Boolean>()
    val planChanged: LiveData<Boolean> = _planChangedState

    /**
     * Written by onSubscriptionsLoaded and startPlanSelection. loadNetflixPlans reads the current
     * value and treats UiState.Loading as the plan change flow.
     */
    private val _actionState = MutableLiveData<UiState>()
    val actionStateLiveData: LiveData<UiState> = _actionState

    // --- Fiber selection LiveData ---
    private val _fiberLabels = MutableLiveData<List<CharSequence>>()
    /**
     * Formatted labels in the same order as fiberAvailableList, so one index addresses both lists.
     * onFibersLoaded replaces them with a single-entry list holding one alias.
     */
    val fiberLabelsLiveData: LiveData<List<CharSequence>> = _fiberLabels

    private val _mobileBundleLabels = MutableLiveData<List<BundlesNetflixMobile>>()
    /**
     * Holds the raw bundles rather than text; restoreSelections formats the label from the entry's
     * productDetail.
     */
    val mobileBundleLabelsLiveData: LiveData<List<BundlesNetflixMobile>> = _mobileBundleLabels

    private val _planLabels = MutableLiveData<List<CharSequence>>()
    val planLabelsLiveData: LiveData<List<CharSequence>> = _planLabels

    // Fiber alias
    private val _fiberAlias = MutableLiveData<String?>()
    val fiberAliasLiveData: LiveData<String?> = _fiberAlias

    // Fiber price
    private val _fiberPrice = MutableLiveData<Float>()
    val fiberPriceLiveData: LiveData<Float> = _fiberPrice

    // Mobile
    private val _mobileLabel = MutableLiveData<String?>()
    val mobileLabelLiveData: LiveData<String?> = _mobileLabel

    private val _mobilePrice = MutableLiveData<Float>()
    val mobilePriceLiveData: LiveData<Float> = _mobilePrice

    // Plan
    private val _planLabel = MutableLiveData<CharSequence?>()
    val planLabelLiveData: LiveData<CharSequence?> = _planLabel

    private val _planPrice = MutableLiveData<Float>()
    val planPriceLiveData: LiveData<Float> = _planPrice

    // --- User choices ---
    var fiberIndex = -1
    /**
     * An index of -1 means no bundle is chosen. Reads in getTicketData use getOrNull, so -1 yields
     * a null mobile id.
     */
    var mobileIndex = -1
    /**
     * An index of -1 means no plan is chosen, which yields a null streaming plan id in
     * getTicketData.
     */
    var planIndex = -1
    /**
     * Posted by onFibersLoaded for the first active internet line.
     */
    private val _fiberSelectionData = MutableLiveData<FiberSelection>()
    val fiberSelectionLiveData: LiveData<FiberSelection> = _fiberSelectionData

    /**
     * Set by selectFiber. getTicketData reads msisdn and productId from it, and restoreSelections
     * and loadNetflixPlans read its netflixDetail.
     */
    private val _selectedSubscription = MutableLiveData<Subscription?>()
    val selectedSubscriptionLiveData: LiveData<Subscription?> = _selectedSubscription

    /**
     * Pins the fibre choice to this line by replacing fiberAvailableList with a one-entry list
     * built from the subscription and setting fiberIndex to 0. Later index reads therefore resolve
     * to this line; for example, getTicketData with "FIBRA" yields subscription.productId. A later
     * loadFiberAvailability overwrites that list again.
     */
    fun selectFiber(subscription: Subscription, index: Int) {
        fiberIndex = 0
        _selectedSubscription.value = subscription
        _fiberAlias.value = subscription.alias
        _fiberPrice.value = 0f
        fiberAvailableList = listOf(
            NetflixAvailableFiber(
                subscription.productId,
                subscription.alias,
                "",
                0,
                "0.0",
                true,
                0,
                subscription.productDetail
            )
        )
    }


    /**
     * The label comes from the caller's formatted text, while the price is read from
     * fiberAvailableList. An out-of-range index, such as 5 on a three-entry list, gives a price of
     * 0.
     */
    fun selectFiberByIndex(index: Int, labelFormatted: CharSequence) {
        fiberIndex = index
        _fiberAlias.value = labelFormatted.toString()
        val list = fiberAvailableList
        _fiberPrice.value = list.getOrNull(index)?.price?.toFloat() ?: 0f
    }

    /**
     * Same pattern as the fibre choice; an index of -1 or past the end of mobileBundleList posts a
     * price of 0.
     */
    fun selectMobileByIndex(index: Int, labelFormatted: CharSequence) {
        mobileIndex = index
        _mobileLabel.value = labelFormatted.toString()
        val list = mobileBundleList
        _mobilePrice.value = if (index in list.indices) list[index].price.toFloat() else 0f
    }

    /**
     * The plan's price is already a Float, so it is posted as is; an index outside planList gives
     * 0.
     */
    fun selectPlanByIndex(index: Int, labelFormatted: CharSequence) {
        planIndex = index
        _planLabel.value = labelFormatted
        val list = planList
        _planPrice.value = if (index in list.indices) list[index].price else 0f
    }

    // --- Raw data sources ---
    var fiberAvailableList: List<NetflixAvailableFiber> = emptyList()
    /**
     * Replaced wholesale by loadRateBundles, which also resets mobileIndex and savedMobileIndex to
     * match.
     */
    var mobileBundleList: List<BundlesNetflixMobile> = emptyList()
    /**
     * Replaced by loadNetflixPlans before its labels are built, so the plan indices and the labels
     * line up.
     */
    var planList: List<NetflixPlan> = emptyList()

    /** Tariff data of a pending hiring ticket, keyed by WebviewActivity.KEY_*; null while none is pending. */
    var pendingTariffData: Bundle? = null

    /** The services of a ticket just raised ("NETFLIX" or "FIBRA"); its tariff data is in pendingTariffData. */
    val ticketEvent = SingleEventLiveData<String>()

    /**
     * Builds the tariff bundle under the WebviewActivity keys. A null id is still written under
     * its key, so readers have to handle null.
     */
    private fun ticket(msisdn: String?, fiberId: String?, mobileId: String?, netflixId: String?) = bundleOf(
        WebviewActivity.KEY_MSISDN to msisdn, WebviewActivity.KEY_FIBER_PRODUCT_ID to fiberId,
        WebviewActivity.KEY_MOBILE_PRODUCT_ID to mobileId, WebviewActivity.KEY_NETFLIX_PRODUCT_ID to netflixId,
    )

    /**
     * A ticket is a tariff change asked for on a line and not applied yet. No request of the API takes the ticket
     * screen's id: at the screen's start, the pending ticket is the fibre line whose streaming plan was asked for
     * and is not active yet, as the subscriptions tell; with none, there is no pending ticket.
     */
    fun prefetchTicketData(screenId: String?) {
        // screenId is not passed to any request. The pending ticket is the first internet line
        // whose streaming plan is pending, and its mobile id is left null.
        callSuspend {
            val line = netflixUseCase.getSubscriptions().subscriptions.firstOrNull { it.isInternet && it.isNetflixPending }
            // Overwrites any earlier bundle: with no pending line this sets null, which clears it.
            pendingTariffData = line?.let { ticket(it.msisdn, it.productId, null, it.netflixDetail?.productId) }
        }
    }

    /**
     * Raises the ticket of the screen's choice on the selected line for the given services: its streaming plan
     * ("NETFLIX"), or the chosen fibre with it ("FIBRA"). The screen goes on to the verified change of that ticket.
     */
    fun getTicketData(screenId: String?, services: String?) {
        // The fibre id comes from the chosen fibre only for "FIBRA"; otherwise, or when fiberIndex
        // is out of range, it falls back to the selected line's own productId.
        val line = selectedSubscriptionLiveData.value
        val fiber = if (services == "FIBRA") fiberAvailableList.getOrNull(fiberIndex)?.productId else null
        // For example, with "NETFLIX" and planIndex 1, the fibre key holds line.productId, the
        // mobile key holds the chosen bundle or null, and the streaming key holds planList[1].id.
        pendingTariffData = ticket(line?.msisdn, fiber ?: line?.productId, mobileBundleList.getOrNull(mobileIndex)?.productId,
            planList.getOrNull(planIndex)?.id)
        // Fired only after pendingTariffData is set, so an observer reacting to the event can read
        // the bundle it describes.
        ticketEvent.value = services
    }

    // Product IDs that qualify for fiber, populated in loadSubscriptions().
    // When empty, Subscription.fiberQualifies is used instead.
    private var qualifyingProductIds: Set<String> = emptySet()

    /**
     * Uses the first active internet line. Its alias is set synchronously, while the selection and
     * the single-entry label list are posted. Plans are then loaded with that line's streaming
     * product id or the literal "NETFLIX_STANDARD", though loadNetflixPlans only uses that
     * argument in the plan change flow.
     */
    fun onFibersLoaded(fiberList: List<Subscription>) {
        val fiberAlias = fiberList.filter { it.isInternet && it.isActive }.firstOrNull()
        if (fiberAlias != null) {
            fiberIndex = 0
            _fiberAlias.value = fiberAlias.alias
            _fiberPrice.value = 0f
            _fiberSelectionData.postValue(
                FiberSelection(fiberAlias.productId, fiberAlias.alias, fiberAlias.productDetail)
            )
            _fiberLabels.postValue(listOf(fiberAlias.alias))
        }

        val defaultProductId = fiberAlias?.netflixDetail?.productId
        loadNetflixPlans(defaultProductId ?: "NETFLIX_STANDARD")
    }

    /**
     * Each block runs only when its picker is visible and its saved index is 0 or more. Labels are
     * read from the already-posted label lists at that index, so a restore before the loaders
     * finish gives a null label and a price of 0.
     */
    fun restoreSelections(fiberVisible: Boolean, mobileVisible: Boolean, planVisible: Boolean) {
        if (fiberVisible && savedFiberIndex >= 0) {
            fiberIndex  = savedFiberIndex
            _fiberAlias.value = _fiberLabels.value?.getOrNull(savedFiberIndex)?.toString()
            val list    = fiberAvailableList
            _fiberPrice.value = list.getOrNull(savedFiberIndex)?.price?.toFloat() ?: 0f
        }
        if (mobileVisible && savedMobileIndex >= 0) {
            mobileIndex = savedMobileIndex
            // The mobile label list holds raw bundles, so the text is rebuilt by applying spans to
            // a throwaway TextView; a missing category or name becomes an empty string.
            _mobileLabel.value  = _mobileBundleLabels.value?.getOrNull(savedMobileIndex)?.productDetail?.let { productDetail ->
                val category = productDetail.category ?: ""
                val name = productDetail.name ?: ""
                val view = TextView(appContext.applicationContext).apply {
                    applyTextSpans(view=this, text = null, category, name, secondaryName = "")
                }
                view.text.toString()
            }
            val list    = mobileBundleList
            _mobilePrice.value  = if (savedMobileIndex in list.indices) list[savedMobileIndex].price.toFloat() else 0f
        }
        if (planVisible) {
            // An active streaming plan on the selected line takes priority. For example, with plan
            // ids [A, B, C] and line plan C, index 2 is used even if the saved index is 0. An
            // inactive line or an unknown id falls back to savedPlanIndex.
            val planIdToRestore = selectedSubscriptionLiveData.value
                ?.takeIf { it.isNetflixActive }
                ?.netflixDetail?.productId
                ?.let { netflixProductId -> planList.indexOfFirst { it.id == netflixProductId }.takeIf { idx -> idx >= 0 } }
                ?: savedPlanIndex
            if (planIdToRestore >= 0) {
                planIndex = planIdToRestore
                _planLabel.value = _planLabels.value?.getOrNull(planIdToRestore)
                val list = planList
                _planPrice.value = if (planIdToRestore in list.indices) list[planIdToRestore].price else 0f
            }
        }
    }

    /** The screen switches to choosing a new plan for the current line. */
    fun startPlanSelection() {
        _actionState.value = UiState.ChangePlan
    }

    /**
     * postValue delivers later on the main thread, so observers do not see the change within the
     * same call.
     */
    fun setPlanChangedState(changed: Boolean) {
        _planChangedState.postValue(changed)
    }

    fun setFiberChangedState(changed: Boolean) { _fiberChangedState.postValue(changed) }

    /**
     * Posts the response and sets CurrentUserData on the main dispatcher, then passes the lines to
     * saveSubscriptions with the selected id, or an empty string when none is selected. The
     * compatible fibre ids are fetched only after the response is posted.
     */
    fun loadSubscriptions() {
        callSuspend(CallOptions(handleLoading = true)) {
            val response = netflixUseCase.getSubscriptions()
            _fiberSelectionStatus.postValue(response)
            withContext(Dispatchers.Main) { CurrentUserData.setUserSubscriptions(response) }
            saveSubscriptions(
                response.subscriptions,
                CurrentUserData.selectedSubscriptionId.value.orEmpty(),
            )
            // Fetch compatible fiber product IDs used by qualifiesForFiber(); failures are ignored.
            runCatching {
                // A failed fetch keeps the previous set; while that set is empty,
                // qualifiesForFiber falls back to fiberQualifies.
                qualifyingProductIds = netflixUseCase.getCompatibleFiberProductIds().toHashSet()
            }
        }
    }

    /**
     * Returns true if [subscription] qualifies for fiber, using the compatible fiber product IDs when available
     * and falling back to [Subscription.fiberQualifies] otherwise.
     */
    fun qualifiesForFiber(subscription: Subscription): Boolean =
        if (qualifyingProductIds.isNotEmpty()) subscription.productId in qualifyingProductIds
        else subscription.fiberQualifies

    /**
     * Splits lines into active and inactive internet lines, active contract lines, and active
     * contract or prepaid lines. These feed a when in which the first true branch wins, so the
     * order of branches decides the state.
     */
    fun onSubscriptionsLoaded(userSubs: UserSubscriptions) {
        val allSubs = userSubs.subscriptions
        val activeFibers   = allSubs.filter { it.isInternet && it.isActive }
        val inactiveFibers = allSubs.filter { it.isInternet && !it.isActive }
        _hasInactiveInternet.postValue(inactiveFibers.isNotEmpty())

        val activeMobiles = allSubs.filter { it.productType == ProductType.CONTRATO && it.isActive }
        val activePrepaid = allSubs.filter { (it.productType == ProductType.CONTRATO || it.productType == ProductType.PREPAGO) && it.isActive }

        // True when a contract line that is active or pending activation has netflixAvailable set
        // to true; a null value counts as false.
        val netflixAvailableOnAccount = allSubs.any {
            it.productType == ProductType.CONTRATO &&
                (it.isActive || it.activationStatus == ActivationStatus.ACTIVATION_PENDING) &&
                it.netflixAvailable == true
        }

        _actionState.postValue(when {
            // A pending streaming plan on any internet line, active or not, hides the action
            // before any other rule is checked.
            activeFibers.any { it.isNetflixPending } || inactiveFibers.any { it.isNetflixPending } ->
                UiState.Hidden
            activeFibers.any { it.isNetflixActive } ->
                UiState.Loading
            activeFibers.isNotEmpty() && activeFibers.any { qualifiesForFiber(it) } &&
                netflixAvailableOnAccount ->
                UiState.Active
            // Traced examples with no active fibre: a contract line with netflixAvailable true
            // gives Available; only non-qualifying contract lines give Pending; no contract lines
            // give None.
            activeFibers.isEmpty() && netflixAvailableOnAccount ->
                UiState.Available
            activeFibers.isEmpty() && activeMobiles.isNotEmpty() && activeMobiles.any { it.mobileQualifies } ->
                UiState.Available
            activeFibers.isEmpty() && activeMobiles.isNotEmpty() ->
                UiState.Pending
            activeFibers.isEmpty() ->
                UiState.None
            // With an active fibre and no contract or prepaid line, the account flag is false. A
            // qualifying fibre therefore skips Active and lands here as NotAvailable, while a
            // non-qualifying fibre falls through to Available.
            activeFibers.isNotEmpty() && activePrepaid.isEmpty() &&
                activeFibers.any { qualifiesForFiber(it) } ->
                UiState.NotAvailable
            activeFibers.isNotEmpty() && activePrepaid.isEmpty() ->
                UiState.Available
            activeFibers.isNotEmpty() && activePrepaid.isNotEmpty() &&
                activeFibers.any { qualifiesForFiber(it) } && !netflixAvailableOnAccount ->
                UiState.Incompatible
            activeFibers.isNotEmpty() && activeMobiles.isNotEmpty() &&
                activeMobiles.none { it.mobileQualifies } &&
                activeFibers.none { qualifiesForFiber(it) } ->
                UiState.None
            activeFibers.isNotEmpty() && activeMobiles.isNotEmpty() &&
                activeFibers.none { qualifiesForFiber(it) } ->
                UiState.Suspended
            activeFibers.isNotEmpty() && activeMobiles.isNotEmpty() &&
                activeMobiles.any { it.mobileQualifies } ->
                UiState.Active
            else ->
                UiState.None
        })
    }

    /**
     * Posts the personal data as a whole, with no phone handling; loadEmailAndPhone also posts
     * this and adds the phone state.
     */
    fun loadPersonalData() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            _emailAddressData.postValue(netflixUseCase.getPersonalData())
        }
    }

    /**
     * Any Throwable from the fetch becomes PhoneState.Failure. For example, "612345678" gives
     * "78", "7" stays "7", and a missing number gives Success(null).
     */
    fun loadEmailAndPhone() {
        callSuspend(CallOptions(handleLoading = true, canDiscard = false)) {
            try {
                val personalData = netflixUseCase.getPersonalData()
                _emailAddressData.postValue(personalData)
                val phone = personalData.personal_data?.phoneNumber
                val lastDigits = phone?.let { if (it.length >= 2) it.takeLast(2) else it }
                _phoneStateData.postValue(PhoneState.Success(lastDigits))
            } catch (e: Throwable) {
                _phoneStateData.postValue(PhoneState.Failure)
            }
        }
    }

    /**
     * Null ids are sent as empty strings, and only the boolean result is posted for the screen.
     */
    fun changeTariff(
        msisdn: String,
        fiberCurrentTariffId: String?,
        fiberNewTariffId: String?,
        netflixCurrentTariffId: String?,
        netflixNewTariffId: String?,
    ) {
        callSuspend(CallOptions(handleLoading = true)) {
            // The use case passes the five ids on in this order: line, old and new fibre, old and
            // new streaming plan; a blank id leaves that pair unchanged.
            val result = netflixUseCase.changeTariffFiberOrNetflix(
                msisdn,
                fiberCurrentTariffId.orEmpty(),
                fiberNewTariffId.orEmpty(),
                netflixCurrentTariffId.orEmpty(),
                netflixNewTariffId.orEmpty(),
            )
            _tariffChangeResult.postValue(result)
        }
    }

    /**
     * Builds NetflixPlan entries, using an empty ProductDetail when one is missing, and spanned
     * labels from throwaway TextViews. It then picks a default plan and overwrites both planIndex
     * and savedPlanIndex, so a reload replaces the user's plan choice.
     */
    fun loadNetflixPlans(fiberSerialNumber: String? = null) {
        callSuspend(CallOptions(handleLoading = true)) {
            val plans = netflixUseCase.getNetflixPLans()
            val planList = plans.map { plan ->
                NetflixPlan(
                    id = plan.productId,
                    name = plan.name,
                    price = plan.price,
                    productDetail = plan.productDetail ?: ProductDetail()
                )
            }
            // Qualified with this@ because the local planList shadows the property of the same
            // name.
            this@NetflixSubscriptionViewModel.planList = planList
            val nameList = planList.map {
                val view = TextView(appContext.applicationContext)
                view.applySummarySpans(
                    it.productDetail.category.orEmpty(),
                    it.productDetail.name.orEmpty(),
                    it.productDetail.secondaryName.orEmpty()
                )
                view.text
            }
            // Reads the current action state, so the result depends on whether
            // onSubscriptionsLoaded's posted value has already landed.
            val isPlanChangeFlow = actionStateLiveData.value == UiState.Loading
            // In the plan change flow, prefer the selected line's Netflix plan as default plan.
            val lineNetflixPlanId = if (isPlanChangeFlow) {
                selectedSubscriptionLiveData.value?.netflixDetail?.productId ?: fiberSerialNumber
            } else {
                null
            }

            // Account-level default plan; ignored when the call fails.
            val accountDefaultPlanId = runCatching { netflixUseCase.getNetflixDefaultPlanId() }.getOrNull()

            // A blank id counts as absent. For example, a blank line id with account default B and
            // plan ids [A, B] gives index 1, and an id not in the list gives 0.
            val targetPlanId = lineNetflixPlanId?.takeIf { it.isNotBlank() }
                ?: accountDefaultPlanId?.takeIf { it.isNotBlank() }

            val defaultIdx = targetPlanId?.let { id -> planList.indexOfFirst { it.id == id } }
                ?.takeIf { it >= 0 } ?: 0

            planIndex = defaultIdx
            savedPlanIndex = defaultIdx
            _planLabel.postValue(nameList.getOrNull(defaultIdx))
            _planPrice.postValue(planList.getOrNull(defaultIdx)?.price ?: 0f)

            // Labels are posted after the default selection, in planList order, so an index picked
            // from them maps straight back to planList.
            _planLabels.postValue(nameList)
        }
    }

    /**
     * Replaces fiberAvailableList, including any one-entry list set by selectFiber, and resets
     * fiberIndex and savedFiberIndex to the account default fibre, or to 0 when that id is missing
     * or its call fails.
     */
    fun loadFiberAvailability() {
        callSuspend(CallOptions(handleLoading = true)) {
            val fibers = netflixUseCase.getNetflixAvailableFibers()
            fiberAvailableList = fibers
            val aliasList = fibers.map {
                val view = TextView(appContext.applicationContext)
                val category = it.productDetail?.category.orEmpty()
                val name = it.productDetail?.name.orEmpty()
                val secondaryName = ""
                applyTextSpans(
                    view = view,
                    text = null,
                    category,
                    name,
                    secondaryName
                )
                view.text
            }
            // Account-level default fiber product id; ignored when the call fails.
            val defaultFiberProductId = runCatching { netflixUseCase.getFiberDefaultProductId() }.getOrNull()
            val defaultFiberIdx = defaultFiberProductId
                ?.let { id -> fiberAvailableList.indexOfFirst { it.productId == id } }
                ?.takeIf { it >= 0 } ?: 0
            fiberIndex = defaultFiberIdx
            savedFiberIndex = defaultFiberIdx
            _fiberAlias.postValue(aliasList.getOrNull(defaultFiberIdx)?.toString())
            _fiberPrice.postValue(fiberAvailableList.getOrNull(defaultFiberIdx)?.price?.toFloat() ?: 0f)

            // Posted in fiberAvailableList order, which lets selectFiberByIndex and
            // restoreSelections pair labels with prices by index.
            _fiberLabels.postValue(aliasList)
        }
    }

    /**
     * Same default-selection scheme as the fibres, but only the chosen bundle's label is
     * formatted. With an empty list, the label is built from an empty category and name, and the
     * price is 0.
     */
    fun loadRateBundles() {
        callSuspend(CallOptions(handleLoading = true)) {
            val bundles = netflixUseCase.getRateBundleList()
            mobileBundleList = bundles
            // Account-level default mobile bundle id; ignored when the call fails.
            val defaultBundleId = runCatching { netflixUseCase.getMobileDefaultBundleId() }.getOrNull()
            val defaultBundleIdx = defaultBundleId
                ?.let { id -> mobileBundleList.indexOfFirst { it.productId == id } }
                ?.takeIf { it >= 0 } ?: 0
            mobileIndex = defaultBundleIdx
            savedMobileIndex = defaultBundleIdx
            val selectedBundle = mobileBundleList.getOrNull(defaultBundleIdx)
            val view = TextView(appContext.applicationContext)
            applyTextSpans(
                view = view,
                text = null,
                category = selectedBundle?.productDetail?.category.orEmpty(),
                name = selectedBundle?.productDetail?.name.orEmpty(),
                secondaryName = ""
            )
            _mobileLabel.postValue(view.text.toString())
            _mobilePrice.postValue(selectedBundle?.price?.toFloat() ?: 0f)

            // The raw bundles are posted rather than text; restoreSelections formats them when it
            // needs a label.
            _mobileBundleLabels.postValue(bundles)
        }
    }
}
