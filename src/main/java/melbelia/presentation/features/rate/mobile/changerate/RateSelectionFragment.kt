/*
 * Shows the selected mobile subscription's rate on one screen, lets the user pick another rate
 * with a data slider and a voice slider, and lets them remove extra bundles from a list.
 * onViewCreated binds the subscription, wires the buttons and subscribes to six LiveData streams
 * of RateViewModel, each drawing one part of the screen. A slider move sends both slider limits to
 * selectRateByLimits, and the resulting selectedRate emission redraws the chosen plan and its
 * price. The flags hasBaseRate, hasExtraSelection and hasUpdateBundle, and the fields productType
 * and billingCycleType, are written by some bind methods and read by others, so the results depend
 * on which bind ran first. bindSubscription must run before the observers, because most bind
 * methods branch on productType.
 */
package melbelia.presentation.features.rate.mobile.changerate

import melbelia.R

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.ui.binding.SettingsBaseBinding
import app.error.AppErrorInfo
import app.ui.dialog.LogLevel
import app.ui.dialog.addDivider
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import extensions.setPlanText
import app.ui.dialog.setPriceText
import extensions.toTitleCase
import app.model.BillingCycle
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.format.navigateTo
import app.rate.BaseRateFragment
import app.rate.RateViewModel
import session.SessionGate
import app.hilt.fragment.ConditionsBottomSheet
import app.hilt.fragment.ExtraInfoBottomSheet
import app.hilt.fragment.RateBottomSheet
import app.slider.DataSliderAdapter
import app.slider.MinutesSliderAdapter
import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.model.formatNextBillingDateFor
import app.model.formatPeriodEndFor

