package melbelia.presentation.features.hiring.netflix

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.config.AppConfig
import app.format.navigate
import app.model.ProductType
import app.model.ScreenId
import app.ui.base.BaseFragment
import app.ui.binding.FragmentNetflixBinding
import app.ui.dialog.showAppDialog
import app.webview2.WebviewFragmentArgs
import melbelia.entity.NetflixPlan
import melbelia.entity.Subscription

/**
 * Netflix hiring screen. The continue button picks a path from the plan state: a confirmation
 * dialog, a direct tariff change, or the hiring webview.
 */
class NetflixFragment : BaseFragment<FragmentNetflixBinding, NetflixSubscriptionViewModel>() {

    override fun bindViewModel(binding: FragmentNetflixBinding) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun getViewModelClass(): Class<NetflixSubscriptionViewModel> =
        NetflixSubscriptionViewModel::class.java

    /**
     * The ticket data is prefetched last, after the tab and slider listeners are in place.
     */
    override fun initializeFragment() {
        checkInitialNetworkState()
        disableBottomNavigation()
        setupToolbar()
        setupTaBb()
        initiateTicket()
    }

    override fun getFragmentTitle(): String = "Netflix"

    override fun setupUI() {
    }

    /**
     * Called from the Loading dialog's "modify" action. It either hides the screen because tariff
     * data is present, or starts the Netflix flow for the subscription's user.
     */
    private fun onNewSubscription(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        // A value from the pending ticket wins only when it is non-blank. Blank or missing entries
        // fall back to the current live data or the selected plan.
        val mergedData = viewModel.pendingTariffData
        val fiberProductId = mergedData?.getString(WebviewActivity.KEY_FIBER_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: viewModel.availableFiberLiveData.value?.productId
        val mobileProductId = mergedData?.getString(WebviewActivity.KEY_MOBILE_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: viewModel.mobileBundleProductIdLiveData.value
        val netflixProductId = mergedData?.getString(WebviewActivity.KEY_NETFLIX_PRODUCT_ID)
            ?.takeIf { it.isNotBlank() }
            ?: selectedPlan?.id
            ?: selectedPlanForDisplay?.id
        val msisdnFromTicket = mergedData?.getString(WebviewActivity.KEY_MSISDN)

        // The fallbacks above count too. A selected plan id or a live-data product id makes this
        // true even when pendingTariffData is null.
        val hasTariffTicketData = !fiberProductId.isNullOrBlank() ||
            !mobileProductId.isNullOrBlank() ||
            !netflixProductId.isNullOrBlank()

        // With any tariff id resolved, user data is invalidated and the screen stays hidden. The
        // Netflix flow is not started.
        if (hasTariffTicketData) {
            viewModel.invalidateUserData()
            binding.root.visibility = View.GONE
            return
        }

        if (selectedSubscription != null) {
            viewModel.initializeNetflixFlow(selectedSubscription.userId)
        }
        binding.root.visibility = View.VISIBLE
    }

    private fun onChangePlan(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        // This differs from onFiberPlanSelected only in the service label sent with the ticket
        // request.
        val receivedServices = "NETFLIX"
        onChangeTariff(receivedServices, selectedSubscription, selectedPlan, selectedPlanForDisplay)
    }

    private fun onFiberPlanSelected(
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {
        val receivedServices = "FIBRA"
        onChangeTariff(receivedServices, selectedSubscription, selectedPlan, selectedPlanForDisplay)
    }

    private fun onChangeTariff(
        receivedServices: String?,
        selectedSubscription: Subscription?,
        selectedPlan: NetflixPlan?,
        selectedPlanForDisplay: NetflixPlan?,
    ) {

        // A missing screen entry passes a null id through to the view model.
        val screenId = metadataManager.getScreenInfo("TICKET","TFNCC")

        viewModel.getTicketData(screenId?.id, receivedServices)

    }

    private fun initiateTicket() {

        val screenId = metadataManager.getScreenInfo("TICKET","TFNCC")

        viewModel.prefetchTicketData(screenId?.id)

    }

    private fun setupTaBb() {

        binding.apply {

            // The sliders only store indexes in the view model. The continue button reads them
            // when tapped.
            sliderFiber.setOnItemSelectedListener { index ->
                viewModel.setFiberIndex(index)
            }
            sliderMobile.setOnItemSelectedListener { index ->
                viewModel.setMobileIndex(index)
            }
            sliderNetflixPlan.setOnItemSelectedListener { index ->
                viewModel.setNetflixIndex(index)
            }
        }

        binding.bottomBar.apply {
            continueBtn.setOnClickListener {

                val currentUiState = resolvePlanState()
                // getOrNull turns an out-of-range index, including before the lists load, into
                // null instead of throwing.
                val selectedFiberFromApi = viewModel.uiState.getOrNull(viewModel.fiberIndex)
                val selectedMobileBundle = viewModel.mobileBundles.getOrNull(viewModel.mobileIndex)
                val selectedNetflixPlan = viewModel.netflixPlans.getOrNull(viewModel.planIndex)

                val activeLineSubscription = viewModel.activeLine.value

                val subscriptionNetflixDetail = activeLineSubscription?.netflixDetail
                // This is null when there is no active line or the line has no Netflix detail.
                val activeSubscriptionNetflixProductId = when {
                    activeLineSubscription == null -> null
                    subscriptionNetflixDetail == null -> null
                    else -> subscriptionNetflixDetail.productId
                }
                // The slider choice wins. Otherwise this is the listed plan whose id matches the
                // active line's Netflix product, or null when none matches.
                val availableNetflixPlanById = selectedNetflixPlan
                    ?: activeSubscriptionNetflixProductId?.let { activeProductId ->
                        viewModel.netflixPlans.firstOrNull { plan -> plan.id == activeProductId }
                    }

                val (itemsList, total) = buildOrderSummary(currentUiState)
                val fiberVisible = binding.sliderFiber.isVisible
                val lineVisible = binding.sliderMobile.isVisible
                val netflixVisible = binding.sliderNetflixPlan.isVisible

                // When the Netflix slider is shown, the price is the plan at planIndex, or 0 if
                // that index is out of range. When it is hidden, only Loading and Active use the
                // Netflix price live data. Other states send 0.
                var netflixPriceValue: Float = 0f
                if (netflixVisible) {
                    val netflixPlanFromApi = viewModel.netflixPlans.getOrNull(viewModel.planIndex)
                    if (netflixPlanFromApi != null) {
                        netflixPriceValue = netflixPlanFromApi.price
                    } else {
                        netflixPriceValue = 0f
                    }
                } else if (currentUiState == UiState.Loading || currentUiState == UiState.Active) {
                    netflixPriceValue = viewModel._netflixPriceLiveData.value ?: 0f
                }
                var mainFiberPrice: Float = 0f
                // Unlike the Netflix price, the hidden-slider fallback here also covers Available.
                // It needs an active line, and 0 is used when that line has no fiber price.
                if (fiberVisible) {
                    val fiberFromApi = viewModel.uiState.getOrNull(viewModel.fiberIndex)
                    mainFiberPrice = fiberFromApi?.price?.toFloat() ?: 0f
                } else if ((currentUiState == UiState.Loading || currentUiState == UiState.Active || currentUiState == UiState.Available) &&
                    activeLineSubscription != null) {
                    mainFiberPrice = activeLineSubscription.priceForFiber ?: 0f
                }
                var lineOrMinutes: Float = 0f
                // The line price has no fallback. It is 0 unless the mobile slider is shown and
                // mobileIndex is in range.
                if (lineVisible) {
                    val mobileBundleFromApi = viewModel.mobileBundles.getOrNull(viewModel.mobileIndex)
                    if (mobileBundleFromApi != null) {
                        lineOrMinutes = mobileBundleFromApi.price.toFloat()
                    }
                }
                var apiMsisdn: String? = null
                // The number comes from the active line first. If that is missing, it comes from
                // the first subscription that is both internet and active. In all other states it
                // stays null.
                if (currentUiState == UiState.Active || currentUiState == UiState.Available || currentUiState == UiState.Loading) {
                    val lineNumberFromActiveSubscription = activeLineSubscription?.msisdn
                    apiMsisdn = lineNumberFromActiveSubscription
                        ?: run {
                            val allSubscriptionsUsed = viewModel.subscriptions.value
                            val listOfAllSubscriptions = allSubscriptionsUsed?.subscriptions
                            val firstInternetSub = listOfAllSubscriptions?.firstOrNull { it.isInternet && it.isActive }
                            firstInternetSub?.msisdn
                        }
                } else if (currentUiState == UiState.Pending || currentUiState == UiState.NotAvailable) {
                    apiMsisdn = null
                }
                // Analytics is skipped in Loading. Every other state reports the cart before
                // navigating or showing a dialog.
                if (currentUiState != UiState.Loading) {
                    val effectiveNetflixPlan = selectedNetflixPlan ?: availableNetflixPlanById
                    // Any failure while building the analytics items is swallowed, so the
                    // navigation below still runs.
                    try {
                        val bundlesList = arrayListOf<Bundle>()

                        selectedFiberFromApi?.let { fiberPlan ->
                            val capacityTextMb: String? = fiberPlan.speed.takeIf { speedValue -> speedValue > 0 }?.toString()
                            val capacityText = capacityTextMb ?: (parseDataAmount(buildProductLabel(fiberPlan.productDetail)) ?: "0")
                            val fiberBundleMap = Bundle().apply {
                                putString("item_name", "fibra_" + capacityText)
                                putString("item_id", "FIBRA" + capacityText)
                                putString("item_category", "fiber")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", capacityText)
                                putString("item_mega", capacityText)
                                // The price comes from the fiber price live data, not from the
                                // selected plan, rounded to cents.
                                putDouble("price", roundToCents(viewModel._fiberPriceLiveData.value))

                                putString("item_category4", if (effectiveNetflixPlan != null) "with-netflix" else "without-netflix")
                                effectiveNetflixPlan?.let { netflixPlan ->
                                    putString("item_netflix", normalizePlanName("${netflixPlan.productDetail?.name} ${netflixPlan.productDetail?.secondaryName ?: ""}"))
                                }
                            }
                            bundlesList.add(fiberBundleMap)
                        }

                        // With no fiber selected but a Netflix plan and an active line, a fiber
                        // item priced 0.0 is still sent. Its capacity is parsed from the line's
                        // product name, so the Netflix add-on is reported against the existing
                        // fiber.
                        if (selectedFiberFromApi == null && effectiveNetflixPlan != null && activeLineSubscription != null) {
                            val capacityText = parseDataAmount(activeLineSubscription.productName) ?: "0"
                            val fiberBundleMap = Bundle().apply {
                                putString("item_name", "fibra_" + capacityText)
                                putString("item_id", "FIBRA" + capacityText)
                                putString("item_category", "fiber")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", capacityText)
                                putString("item_mega", capacityText)
                                putDouble("price", 0.0)

                                putString("item_category4", "with-netflix")
                                putString("item_netflix", normalizePlanName("${effectiveNetflixPlan.productDetail?.name} ${effectiveNetflixPlan.productDetail?.secondaryName ?: ""}"))
                            }
                            bundlesList.add(fiberBundleMap)
                        }

                        selectedMobileBundle?.let { lineBundle ->
                            val megas = lineBundle.megas
                            val minutes = lineBundle.minutes
                            // Explicit minutes from the bundle override the minutes parsed from
                            // the product name.
                            var fixedMinutes: Long = parseMinutes(lineBundle.productDetail.name).toLong()
                            if (minutes != null) {
                                fixedMinutes = minutes
                            }
                            // without explicit megas, the data is what is left of the limit after the minutes
                            val dataMegas: Long = megas ?: if (lineBundle.limit > 0L && fixedMinutes > 0L) {
                                (lineBundle.limit - fixedMinutes).coerceAtLeast(0L)
                            } else 0L
                            // With megas 800 and minutes 200 the id is "1000". When megas is
                            // derived from the limit, the id equals the limit.
                            val itemId = (dataMegas + fixedMinutes).toString()
                            val lineBundleMap = Bundle().apply {
                                putString("item_name", "custom - tariff")
                                putString("item_category", "tariff")
                                putString("item_brand", "examplebrand")
                                putLong("quantity", 1)
                                putString("item_category2", "custom - tariff")

                                putString("item_id", itemId)
                                putString("item_mega", dataMegas.toString())       // data allowance
                                putString("item_minutes", fixedMinutes.toString()) // fixed minutes
                                putDouble("price", roundToCents(viewModel._linePriceLiveData.value))
                            }
                            bundlesList.add(lineBundleMap)
                        }

                        // The event is sent only when at least one item was built. Its value is
                        // the order total rounded to cents.
                        if (bundlesList.isNotEmpty()) {
                            val value = roundToCents(total)
                            val params = Bundle().apply {
                                putString("currency", "EUR")
                                putDouble("value", value)
                                putParcelableArray("items", bundlesList.toTypedArray())
                            }
                            AnalyticsTracker.sendAddToCartBundlesEvent(mainActivity, value, "EUR", bundlesList)
                        }
                    } catch (t: Throwable) {
                        // analytics errors are ignored
                    }
                }

                // In Loading, a confirmation dialog is shown. If the active line already has a
                // Netflix product id, "modify" goes through onNewSubscription. Otherwise it raises
                // a ticket for the "NETFLIX" service.
                if (currentUiState == UiState.Loading) {
                    val hasActiveTicket = !activeSubscriptionNetflixProductId.isNullOrBlank()
                    val netflixToApplyName = selectedNetflixPlan ?: availableNetflixPlanById
                    val netflixPlanDescription = netflixToApplyName?.let { plan ->
                        val detail = plan.productDetail
                        // Only non-blank trimmed parts are joined, with single spaces. Category
                        // "Premium", blank name and secondary "4K" give "Premium 4K". If every
                        // part is blank, the plan name is used.
                        listOf(
                            trimOrEmpty(detail?.category),
                            trimOrEmpty(detail?.name),
                            trimOrEmpty(detail?.secondaryName),
                        ).filter { it.isNotBlank() }.joinToString(" ")
                            .ifBlank { trimOrEmpty(plan.name) }
                    }
                    val safeNetflixPlanDescription = netflixPlanDescription ?: ""

                    if (hasActiveTicket) {
                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_new_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_new_subscription,
                                "${activeLineSubscription?.netflixDetail?.category.orEmpty()} " +
                                    "${activeLineSubscription?.netflixDetail?.name.orEmpty()} " +
                                    activeLineSubscription?.netflixDetail?.secondaryName.orEmpty(),
                                safeNetflixPlanDescription,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = {
                                onNewSubscription(activeLineSubscription, availableNetflixPlanById, selectedNetflixPlan)
                                Unit
                            },
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = { Unit },
                        )
                    } else {
                        val goToCancelTicket = {
                            onChangePlan(activeLineSubscription, availableNetflixPlanById, selectedNetflixPlan)
                            Unit
                        }

                        val keepExisting = {
                            Unit
                        }

                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_existing_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_existing_subscription,
                                safeNetflixPlanDescription,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = goToCancelTicket,
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = keepExisting,
                        )
                    }
                } else if (currentUiState == UiState.Available) {
                    // In Available, a direct change is attempted only with a non-blank line
                    // number. A product counts as changed only when both its current and new ids
                    // are non-blank and differ, for example fiber "F1" to "F2". Otherwise the
                    // hiring webview is opened.
                    val selectedNetflixPlanId = selectedNetflixPlan?.id ?: availableNetflixPlanById?.id
                    val hasExistingNetflixSubscription = activeLineSubscription?.netflixDetail?.productId
                    val currentFiberProductId = activeLineSubscription?.productId
                    val fiberProductIdFromSelectedFiber = selectedFiberFromApi?.productId

                    if (!apiMsisdn.isNullOrBlank()) {
                        val hasFiberProductToChange =
                            !currentFiberProductId.isNullOrBlank() &&
                                !fiberProductIdFromSelectedFiber.isNullOrBlank() &&
                                currentFiberProductId != fiberProductIdFromSelectedFiber
                        val hasNetflixProductToChange =
                            !hasExistingNetflixSubscription.isNullOrBlank() &&
                                !selectedNetflixPlanId.isNullOrBlank() &&
                                hasExistingNetflixSubscription != selectedNetflixPlanId

                        if (hasFiberProductToChange || hasNetflixProductToChange) {
                            // the change is made on the current line, without opening the hiring webview
                            viewModel.changeTariff(
                                msisdn = apiMsisdn,
                                fiberCurrentTariffId = if (hasFiberProductToChange) currentFiberProductId else null,
                                fiberNewTariffId = if (hasFiberProductToChange) fiberProductIdFromSelectedFiber else null,
                                netflixCurrentTariffId = if (hasNetflixProductToChange) hasExistingNetflixSubscription else null,
                                netflixNewTariffId = if (hasNetflixProductToChange) selectedNetflixPlanId else null,
                            )
                            // This return also skips hiding the bottom bar at the end of the
                            // listener, so after a direct tariff change the bar stays visible.
                            return@setOnClickListener
                        }
                    }

                    // The prices passed are the line, fiber and Netflix values worked out above,
                    // in that order, after the summary items and total.
                    val webviewArgs = WebviewFragmentArgs(
                        AppConfig.baseUrl + "hiring",
                        ScreenId.NETFLIX.id,
                        itemsList.toTypedArray(),
                        total,
                        apiMsisdn,
                        ProductType.CONTRATO.value,
                        lineOrMinutes,
                        mainFiberPrice,
                        netflixPriceValue,
                    ).toBundle()
                    this@NetflixFragment.navigate(ScreenId.NETFLIX_WEBVIEW.id, webviewArgs)
                } else if (currentUiState == UiState.Active) {
                    // In Active, nothing but hiding the bar happens unless both the line number
                    // and the chosen Netflix id are non-blank.
                    val extractedLineNumber = apiMsisdn.orEmpty()
                    val selectedTariffId = (selectedNetflixPlan?.id ?: availableNetflixPlanById?.id).orEmpty()

                    if (extractedLineNumber.isNotBlank() && selectedTariffId.isNotBlank()) {
                        val netflixToChange = selectedNetflixPlan ?: availableNetflixPlanById
                        val netflixPlanNameForDialog = netflixToChange?.let { plan ->
                            val detail = plan.productDetail
                            listOf(
                                normalizeLabel(detail?.category),
                                normalizeLabel(detail?.name),
                                normalizeLabel(detail?.secondaryName),
                            ).filter { it.isNotBlank() }.joinToString(" ")
                                .ifBlank { normalizeLabel(plan.name) }
                        }

                        val safeNetflixPlanNameForDialog = netflixPlanNameForDialog ?: ""

                        // Confirming raises a ticket for the "FIBRA" service rather than changing
                        // the tariff here.
                        val confirmChange = {
                            onFiberPlanSelected(
                                activeLineSubscription,
                                availableNetflixPlanById,
                                selectedNetflixPlan
                            )
                        }

                        val backToNetflixSelection = {
                            Unit
                        }

                        showAppDialog(
                            dialogTitle = resources.getString(R.string.dialog_warning),
                            negativeBtnText = resources.getString(R.string.dialog_existing_subscription_subtitle),
                            dialogMessage = resources.getString(
                                R.string.dialog_existing_subscription,
                                safeNetflixPlanNameForDialog,
                                activeLineSubscription?.productName.orEmpty(),
                            ),
                            dialogImageRes = R.drawable.ic_attention,
                            confirmButtonColor = ContextCompat.getColor(binding.root.context, R.color.primary),
                            isCancelable = false,
                            positiveBtnText = getString(R.string.dialog_modify),
                            positiveAction = confirmChange,
                            confirmButtonText = getString(R.string.dialog_continue),
                            action = backToNetflixSelection,
                        )
                    }
                } else if (currentUiState == UiState.None || currentUiState == UiState.Pending || currentUiState == UiState.NotAvailable ||
                    currentUiState == UiState.Incompatible || currentUiState == UiState.Suspended || currentUiState == UiState.Hidden) {
                    val webviewArgs = WebviewFragmentArgs(
                        AppConfig.baseUrl + "hiring",
                        ScreenId.NETFLIX.id,
                        itemsList.toTypedArray(),
                        total,
                        apiMsisdn,
                        ProductType.CONTRATO.value,
                        lineOrMinutes,
                        mainFiberPrice,
                        netflixPriceValue,
                    ).toBundle()
                    this@NetflixFragment.navigate(ScreenId.NETFLIX_WEBVIEW.id, webviewArgs)
                }
                // Inside bottomBar.apply, root is the bottom bar's own root. It is hidden after
                // every branch, including when a dialog is shown or when nothing happens.
                root.isVisible = false
            }
        }
    }

    companion object
}