class RateSelectionFragment : BaseRateFragment<SettingsBaseBinding, RateViewModel>(
    R.layout.settings_base,
    RateViewModel::class.java
), ChangeRateAdapter.BundleActionListener {

    companion object

    /**
     * Assigned only in bindExtraRates, and replaced on each completeBundles emission.
     * updateExtraAdapter reads it, so that must not run before completeBundles has emitted at
     * least once.
     */
    private lateinit var extraRateBundleAdapter: ChangeRateAdapter

    /**
     * Set only in bindRatePlan on prepaid lines. It is true when any current bundle's productID
     * contains "UPDATE". onDeactivateClicked checks it before any other condition.
     */
    private var hasUpdateBundle = false
    /**
     * Set in bindSliders. It is true when the current voice limit or the current data limit is
     * missing from its slider, or is present only as a non-selectable option.
     */
    private var hasExtraSelection = false
    /**
     * Set from currentBundles in bindRateList. bindSliders, bindRatePlan and bindCurrentRate all
     * read it, so their output depends on currentBundles having been delivered first.
     */
    private var hasBaseRate = false

    /**
     * Stays UNDEFINED and ONE until bindSubscription runs. Until then every branch on productType
     * takes its default path.
     */
    private var productType = ProductType.UNDEFINED
    private var billingCycleType: BillingCycle = BillingCycle.ONE

    /**
     * Opens a RateBottomSheet with the given title, lines and link. Tapping the link starts an
     * ACTION_VIEW intent for that URL. onCallInfoClicked and onDataInfoClicked call this method.
     */
    private fun showInfoDialog(title: String, messageList: List<String>?, hyperlinkUrl: String) {
        RateBottomSheet(title, null, messageList, hyperlinkUrl,
            object : RateBottomSheet.RateInfoBottomSheetListener {
                override fun onHyperlinkSelected(url: String) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        ).show(childFragmentManager, RateBottomSheet.TAG)
    }

    /**
     * On each refresh the view model first ensures a subscription. Bundles are then reloaded for
     * the subscription held in CurrentUserData, and nothing is reloaded when none is selected.
     */
    override fun onResumeRefresh() {
        super.onResumeRefresh()

        viewModel.ensureSubscription()

        CurrentUserData.selectedSubscription?.let {
            viewModel.loadBundles(it)
        }
    }

    /**
     * Records TARIFA in the shared CurrentUserData, so other screens see this option as the
     * current menu entry.
     */
    override fun selectMenuOption() {
        CurrentUserData.menuOptionId = MenuOption.TARIFA
    }

    /**
     * Observer of currentBundles. A null or empty list returns at once and leaves the flags and
     * views from the previous emission as they were.
     */
    private fun bindRateList(bundleList: List<Bond>?) {
        if (bundleList.isNullOrEmpty()) return

        val fullList = bundleList.toList()

        val titles = fullList.joinToString(" + ") { it.productName.orEmpty() }

        // This must stay ahead of bindRatePlan, which reads hasBaseRate to choose the caption
        // hint.
        hasBaseRate = fullList.contains(Bond.BASE_RATE)

        bindRatePlan(fullList)

        // The primary card is shown only when an active rate exists and equalsActiveThanAlive is
        // false. With no active rate it is hidden.
        viewModel.activeRate.value?.let {
            binding.primaryCard.isVisible = !viewModel.equalsActiveThanAlive
        } ?: run {
            binding.primaryCard.isVisible = false
        }
    }

    /**
     * Both cancel paths of the removal dialog in onBundleUnchecked call this, handing the same
     * bundle back to the adapter through notifyBundleChanged.
     */
    private fun updateExtraAdapter(bundle: Bond) {
        extraRateBundleAdapter.notifyBundleChanged(bundle)

        with(binding.secondaryCard) {
        }
    }

    /**
     * Checks three conditions in order, and the first one that matches shows its dialog and
     * returns. Each dialog's positive button calls refreshSelectedRate, and so does the final else
     * branch. A prepaid line holding an UPDATE bundle therefore always gets the first dialog, even
     * when hasExtraSelection is also true.
     */
    private fun onDeactivateClicked() {
        if (hasUpdateBundle) {
            alertDialogDefaults(
                title = getString(R.string.change_rate_bonificado_title),
                subtitle = getString(R.string.change_rate_bonificado_message),
                message = getString(R.string.change_rate_bonificado_detail),
                icon = R.drawable.ilu_bonif_puntos,
                iconTint = ContextCompat.getColor(requireContext(), R.color.error),
                cancelable = false,
                positiveButtonTitle = getString(R.string.got_it),
                positiveButtonAction = {
                    viewModel.refreshSelectedRate()
                }
            )

            return
        }

        // The message names the first current bundle, and the name is empty when there are no
        // current bundles.
        if (hasExtraSelection) {
            alertDialogDefaults(
                title = getString(R.string.change_rate_bonificado_title),
                subtitle = getString(R.string.change_rate_bonificado_require_message_a),
                message = getString(
                    R.string.change_rate_bonificado_require_message_c,
                    viewModel.currentBundles.value?.firstOrNull()?.productName.orEmpty()
                ),
                icon = R.drawable.ilu_bonif_puntos,
                iconTint = ContextCompat.getColor(requireContext(), R.color.error),
                cancelable = false,
                positiveButtonTitle = getString(R.string.continue_text),
                positiveButtonAction = {
                    viewModel.refreshSelectedRate()
                }
            )

            return
        }

        // Only a selection equal to BASE_RATE is tracked and confirmed with a two-button dialog.
        // No negative action is passed, so declining does not refresh the rate.
        if (viewModel.selectedRate.value == Bond.BASE_RATE) {
            AnalyticsTracker.trackScreenName(
                "/operator/privatearea/my-tariff/deactivate/configuration", mainActivity
            )

            alertDialogDefaults(
                title = getString(R.string.lose_products_title),
                subtitle = getString(R.string.lose_products_message),
                message = getString(R.string.lose_products_detail),
                icon = R.drawable.ilu_bono_minutos,
                iconTint = ContextCompat.getColor(requireContext(), R.color.error),
                cancelable = false,
                positiveButtonTitle = getString(R.string.lose_products_action),
                positiveButtonAction = {
                    viewModel.refreshSelectedRate()
                },
                negativeButtonTitle = getString(R.string.lose_products_cancel_action)
            )
        } else {
            // Any other selection refreshes straight away, with no confirmation.
            viewModel.refreshSelectedRate()
        }
    }

    /**
     * An inactive subscription leads to the PENDIENTE screen, and an active internet subscription
     * leads to the TARIFA screen. Any other active subscription stays on this screen, with the
     * view model contents reset and the header bound again.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        if (newSubscription.isActive) {
            if (newSubscription.isInternet) {
                navigateTo(ScreenId.TARIFA.id)
            } else {
                viewModel.resetContents(newSubscription)

                bindSubscription(newSubscription)
            }
        } else {
            navigateTo(ScreenId.PENDIENTE.id)
        }
    }

    /**
     * A failure from the DEACTIVATE_BUNDLES endpoint redraws every row of the extras list. The
     * error is always passed on with shouldClose set to false, so the screen stays open whatever
     * the caller asked.
     */
    override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
        if ("DEACTIVATE_BUNDLES" == appErrorInfo.endpoint) {
            binding.cardList.list.adapter?.notifyDataSetChanged()
        }

        super.showError(appErrorInfo, false)
    }

    /**
     * A null list gives an empty list. Each entry is trimmed and blank entries are dropped, so ["
     * a ", " ", "b"] becomes ["a", "b"].
     */
    private fun parseConditions(conditions: List<String>?): List<String> {
        return (conditions ?: emptyList())
            .map { text -> text.trim() }
            .filter { text -> text.isNotEmpty() }
    }

    /**
     * Opens ExtraInfoBottomSheet keyed by the bundle's type, using an empty string when the type
     * is null.
     */
    override fun onConditionsClick(bundle: Bond) {
        ExtraInfoBottomSheet
            .create(bundle.type.orEmpty())
            .show(childFragmentManager, ExtraInfoBottomSheet.TAG)
    }

    /**
     * Asks for confirmation before a bundle is removed. Dismissing the dialog and pressing the
     * negative button both call updateExtraAdapter. The positive button sends the removal to the
     * view model, and an error from that request comes back through showError.
     */
    override fun onBundleUnchecked(bundle: Bond) {
        alertDialogDefaults(
            title = getString(R.string.extra_rate_remove_title),
            subtitle = getString(R.string.extra_rate_remove_message),
            message = getString(R.string.extra_rate_remove_message_b),
            icon = R.drawable.ilu_bonif_tristeza,
            iconTint = ContextCompat.getColor(requireContext(), R.color.error),
            cancelable = true,
            cancelableAction = {
                updateExtraAdapter(bundle)
            },
            positiveButtonTitle = getString(R.string.extra_rate_remove_action),
            positiveButtonAction = {
                viewModel.deactivateBundle(bundle)
            },
            negativeButtonTitle = getString(R.string.extra_rate_remove_secondary_action),
            negativeButtonAction = {
                updateExtraAdapter(bundle)
            }
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // With no selected subscription the method returns here, so no listeners or observers are
        // set up. bindSubscription has to run before observeViewModel, because the observers read
        // the productType it stores.
        CurrentUserData.selectedSubscription?.run {
            bindSubscription(this)
        } ?: return

        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff", mainActivity)

        mainActivity?.run {
            setToolbarVisible(true)
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.TARIFA)
            setBackButtonVisible(false)
        }

        with(binding) {
            sectionBinding.actionButton.setOnClickListener {
                onDeactivateClicked()
            }

            // Tapping the title hides the container and asks the view model to reset its contents
            // for the current subscription.
            sectionBinding.titleView.setOnClickListener {
                sectionBinding.linearIWantItContainer.isGone = true

                viewModel.resetContents(CurrentUserData.selectedSubscription)
            }

            saveButton.setOnClickListener {
                navigateToChangeRate()
            }
        }

        observeViewModel()

        // A pending rate bundle shows a toast. The SessionGate flag is cleared before the dialog
        // opens, so the dialog appears once for each time the flag is set.
        if (viewModel.pendingRateBundle != null) {
            mainActivity?.showTopToast(getString(R.string.rate_pending_success))

            if (SessionGate.isPending()) {
                SessionGate.setPending(false)

                // hasUpgradePlan is true when any subscription is an active internet line that
                // fiberQualifies. A null list gives false, and the flag only chooses the dialog's
                // message text.
                val hasUpgradePlan = CurrentUserData.subscriptions.value?.any { subscription ->
                    (subscription.isInternet
                            && subscription.isActive
                            && subscription.fiberQualifies)
                } ?: false

                alertDialogConfirmDefaults(
                    title = getString(R.string.change_rate_netflix_title),
                    message = getString(
                        if (hasUpgradePlan) R.string.change_rate_netflix_fiber
                        else R.string.change_rate_netflix_mobile
                    ),
                    icon = R.drawable.ilu_bonif_tristeza,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.error),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.move_to_netflix_title),
                    positiveButtonAction = { navigateTo(ScreenId.NETFLIX.id) },
                    negativeButtonTitle = getString(R.string.not_now),
                    negativeButtonAction = {}
                )

            }
        }
    }

    /**
     * Passes the current bundles, which may be null, and the selected rate. The selected rate
     * falls back to BASE_RATE when nothing is selected. bundleOf throws for value types a Bundle
     * cannot hold.
     */
    private fun navigateToChangeRate() {
        val currentBundles = Pair(
            "ARGS_RATE_CURRENT", viewModel.currentBundles.value
        )

        val changeRate = Pair(
            "ARGS_RATE_SELECTION",
            (viewModel.selectedRate.value ?: Bond.BASE_RATE)
        )

        val args = bundleOf(
            currentBundles, changeRate
        )

        val logLevel = LogLevel.VERBOSE

        findNavController().navigate(R.id.action_rate_selection_to_change_rate, args)
    }

    /**
     * Reached only from the rateChange observer. The navigation arguments come entirely from the
     * view model's buildArgs.
     */
    private fun navigateToRateSummary() {
        val args = viewModel.buildArgs()

        findNavController().navigate(R.id.action_rate_selection_to_rate_summary, args)
    }

    /**
     * Registration order matters here: currentBundles is registered first, so hasBaseRate can be
     * set before availableBundles is bound. Every loading trigger shows the processing toast.
     */
    private fun observeViewModel() {
        with(viewModel) {
            observeLiveData(currentBundles, ::bindRateList)
            observeLiveData(activeRate, ::bindSelectedRate)
            observeLiveData(completeBundles, ::bindExtraRates)
            observeLiveData(availableBundles, ::onSubscriptionRates)
            observeLiveData(selectedRate, ::bindCurrentRate)
            observeLiveData(rateChange, ::onNewRateChange)
            observeTrigger(loading) { showProgress() }
        }
    }

    /**
     * Observer of availableBundles, and it requires a non-null list. The sliders are rebuilt
     * first, so hasExtraSelection is up to date before the branches below read it.
     */
    private fun onSubscriptionRates(bundleList: List<Bond>?) {
        bindSliders(bundleList!!)

        // For both product types the slider positions follow the active rate, falling back to the
        // first current bundle.
        if (productType == ProductType.CONTRATO || productType == ProductType.PREPAGO) {
            bindBundleLimits(
                viewModel.activeRate.value
                    ?: viewModel.currentBundles.value?.firstOrNull()
            )
        }

        if (productType == ProductType.CONTRATO) {
            val rate = viewModel.activeRate.value
                ?: viewModel.currentBundles.value?.firstOrNull()

            // A contract line seeds selectedRate only while it is unset, so a choice the user
            // already made survives later emissions.
            if (viewModel.selectedRate.value == null) {
                viewModel.selectedRate.value = rate
            }
        }

        // A prepaid line always overwrites selectedRate, which discards any earlier slider choice
        // and triggers bindCurrentRate.
        if (productType == ProductType.PREPAGO) {
            viewModel.selectedRate.value = viewModel.activeRate.value
                ?: viewModel.currentBundles.value?.firstOrNull()

            // This runs after the assignment above, whose observer already set this container in
            // bindCurrentRate, so this line decides its final state on prepaid lines.
            binding.sectionBinding.linearIWantItContainer.isVisible = !hasExtraSelection
        }
    }

    /**
     * Any emission navigates to the summary, and the value itself is ignored.
     */
    private fun onNewRateChange(change: NewRateChange?) {
        navigateToRateSummary()
    }

    /**
     * Observer of selectedRate. It first clears the prepaid base-rate switch without opening a
     * dialog, then redraws the chosen plan, its price and its caption, and finally moves the
     * sliders.
     */
    private fun bindCurrentRate(currentBundle: Bond?) {
        uncheckSwitch()

        currentBundle?.also { currentBundle ->
            val currentTitle =
                if (currentBundle == Bond.BASE_RATE) {
                    getString(R.string.change_rate_base_rate)
                } else {
                    currentBundle.productName
                }

            val productTypeTag = when (productType) {
                ProductType.FIBRA -> getString(R.string.tag_fibra_text)
                ProductType.CONTRATO -> getString(R.string.tag_contrato_text)
                ProductType.PREPAGO -> getString(R.string.tag_prepago_text)
                ProductType.UNDEFINED, ProductType.MELBELIA_TV -> null
            }

            with(binding.sectionBinding) {
                // On prepaid lines the selection counts as the same bundle when its productID is
                // non-null and equals the first current bundle's productID. Otherwise both the
                // DATA and VOICE limits must match. For example, a selection with a null ID and
                // the same 5000 data and 100 voice limits counts as the same bundle.
                if (productType == ProductType.PREPAGO) {
                    val firstBundle = viewModel.currentBundles.value?.firstOrNull()
                    val isSameBundle = firstBundle?.let {
                        if (currentBundle.productID != null && currentBundle.productID == it.productID) {
                            true
                        } else {
                             (currentBundle.getLimit(Bond.RateType.DATA.jsonCode)
                                        == it.getLimit(Bond.RateType.DATA.jsonCode)
                                     && currentBundle.getLimit(Bond.RateType.VOICE.jsonCode)
                                        == it.getLimit(Bond.RateType.VOICE.jsonCode))
                        }
                    } ?: false

                    // The container is hidden only when both hasExtraSelection and isSameBundle
                    // are true.
                    linearIWantItContainer.isGone = (hasExtraSelection
                            && isSameBundle)
                } else {
                    // On other lines this is a substring test. If the selected ID is "ABC_2" and
                    // the active ID is "ABC", the container is hidden. A selection with a null
                    // productID always hides it.
                    val activeRate = viewModel.activeRate.value

                    linearIWantItContainer.isVisible = if (activeRate != null) {
                        !(currentBundle.productID
                            ?.contains(activeRate.productID.toString()) ?: true)
                    } else {
                        !(currentBundle.productID
                            ?.contains(
                                viewModel.currentBundles.value?.firstOrNull()?.productID.toString()
                            ) ?: true)
                    }
                }

                // This takes the type from the subscription in CurrentUserData, not from the
                // productType field.
                val rateType = when (CurrentUserData.selectedSubscription?.productType) {
                    ProductType.CONTRATO -> resources.getString(R.string.tag_contrato_text)
                    ProductType.PREPAGO -> resources.getString(R.string.tag_prepago_text)
                    else -> null
                }

                val productDetail = currentBundle.productDetail

                val category = productDetail?.category.orEmpty()
                val productName = productDetail?.name.orEmpty()
                val secondaryName = productDetail?.secondaryName.orEmpty()

                textFiberNameChossed.setPlanText(
                    tagText = rateType,
                    category = category,
                    productName = productName,
                    productSecondaryName = secondaryName,
                    additional = CurrentUserData.selectedSubscription?.additional == true,
                    showTag = true
                )

                textFiberNameChossed.contentDescription = currentTitle

                // The price is the selected rate's price plus the view model's totalPrice, for
                // example 10 + 5.5 = 15.5. bindExtraRates writes the same view with a different
                // sum, so the last of the two to run decides the price shown.
                val dependantTotal = (currentBundle.price?.toFloat() ?: 0f)

                val total = dependantTotal
                    .plus(viewModel.totalPrice)

                textFiberPrice.setPriceText(total, true)

                // The next billing date is shown only on non-prepaid lines without the base rate.
                // The text is parsed as HTML, while contentDescription receives the raw string.
                val caption = if (productType != ProductType.PREPAGO && !hasBaseRate) getString(
                    R.string.change_rate_recurring_periodic_format,
                    billingCycleType.formatNextBillingDateFor()
                ) else getString(
                    R.string.change_rate_recurring_info
                )

                with(detailView) {
                    isVisible = true

                    text = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    contentDescription = caption
                }
            }
        }

        // This runs even for a null selection. In that case the sliders go to zero on every line
        // except contract lines.
        bindBundleLimits(currentBundle)
    }

    /**
     * Observer of activeRate. The primary card's visibility is updated before the null checks, so
     * it changes even when nothing else is drawn.
     */
    private fun bindSelectedRate(selectedBundle: Bond?) {
        with(binding) {
            primaryCard.isVisible = !viewModel.equalsActiveThanAlive

            if (selectedBundle == null) return

            val subscription = CurrentUserData.selectedSubscription ?: return

            with(primaryCard) {
                (getHeader(android.R.id.title) as TextView?)?.text = getString(R.string.rate_summary_title)

                (getHeader(android.R.id.title) as TextView?)?.contentDescription = getString(R.string.rate_summary_title)

                (getHeader(R.id.infoIcon) as ImageView?)?.isGone = true

                (getContents(R.id.discount) as TextView?)?.run {
                    isVisible = true

                    val rateType = when (CurrentUserData.selectedSubscription?.productType) {
                        ProductType.CONTRATO -> resources.getString(R.string.tag_contrato_text)
                        ProductType.PREPAGO -> resources.getString(R.string.tag_prepago_text)
                        else -> null
                    }

                    val productDetail = selectedBundle.productDetail

                    val category = productDetail?.category.orEmpty()
                    val productName = productDetail?.name.orEmpty()
                    val secondaryName = productDetail?.secondaryName.orEmpty()

                    setPlanText(
                        tagText = rateType,
                        category = category,
                        productName = productName,
                        productSecondaryName = secondaryName,
                        additional = CurrentUserData.selectedSubscription?.additional == true,
                        showTag = true
                    )

                    contentDescription = "$productName $secondaryName"
                }

                (getContents(R.id.price) as TextView?)?.run {
                    isVisible = true

                    // A null price leaves the previous text in place, and contentDescription
                    // copies whatever text the view ends up with.
                    selectedBundle.price?.also { price ->
                        setPriceText(price.toFloat(), true)
                    }

                    contentDescription = text
                }

                val extraBundles = viewModel.currentBundles.value

                // A null list, or a list containing BASE_RATE, gives the allunlimited text.
                // Otherwise the bundle names are joined with ", ", and a null entry or a null name
                // becomes an empty string.
                val activeProducts = if (extraBundles == null) {
                    getString(R.string.allunlimited_a)
                } else if (extraBundles.contains(Bond.BASE_RATE)) {
                    getString(R.string.allunlimited_a)
                } else {
                    extraBundles.joinToString(", ") {
                        it?.productName.orEmpty()
                    }
                }

                // Both dates come from the subscription's billing cycle, not from the
                // billingCycleType field.
                val nextBillingDate = subscription.billingCycleType.formatNextBillingDateFor()

                val serviceEnd = subscription.billingCycleType.formatPeriodEndFor()

                // The recurring-date string is formatted first and then placed inside the summary
                // format, together with the product list and the service end date.
                val caption = getString(R.string.change_rate_summary_periodic_format,
                    getString(R.string.change_rate_recurring_periodic_format, nextBillingDate),
                    activeProducts,
                    serviceEnd
                )

                (getContents(R.id.caption) as TextView?)?.run {
                    isVisible = true

                    text = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    contentDescription = text
                }
            }
        }
    }

    /**
     * Observer of completeBundles, and it requires a non-null list. An empty list hides the card,
     * but a new adapter is still built and attached.
     */
    private fun bindExtraRates(availableBundles: List<Bond>?) {
        val bundles = availableBundles!!

        binding.cardList.isVisible = bundles.isNotEmpty()

        binding.cardList.setTitle(getString(R.string.extra_rate_title))
        binding.cardList.setSubtitle(getString(R.string.extra_rate_subtitle))

        binding.cardList.list.addDivider(ContextCompat.getColor(requireContext(), R.color.divider))

        extraRateBundleAdapter = ChangeRateAdapter(bundles, this)

        binding.cardList.list.adapter = extraRateBundleAdapter

        // Bundles with a null price count as 0. For example, a selected rate at 12 with extras at
        // 3 and null gives a total of 15.
        var extrasPrice = 0f
        bundles.forEach { extrasPrice += it.price ?: 0f }

        val total = (viewModel.selectedRate.value?.price ?: 0f) + extrasPrice

        binding.sectionBinding.textFiberPrice.setPriceText(total, true)
    }

    /**
     * Calls first() on the list, so it needs a non-empty list; bindRateList guarantees this by
     * returning early on empty input.
     */
    private fun bindRatePlan(bundleList: List<Bond>) {
        val isPrepago = CurrentUserData.selectedSubscription?.productType == ProductType.PREPAGO

        // The listener is removed before isChecked changes, so the screen's own update opens no
        // dialog. It is attached again only on prepaid lines.
        val switch = binding.secondaryCard.getContents(android.R.id.switch_widget) as CheckBox?

        switch?.setOnCheckedChangeListener(null)

        // With the base rate present the product name is blank. Secondary name, category and the
        // additional flag still come from the first bundle.
        val productName = if (bundleList.contains(Bond.BASE_RATE))
            ""
        else
            bundleList.first().productDetail?.name.orEmpty()

        val secondaryName = bundleList.first().productDetail?.secondaryName.orEmpty()

        val rateType = when (CurrentUserData.selectedSubscription?.productType) {
            ProductType.CONTRATO -> resources.getString(R.string.tag_contrato_text)
            ProductType.PREPAGO -> resources.getString(R.string.tag_prepago_text)
            else -> null
        }

        val category = bundleList.first().productDetail?.category.orEmpty()
        val additional = bundleList.first().additional == true

        // The switch is checked and enabled only when the base rate is absent. With the base rate
        // present the switch cannot be turned on.
        if (isPrepago) {
            switch?.run {
                isChecked = !bundleList.contains(Bond.BASE_RATE)
                isEnabled = !bundleList.contains(Bond.BASE_RATE)
            }

            (binding.secondaryCard.getContents(android.R.id.text1) as TextView?)
                ?.run {
                    setPlanText(
                        tagText = rateType,
                        category = category,
                        productName = productName,
                        productSecondaryName = secondaryName,
                        additional = additional,
                        showTag = true
                    )
                }
        } else {
            (binding.secondaryCard.getContents(android.R.id.text1) as TextView?)
                ?.run {
                    setPlanText(
                        tagText = rateType,
                        category = category,
                        productName = productName,
                        productSecondaryName = secondaryName,
                        additional = additional,
                        showTag = true
                    )
                }
        }

        // This adds the base-rate case to the hint that bindSubscription chose from productType
        // alone.
        binding.captionView.setText(
            getString(
                if (isPrepago || hasBaseRate) R.string.change_rate_hint_prepago else R.string.change_rate_hint_contrato
            )
        )

        switch?.isVisible = isPrepago

        if (isPrepago) {
            switch?.setOnCheckedChangeListener { buttonView, isChecked ->
                onBaseRateUncheck(switch, buttonView, isChecked)
            }

            // The price comes from the first bundle, and the price row is hidden when it is 0.
            val price = bundleList.first().price ?: 0f

            (binding.secondaryCard.getContents(android.R.id.text2) as TextView?)?.let {
                it.setPriceText(price, true)
            }

            binding.secondaryCard.getContents<View>(android.R.id.text2)?.isVisible = price != 0f

            // This runs only on prepaid lines, so the button is always shown here. Non-prepaid
            // lines never change its visibility in this method.
            binding.saveButton.isVisible = isPrepago
            // Written only here, so on non-prepaid lines the flag keeps its earlier value, which
            // starts as false.
            hasUpdateBundle = bundleList.any { it.productID?.contains("UPDATE") == true }
        }
    }

    /**
     * Only unchecking opens the dialog. The negative button checks the switch again, and the
     * listener fires once more with isChecked true, which this method ignores.
     */
    private fun onBaseRateUncheck(
        switch: CheckBox?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (!isChecked) {
            alertDialogDefaults(
                title = getString(R.string.lose_products_title),
                subtitle = getString(R.string.lose_products_message),
                message = getString(R.string.lose_products_detail),
                icon = R.drawable.ilu_bono_minutos,
                iconTint = ContextCompat.getColor(requireContext(), R.color.error),
                cancelable = false,
                positiveButtonTitle = getString(R.string.lose_products_action),
                positiveButtonAction = {
                    viewModel.resetRate()
                },
                negativeButtonTitle = getString(R.string.lose_products_cancel_action),
                negativeButtonAction = {
                    switch?.isChecked = !isChecked
                }
            )
        }
    }

    /**
     * Shows the processing toast on each loading trigger. Nothing happens when mainActivity is
     * null.
     */
    private fun showProgress() {
        mainActivity?.let { activity ->
            val message = getString(R.string.wait_processing_data)

            activity.showTopToast(message)
        }
    }

    /**
     * This runs at the start of every bindCurrentRate, so a new selection clears the base-rate
     * switch. The visible check limits this to prepaid lines, the only ones where bindRatePlan
     * shows the switch.
     */
    private fun uncheckSwitch() {
        val switch = binding.secondaryCard.getContents(android.R.id.switch_widget) as CheckBox?

        if (switch != null && switch.isVisible && switch.isChecked) {
            // Detached as in bindRatePlan: the screen's own change opens no lose-products dialog.
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = false
            // Attaching the listener again means the lose-products dialog still appears for the
            // user's own later unchecks.
            switch.setOnCheckedChangeListener { buttonView, isChecked -> onBaseRateUncheck(switch, buttonView, isChecked) }
        }
    }

    /**
     * Moves the sliders to the bundle's voice and data limits. For a null bundle both go to 0 on
     * every line except contract lines, where they stay where they are.
     */
    private fun bindBundleLimits(bundle: Bond?) {
        if (bundle != null) {
            val rateVoice = bundle.getLimit(Bond.RateType.VOICE.jsonCode)
            val rateData = bundle.getLimit(Bond.RateType.DATA.jsonCode)

            binding.secondSlider.selectItem(rateVoice)

            binding.firstSlider.selectItem(rateData)
        } else if (productType != ProductType.CONTRATO) {
            binding.secondSlider.selectItem(0L)

            binding.firstSlider.selectItem(0L)
        }
    }

    /**
     * Rebuilds both slider option lists from the offered bundles and the current limits, sets
     * hasExtraSelection and attaches new adapters. onSubscriptionRates may move the sliders again
     * right after this returns.
     */
    private fun bindSliders(bundleList: List<Bond>) {
        fun Bond.doWalk(
            childList: List<Bond>,
            onVoiceBundle: (Bond)->Unit,
            onDataBundle: (Bond)->Unit
        ) {
            // Items are dispatched only by the exact types "DATA" and "VOICE". Any other type is
            // skipped.
            childList.forEach { item ->
                when (item.type) {
                    "DATA" -> onDataBundle.invoke(item)
                    "VOICE" -> onVoiceBundle.invoke(item)
                }
            }
        }

        fun Bond.doWalk(
            onVoiceBundle: (Bond)->Unit,
            onDataBundle: (Bond)->Unit
        ) = doWalk(listOf(this), onVoiceBundle, onDataBundle)

        // This reads only the direct bundleElements of the bond and does not descend into them.
        fun Bond.doWalkTree(
            onVoiceBundle: (Bond)->Unit,
            onDataBundle: (Bond)->Unit
        ) = doWalk(bundleElements, onVoiceBundle, onDataBundle)

        binding.firstSlider.run {
            liftSelectedLabel = true
            showLeadingFilledSpace = true
        }

        binding.secondSlider.run {
            liftSelectedLabel = true
            showLeadingFilledSpace = true
        }

        // The voice list always starts with a 0 option, and the data list does not. The sets drop
        // repeats and keep insertion order. For example, voice limits 100, 100 and 300 with data
        // limits 5000 and 10000 give minutes {0, 100, 300} and megas {5000, 10000}.
        val minuteValues = linkedSetOf<Long>(0L)
        val megaValues = linkedSetOf<Long>()

        bundleList.forEach { bundle ->
            bundle.doWalk(
                onVoiceBundle = {
                    minuteValues.add(it.limit ?: 0L)
                },
                onDataBundle = {
                    megaValues.add(it.limit ?: 0L)
                }
            )

            bundle.doWalkTree(
                onVoiceBundle = {
                    minuteValues.add(it.limit ?: 0L)
                },
                onDataBundle = {
                    megaValues.add(it.limit ?: 0L)
                }
            )
        }

        // After sorting, every offered value starts as selectable (second = true).
        val minuteSliderSetup: MutableList<Pair<Long, Boolean>> = minuteValues.sorted().map {
            Pair(it, true)
        }.toMutableList()

        val megaSliderSetup: MutableList<Pair<Long, Boolean>> = megaValues.sorted().map {
            Pair(it, true)
        }.toMutableList()

        // The current limits come from the first current bundle, and both are 0 when there is
        // none.
        val bond = viewModel.currentBundles.value?.firstOrNull()

        val minuteOption = bond?.getLimit(Bond.RateType.VOICE.jsonCode) ?: 0L

        val megaOption = viewModel.currentBundles.value?.firstOrNull()

        val megaOptionLimit = megaOption?.getLimit(Bond.RateType.DATA.jsonCode) ?: 0L

        // The current limits are added as non-selectable options when no offer matches them
        if (!minuteValues.contains(minuteOption)) {
            minuteSliderSetup.add(Pair(minuteOption, false))
        }

        // With the base rate, the data list gets a non-selectable 0 when none is present.
        // Otherwise a current data limit such as 2000 that is not offered is added as (2000,
        // false), while a current limit of 0 adds nothing.
        if (hasBaseRate) {
            if (megaSliderSetup.indexOfFirst { it.first == 0L } < 0) {
                megaSliderSetup.add(Pair(0L, false))
            }
        } else if (megaOptionLimit != 0L) {
            if (!megaValues.contains(megaOptionLimit)) {
                megaSliderSetup.add(Pair(megaOptionLimit, false))
            }
        }

        // On additional lines an existing 0 voice option becomes non-selectable, and a 0 data
        // option is forced in and made non-selectable.
        if (CurrentUserData.selectedSubscription?.additional == true) {
            var index = minuteSliderSetup.indexOfFirst { it.first == 0L }
            if (index >= 0) {
                minuteSliderSetup[index] = Pair(0L, false)
            }

            index = megaSliderSetup.indexOfFirst { it.first == 0L }
            if (index < 0) {
                megaSliderSetup.add(Pair(0L, false))
                index = megaSliderSetup.lastIndex
            } else {
                megaSliderSetup[index] = Pair(0L, false)
            }
        }
        // On convergent lines a 0 data option is made non-selectable only if it already exists,
        // and none is added.
        if (CurrentUserData.selectedSubscription?.convergent == true) {
            val index = megaSliderSetup.indexOfFirst { it.first == 0L }
            if (index >= 0) {
                megaSliderSetup[index] = Pair(0L, false)
            }
        }

        // On contract lines whose active rate is BASE_RATE and where equalsActiveThanAlive is
        // false, a non-selectable 0 data option is forced in.
        if (productType == ProductType.CONTRATO
            && viewModel.activeRate.value == Bond.BASE_RATE
            && !viewModel.equalsActiveThanAlive) {
            val index = megaSliderSetup.indexOfFirst { it.first == 0L}
            if (index < 0) {
                megaSliderSetup.add(Pair(0L, false))
            } else {
                megaSliderSetup[index] = Pair(0L, false)
            }
        }

        // Sorting again places the appended entries. For example, [(0, true), (100, true)] plus
        // (50, false) becomes 0, 50, 100.
        if (minuteSliderSetup.size > 1) {
            minuteSliderSetup.sortWith(compareBy { it.first })
        }

        if (megaSliderSetup.size > 1) {
            megaSliderSetup.sortWith(compareBy { it.first })
        }

        // isPrepaid reflects the subscription's additional flag, not productType.
        val isPrepaid = CurrentUserData.selectedSubscription?.additional ?: false
        val isConvergent = CurrentUserData.selectedSubscription?.convergent ?: false

        // The result is true when the current limit is missing or non-selectable. On additional
        // lines, and on convergent lines that are not additional, a current limit of 0 forces
        // false. For example, an additional line with minuteOption 0 has the entry (0, false),
        // which gives true, but the result is forced to false.
        val minuteSelectable = minuteSliderSetup.isValueUnselected(minuteOption).let {
            if (isPrepaid) {
                if (minuteOption == 0L) !isPrepaid else it
            } else if (isConvergent) {
                if (minuteOption == 0L) !isConvergent else it
            } else it
        }
        val megaSelectable = megaSliderSetup.isValueUnselected(megaOptionLimit).let {
            if (isPrepaid) {
                if (megaOptionLimit == 0L) !isPrepaid else it
            } else if (isConvergent) {
                if (megaOptionLimit == 0L) !isConvergent else it
            } else it
        }

        // onDeactivateClicked, onSubscriptionRates and bindCurrentRate all read this flag.
        hasExtraSelection = minuteSelectable || megaSelectable

        // Each emission builds new adapters, and each slider callback receives the pair that was
        // tapped.
        binding.firstSlider.adapter = (
            DataSliderAdapter(megaSliderSetup, isPrepaid, isConvergent) {
                onDataSliderChanged(it)
            }
        )

        // On convergent lines the data slider starts at the first positive option. For example,
        // [(0, false), (5000, true)] selects index 1.
        if (isConvergent) {
            val selectedIndex = megaSliderSetup
                .indexOfFirst { it.first > 0L }
            if (selectedIndex >= 0) {
                binding.firstSlider.selectedPosition = selectedIndex
            }
        }

        binding.secondSlider.adapter = (
            MinutesSliderAdapter(minuteSliderSetup, isPrepaid) {
                onVoiceSliderChanged(it)
            }
        )

        binding.secondaryCard.getHeader<View>(R.id.infoIcon)?.setOnClickListener {
            onFaqClicked(it)
        }

        // The title view is shown only for lines with the additional flag set.
        binding.titleView.isVisible = CurrentUserData.selectedSubscription?.additional == true

        binding.leadingIcon.setOnClickListener {
            onDataInfoClicked(it)
        }

        binding.trailingIcon.setOnClickListener {
            onCallInfoClicked(it)
        }
    }

    /**
     * The base lines come from a resource array chosen by the additional flag. The selected rate's
     * voice conditions are appended after them.
     */
    private fun onCallInfoClicked(it: View) {
        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff/information-calls", mainActivity)

        val isPrepaid = CurrentUserData.selectedSubscription?.additional ?: false

        var messages = if (isPrepaid) {
            resources.getStringArray(R.array.prepaid_calls).toList()
        } else {
            resources.getStringArray(R.array.contrat_calls).toList()
        }

        val conditions = collectVoiceConditions(viewModel.selectedRate.value)

        messages = messages.plus(conditions)

        showInfoDialog(
            getString(R.string.minute_bond_info_title),
            messages,
            "http://www.operator.example/tarifas.html#bonoMinutos"
        )
    }

    /**
     * Combines the rate's own voiceConditions with those of its direct VOICE children, matching
     * the type without regard to case. Blank entries are dropped and repeats are removed, keeping
     * the first occurrence: ["A"] plus a child's ["A ", " B"] gives ["A", "B"].
     */
    private fun collectVoiceConditions(selectedRate: Bond?): List<String> {
        if (selectedRate == null) return emptyList()

        val voiceConditions = parseConditions(selectedRate.voiceConditions)

        val bundleConditions = selectedRate.bundleElements
            .filter { it ->
                it.type.equals(Bond.RateType.VOICE.jsonCode, true)
            }.flatMap { item ->
                parseConditions(item.voiceConditions)
            }

        return (voiceConditions + bundleConditions).distinct()
    }


    /**
     * Unlike the voice dialog, only the selected rate's top-level conditions are added, and only
     * when some remain after parsing.
     */
    private fun onDataInfoClicked(it: View) {
        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff/information-data", mainActivity)

        val isPrepaid = CurrentUserData.selectedSubscription?.additional ?: false

        var messages = if (isPrepaid) {
            resources.getStringArray(R.array.prepaid_data).toList()
        } else {
            resources.getStringArray(R.array.contrat_data).toList()
        }

        val conditions = viewModel.selectedRate.value?.conditions?.let {
            parseConditions(it)
        }

        conditions?.takeIf { it.isNotEmpty() }?.let {
            messages = messages.plus(it)
        }

        showInfoDialog(
            getString(R.string.mega_bond_info_title),
            messages,
            "http://www.operator.example/tarifas.html#bonoDatos"
        )
    }

    /**
     * Opens the conditions sheet and tracks the FAQ screen.
     */
    private fun onFaqClicked(it: View) {
        ConditionsBottomSheet.create()
            .show(childFragmentManager, ConditionsBottomSheet.TAG)

        AnalyticsTracker.trackScreenName(
            "/operator/privatearea/my-tariff/faqs", mainActivity
        )
    }

    /**
     * Reads the voice slider's current item. If there is no adapter, or the item is not a Pair,
     * the voice limit is 0. The view model receives the new data limit together with the voice
     * limit currently shown.
     */
    private fun onDataSliderChanged(it: Pair<Long, Boolean>) {
        val voiceLimit = (binding
            .secondSlider
            .adapter
            ?.getItem(binding.secondSlider.selectedPosition) as? Pair<*, *>)
            ?.let { (it.first as Number).toLong() } ?: 0L

        viewModel.selectRateByLimits(it.first, Bond.RateType.DATA, voiceLimit)
    }

    /**
     * This mirrors onDataSliderChanged: the data limit shown on the data slider goes along with
     * the new voice limit.
     */
    private fun onVoiceSliderChanged(it: Pair<Long, Boolean>) {
        val dataLimit = (binding
            .firstSlider
            .adapter
            ?.getItem(binding.firstSlider.selectedPosition) as? Pair<*, *>)
            ?.let { (it.first as Number).toLong() } ?: 0L

        viewModel.selectRateByLimits(it.first, Bond.RateType.VOICE, dataLimit)
    }

    /**
     * Stores productType and billingCycleType for the later bind methods. The caption here depends
     * on productType alone, and bindRatePlan may later replace it.
     */
    private fun bindSubscription(subscription: Subscription) {
        bindSubscriptionTitle(subscription)

        productType = subscription.productType
        billingCycleType = subscription.billingCycleType

        binding.captionView.setText(
            getString(
                if (productType != ProductType.PREPAGO) R.string.change_rate_hint_contrato else R.string.change_rate_hint_prepago
            )
        )

        binding.sectionBinding.linearIWantItContainer.isGone = true
    }

    private fun bindSubscriptionTitle(subscription: Subscription) {
        // The internet case is checked first, so an internet subscription gets the fiber title
        // whatever its productType.
        val title = when {
            subscription.isInternet ->
                getString(R.string.change_rate_title_fiber,
                    subscription.shortAlias.toTitleCase()
                )

            subscription.productType == ProductType.PREPAGO ->
                getString(R.string.change_rate_title_prepago,
                    subscription.msisdn
                )

            else -> getString(R.string.change_rate_title_contrato,
                subscription.msisdn
            )
        }

        binding.secondaryCard.setTitle(title)
    }

    /**
     * Returns true when no entry has the value, or when the first match is non-selectable. With
     * [(0, false), (100, true)], 0 gives true, 100 gives false and 50 gives true.
     */
    private fun List<Pair<Long, Boolean>>.isValueUnselected(value: Long): Boolean {
        return this.firstOrNull { it.first == value }?.let { !it.second } ?: true
    }

}
