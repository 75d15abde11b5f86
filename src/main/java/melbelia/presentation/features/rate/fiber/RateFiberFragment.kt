/*
 * Shows the subscriber's current fiber tariff and lets them pick another fiber speed and an
 * optional NetflixPlan before moving to the rate-change screen. onViewCreated asks the view model
 * to refresh, then bindViewModel wires each LiveData to a handler that redraws one part of the
 * screen. Slider picks are written back into the view model's LiveData (getCurrentFiber,
 * getSelectedNetflixPlan), and their observers call updateFiberSummary to show or hide the summary
 * with the combined price. Two separate observers set hasNetflixPlans and alternateLabelShown, and
 * updatePromoText reads both to choose the title. CurrentUserData.selectedSubscription supplies
 * the current product for comparison and for the subscription card.
 */
package melbelia.presentation.features.rate.fiber

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.di.fragment.RateInfoBottomSheet
import app.format.navigateToFragmentWithDefaults
import app.hilt.fragment.ConditionsBottomSheet
import app.hilt.fragment.RateBottomSheet
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import app.ui.binding.ContentsScreenBinding
import app.ui.dialog.TextCaseUtils
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.formatProductText
import app.ui.dialog.observeLiveData
import app.ui.dialog.setPriceText
import analytics.AnalyticsTracker
import androidx.core.content.ContextCompat
import app.di.BaseAppFragment
import rates.fiber.FiberRateViewModel
import rates.fiber.FiberSliderAdapter
import melbelia.R
import melbelia.entity.FiberAvailable
import melbelia.entity.NetflixPlan
import melbelia.entity.NewRateChange
import melbelia.entity.SubscriberContract
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.hiring.viewComponents.NetflixSliderView
import app.ui.dialog.applyCategorySpans

class RateFiberFragment : BaseAppFragment<ContentsScreenBinding, FiberRateViewModel>(
    layoutId = melbelia.R.layout.contents_screen,
    viewModelClass = FiberRateViewModel::class.java
) {

    companion object {
        /**
         * Bundle key under which navigateToRateChange passes the chosen FiberAvailable to the
         * rate-change destination.
         */
        val SELECTED_FIBER_KEY = "selectedFiber"
    }
    /**
     * Set from the latest plan list. When updatePromoText picks the title, it takes priority over
     * alternateLabelShown.
     */
    private var hasNetflixPlans = false
    /**
     * Mirrors the getHasCpFiber flag. updatePromoText uses it only when no plans are available.
     */
    private var alternateLabelShown = false

    /**
     * Registers one observer per view-model stream. It is called at the end of onViewCreated,
     * after refreshAll and after the click listeners are set.
     */
    private fun bindViewModel() {
        observeLiveData(viewModel.getMatchingFiber()) { updatePrices(it) }
        observeLiveData(viewModel.getHasCpFiber()) { onPromoFlagChanged(it) }
        observeLiveData(viewModel.getFibers()) { onFiberListChanged(it) }
        observeLiveData(viewModel.getSubscriberContract()) { showContractInfo(it) }
        observeLiveData(viewModel.getNetflixPlans()) { onNetflixPlansChanged(it) }
        observeLiveData(viewModel.getSelectedNetflixPlan()) { onNetflixPlanChanged(it) }
        observeLiveData(viewModel.getCurrentFiber()) { onFiberAvailableChanged(it) }
        // Any emission navigates. The NewRateChange value itself is not read, because
        // navigateToRateChange pulls its data from the view model.
        observeLiveData(viewModel.getRateChange()) { onRateChangeSelected(it) }
        observeLiveData(viewModel.getContentsReset()) { onSelectedSubscriptionRefresh(it) }

    }

    private fun onFiberListChanged(fiberList: List<FiberAvailable>) {
        showAvailableFibers(fiberList)
    }

    /**
     * Each of the two blocks is shown only when its info object is present; otherwise its layout
     * is collapsed with GONE. Missing end dates or amounts become empty strings in the formatted
     * text.
     */
    private fun showContractInfo(subscriberContract: SubscriberContract) {
        val info = subscriberContract.installationInfo
        if (info != null) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.hintView.text = resources.getString(R.string.contract_installation)
            binding.captionView.text = resources.getString(
                R.string.sub_pending_fee,
                info.endDate.orEmpty(),
                info.pendingAmount.orEmpty()
            )

        } else {
            binding.contentLayout.visibility = View.GONE
        }

        val nextBilling = subscriberContract.terminationInfo
        if (nextBilling != null) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.errorView.text = resources.getString(R.string.repair_selection_termination_in)
            binding.valueView.text = resources.getString(
                R.string.num_mb,
                nextBilling.endDate.orEmpty(),
                nextBilling.pendingAmount.orEmpty()
            )
        } else {
            binding.footerLayout.visibility = View.GONE
        }
    }

    /**
     * An empty list hides the plan slider and skips building it. The title is recalculated in both
     * cases because it depends on hasNetflixPlans.
     */
    private fun onNetflixPlansChanged(plans: List<NetflixPlan>) {
        hasNetflixPlans = plans.isNotEmpty()
        binding.sliderNetflixPlanRate.visibility = if (hasNetflixPlans) View.VISIBLE else View.GONE
        if (hasNetflixPlans) {
            showNetflixPlans(plans)
        }
        updatePromoText()

    }

    /**
     * Plan changes and fiber changes both lead to updateFiberSummary, which re-reads both current
     * values itself, so the argument is not used.
     */
    private fun onNetflixPlanChanged(plan: NetflixPlan?) {
        updateFiberSummary()
    }

    private fun onFiberAvailableChanged(fiber: FiberAvailable?) {
        updateFiberSummary()
    }

    private fun onRateChangeSelected(rateChange: NewRateChange?) {
        navigateToRateChange()
    }

    /**
     * Rebinds the card from CurrentUserData rather than from the emitted flag. Nothing happens
     * when no subscription is selected.
     */
    private fun onSelectedSubscriptionRefresh(refreshed: Boolean?) {
        CurrentUserData.selectedSubscription?.let { bindSubscriptionCard(it) }
    }

    private fun updatePrices(fiberResult: FiberAvailable) {
        // The card price prefers the subscription's totalPrice, then priceForFiber, then 0. For
        // example, a null totalPrice and a priceForFiber of 25 shows 25. The summary price below
        // shows the matching fiber's own price.
        val priceValue =
            (CurrentUserData.selectedSubscription?.totalPrice
                ?: CurrentUserData.selectedSubscription?.priceForFiber
                ?: 0f)
        // The card may lack a priceView child, so the cast is nullable and the update is skipped
        // in that case.
        val priceView = binding.cardContents.getContents(R.id.priceView) as TextView?
        priceView?.let {
            it.setPriceText(priceValue, true)
        }

        binding.sectionBinding.textFiberPrice.setPriceText(
            fiberResult.price.toFloat(),
            true
        )
    }

    private fun onPromoFlagChanged(hasCpPromo: Boolean) {
        alternateLabelShown = hasCpPromo
        updatePromoText()
    }

    /**
     * Builds one styled label per plan and pre-selects the plan already chosen in the view model.
     * Slider setup is deferred with post, so it runs after the current UI-thread work.
     */
    fun showNetflixPlans(plans: List<NetflixPlan>) {
        val outlineColor = ContextCompat.getColor(requireContext(), R.color.gray_30)
        val textSpans = plans.map { plan ->
            val planLabel = TextView(requireContext())
            planLabel.applyCategorySpans(
                plan.productDetail.category ?: "",
                plan.productDetail.name ?: "",
                plan.productDetail.secondaryName ?: ""
            )
            // applyCategorySpans styles a throwaway TextView. Its text is copied so that the gaps
            // between its colour spans can be filled.
            val label = SpannableString(planLabel.text)
            val coloredRanges = label.getSpans(0, label.length, ForegroundColorSpan::class.java)
                .map { label.getSpanStart(it) to label.getSpanEnd(it) }
            // Text outside the already coloured ranges gets the outline colour
            var uncoloredStart = 0
            // Ranges are walked by start offset, and uncoloredStart tracks the end of the furthest
            // range seen, so overlaps are never repainted. For example, length 20 with ranges
            // (0,5) and (8,12) colours 5–8 here and 12–20 after the loop. With (3,10) and (5,7),
            // only 0–3 is coloured, and uncoloredStart stays at 10.
            for ((spanStart, spanEnd) in coloredRanges.sortedWith(SpanRangeComparator())) {
                if (uncoloredStart < spanStart) {
                    label.setSpan(
                        ForegroundColorSpan(outlineColor),
                        uncoloredStart,
                        spanStart,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                uncoloredStart = maxOf(uncoloredStart, spanEnd)
            }
            // Colours the text after the last coloured range. This also covers a label with no
            // spans at all, which is coloured whole.
            if (uncoloredStart < label.length) {
                label.setSpan(
                    ForegroundColorSpan(outlineColor),
                    uncoloredStart,
                    label.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            label
        }
        val nflixPlan = viewModel.getSelectedNetflixPlan().value
        // A missing or unmatched selected plan gives -1 from indexOfFirst, which falls back to
        // index 0.
        val selectedIndex = plans.indexOfFirst { it.id == nflixPlan?.id }
            .let { if (it < 0) 0 else it }
        binding.sliderNetflixPlanRate.apply {
            setLiftSelectedLabel(true)
            setShowLeadingFilledSpace(true)
            setStepLogoText(
                2,
                textBeforeLogo = getString(R.string.label_mandatory),
                drawableResId = melbelia.R.drawable.ic_info_outline,
                textAfterLogo = "",
                desiredDpHeight = 16
            )
            post {
                setupNetflixSlider(
                    this,
                    textSpans,
                    selectedIndex,
                    plans
                )
            }
        }
    }

    /**
     * Fills the subscription card with three things: a title from the alias, a summary, and the
     * address. The summary is the product label with a contract or prepaid tag, followed by the
     * netflixDetail label when one is present.
     */
    fun bindSubscriptionCard(subscription: Subscription) {
        val contents = binding.cardContents
        contents.setTitle(getString(
            R.string.sub_option_title_plural,
            TextCaseUtils.toTitleCase(subscription.shortAlias)
        ))

        val selectedSub = CurrentUserData.selectedSubscription
        // The tag comes from the globally selected subscription, not from the argument. Other
        // product types get no tag.
        val typeSubLabel = when (selectedSub?.productType) {
            ProductType.CONTRATO -> contents.resources.getString(R.string.generic_contract)
            ProductType.PREPAGO -> contents.resources.getString(R.string.generic_prepaid)
            else -> null
        }
        val ITSummary = TextView(requireContext())
        ITSummary.formatProductText(
            typeSubLabel,
            subscription.productDetail?.category.orEmpty(),
            subscription.productDetail?.name.orEmpty(),
            subscription.productDetail?.secondaryName.orEmpty()
        )

        val summary = SpannableStringBuilder().apply {
            append(ITSummary.text)

            // Blank names, or the literal text null in any case, are turned into empty strings
            // before styling, so they never appear in the summary.
            subscription.netflixDetail?.let { netflix ->
                val name = netflix.name?.trim()
                    ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }.orEmpty()
                val description = netflix.secondaryName?.trim()
                    ?.takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }.orEmpty()
                append(" + ")
                val netflixSummary = TextView(requireContext())
                netflixSummary.applyCategorySpans(
                    netflix.category.orEmpty(),
                    name,
                    description
                )
                append(netflixSummary.text)
            }
        }
        // Child views that are missing are skipped through the nullable casts.
        val summaryView = contents.getContents(R.id.subscriptionSummary) as TextView?
        summaryView?.text = summary
        val addressView = contents.getContents(R.id.addressView) as TextView?
        addressView?.text = subscription.address?.let(TextCaseUtils::toTitleCase).orEmpty()
        contents.getHeader<View>(melbelia.R.id.faqs_link)?.setOnClickListener { onFaqsClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen view on every resume.
        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff", mainActivity)
    }

    override fun setupUi() {
        // Marks TARIFA as the active menu option, then binds the card when a subscription is
        // selected.
        CurrentUserData.menuOptionId = MenuOption.TARIFA
        CurrentUserData.selectedSubscription?.let { bindSubscriptionCard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Triggers loading before bindViewModel attaches the observers.
        viewModel.refreshAll()

        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.TARIFA)
            setBackButtonVisible(false)
        }
        binding.sectionBinding.titleView.setOnClickListener(::onResetClick)
        binding.sectionBinding.actionButton.setOnClickListener(::onIWantItClick)
        // The summary section starts hidden. updateFiberSummary shows it only once an available
        // fiber or plan that differs from the current one is chosen.
        binding.sectionBinding.root.isVisible = false
        binding.iconView.setOnClickListener(::onDataInfoClick)
        bindViewModel()
    }

    fun navigateToRateChange() {
        // The bundle holds the current fiber (possibly null), then the selected plan if any, then
        // the view model's own arguments. putAll runs last, so its keys replace any earlier key
        // with the same name.
        val args = Bundle().apply {
            putParcelable(
                SELECTED_FIBER_KEY,
                viewModel.getCurrentFiber().value
            )
            viewModel.getSelectedNetflixPlan().value?.let {
                putParcelable("selectedNetflix", it)
            }

            putAll(viewModel.buildRateChangeArgs())
        }
        findNavController()
            .navigate(R.id.action_netflix_max_to_changeRate, args)
    }

    /**
     * Active internet subscriptions reload this screen's data in place. Active non-internet
     * subscriptions go to the TARIFA screen, and inactive ones go to PENDIENTE.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        if (newSubscription.isActive) {
            if (newSubscription.isInternet) {
                viewModel.resetContents(newSubscription)
            } else navigateToFragmentWithDefaults(
                ScreenId.TARIFA.id
            )
        } else navigateToFragmentWithDefaults(
            ScreenId.PENDIENTE.id
        )


    }

    private fun onResetClick(v: View) {
        // Reloads the contents for the selected subscription, which may be null.
        viewModel.resetContents(CurrentUserData.selectedSubscription)
    }

    /**
     * Does nothing until a fiber is chosen. If the matching fiber is available, the rate change
     * loads directly. Otherwise, a secondary residence gets the special-conditions dialog, and any
     * other case gets a warning naming the matching fiber. Accepting either dialog also loads the
     * rate change.
     */
    private fun onIWantItClick(v: View) {
        if (viewModel.getCurrentFiber().value != null) {
            if (viewModel.getMatchingFiber().value?.available == true) {
                viewModel.loadRateChange()
            } else if (isSecondaryResidence()) {
                showSpecialConditionsDialog()
            } else {
                alertDialogDefaults(
                    getString(R.string.rate_change_venta_cp_title_dialog),
                    getString(R.string.rate_vendetta_fibra_cp_title),
                    getString(R.string.rate_vendetta_fibra_cp_message, viewModel.getMatchingFiber().value?.name.orEmpty()),
                    melbelia.R.drawable.ic_profile_on_hold,
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_30
                    ),
                    false,
                    positiveButtonTitle = getString(R.string.generic_accept),
                    positiveButtonAction = ::onConfirmFiberChange
                )
            }

        }
    }

    private fun onConfirmFiberChange() {
        viewModel.loadRateChange()
    }

    /**
     * Does a case-insensitive match on the trimmed secondaryName. With no subscription or no name,
     * it returns false.
     */
    fun isSecondaryResidence(): Boolean {
        val subscription = CurrentUserData.selectedSubscription
        val secondaryName = subscription?.productDetail?.secondaryName.orEmpty().trim()
        return secondaryName.contains("SEGUNDA RESIDENCIA", ignoreCase = true)
    }

    /**
     * Shows a dialog with fixed text. Accepting it calls onInfoConfirm, which loads the rate
     * change.
     */
    fun showSpecialConditionsDialog() {

        alertDialogDefaults(
            getString(R.string.rate_change_venta_cp_title_dialog),
            "\u00a1PSSST! TU FIBRA ES ESPECIAL ;)",
            "La fibra que tienes contratada ahora tiene condiciones especiales. Si la cambias y quieres volver a tenerla despu\u00e9s, tendr\u00e1s que llamar al 1234 para volver a tenerla.",
            melbelia.R.drawable.ic_profile_on_hold,
            ContextCompat.getColor(
                binding.root.context,
                R.color.gray_30
            ),
            false,
            positiveButtonTitle = getString(R.string.generic_accept),
            positiveButtonAction = ::onInfoConfirm
        )

    }

    /**
     * Messages are converted to plain strings for RateBottomSheet, which drops any spans. Tapping
     * the link opens it with an ACTION_VIEW intent.
     */
    fun showLinkDialog(
        title: String, messageList: List<CharSequence>, hyperlinkUrl: String
    ) {
        RateBottomSheet(
            title,
            null,
            messageList.map { it.toString() },
            hyperlinkUrl,
            object : RateBottomSheet.RateInfoBottomSheetListener {
                override fun onHyperlinkSelected(url: String) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(url)
                        )
                    )
                }
            }).show(
                parentFragmentManager,
                RateBottomSheet.TAG
            )

    }

    /**
     * Unlike showLinkDialog, this keeps the messages as CharSequence for RateInfoBottomSheet. The
     * main button does nothing here.
     */
    private fun showMessageDialog(
        title: String,
        messageListAsCharSequence: List<CharSequence>,
        hyperlinkUrl: String
    ) {
        RateInfoBottomSheet(
            title,
            null,
            messageListAsCharSequence,
            hyperlinkUrl,
            object : RateInfoBottomSheet.RateInfoListener {
                override fun onHyperlinkClick(url: String) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }

                override fun onMainButtonClick() {

                }

            }).show(parentFragmentManager, RateInfoBottomSheet.CLASS_NAME)

    }

    /**
     * Logs a separate analytics screen, then shows the data information messages together with a
     * link.
     */
    private fun onDataInfoClick(v: View) {
        AnalyticsTracker.trackScreenName(
            "/operator/privatearea/my-tariff/information-data",
            mainActivity
        )
        val messageList = resources.getStringArray(R.array.fiber_data_info_cp).toList()
        val url = "http://www.operator.example/tarifas.html#bonoDatos"

        showLinkDialog(
            getString(R.string.cp_popup_datos_titulo),
            messageList,
            url
        )
    }

    private fun onInfoConfirm() {
        viewModel.loadRateChange()
    }


    /**
     * Shows the conditions sheet and logs the FAQ screen view.
     */
    private fun onFaqsClick(view: View) {
        ConditionsBottomSheet.create()
            .show(parentFragmentManager, ConditionsBottomSheet.TAG)
        AnalyticsTracker.trackScreenName(
            "/operator/privatearea/my-tariff/faqs",
            mainActivity
        )
    }

    /**
     * Replaces the slider adapter on every list change. It then re-selects the fiber already held
     * by the view model, so the choice survives a reload.
     */
    fun showAvailableFibers(availableFiberList: List<FiberAvailable>) {
        binding.labeledSlider.apply {
            liftSelectedLabel = true
            showLeadingFilledSpace = true
            adapter = FiberSliderAdapter(availableFiberList) { selectedFiber ->
                onFiberPicked(selectedFiber)
            }
        }

        viewModel.getCurrentFiber().value?.let {
            binding.labeledSlider.selectItem(it)
        }
    }

    /**
     * Reads the current fiber and plan from the view model, and hides the section when there is no
     * fiber. The section shows only when the fiber is available and something changed. Either the
     * fiber's productId differs from the subscription's productId, or plans exist and the plan id
     * differs from netflixDetail.productId. Two null ids count as equal.
     */
    fun updateFiberSummary() {
        val selectedFiber = viewModel.getCurrentFiber().value ?: run {
            binding.sectionBinding.root.isVisible = false
            return
        }

        // currentFiber holds the selected NetflixPlan, and hasChanges holds the subscription's
        // productId. Both are compared below.
        val currentFiber = viewModel.getSelectedNetflixPlan().value
        val selectedSubscription = CurrentUserData.selectedSubscription
        val hasChanges = selectedSubscription?.productId
        val currentIdFiber = selectedSubscription?.netflixDetail?.productId
        val selectedIdFiber = selectedFiber.productId
        val selectedIdNetflix = currentFiber?.id

        // A null fiber productId never counts as a change. For example, subscription product A
        // with chosen fiber B shows the summary. The same product with no plans hides it.
        val fiberChanged = selectedIdFiber != null && selectedIdFiber != hasChanges
        val netflixChanged = viewModel.getNetflixPlans().value
            ?.isNotEmpty() == true && selectedIdNetflix != currentIdFiber

        val shouldShowSummary = when {
            fiberChanged || netflixChanged -> true
            else -> false
        }

        binding.sectionBinding.linearIWantItContainer.isVisible =
            shouldShowSummary && selectedFiber.available
        binding.sectionBinding.root.isVisible = shouldShowSummary && selectedFiber.available

        if (shouldShowSummary && selectedFiber.available) {
            val context = binding.sectionBinding.root.context
            // The summary text is the fiber label, followed by " + " and the plan label when a
            // plan is selected.
            val unifiedSummary = SpannableStringBuilder().apply {
                // Fibra
                val fibraSummary = TextView(context)
                fibraSummary.formatProductText(
                    null,
                    selectedFiber.productDetail?.category.orEmpty(),
                    selectedFiber.productDetail?.name.orEmpty(),
                    selectedFiber.productDetail?.secondaryName.orEmpty()
                )
                append(fibraSummary.text)

                // Netflix
                if (currentFiber != null) {
                    append(" + ")
                    val netflixSummary = TextView(context)
                    netflixSummary.applyCategorySpans(
                        currentFiber.productDetail?.category.orEmpty(),
                        currentFiber.productDetail?.name.orEmpty(),
                        currentFiber.productDetail?.secondaryName.orEmpty()
                    )
                    append(netflixSummary.text)
                }
            }

            // Adds the plan price to the fiber price; for example, 30 + 5 shows 35. Without a
            // plan, only the fiber price is shown.
            val priceValue = selectedFiber.price.toFloat() + (currentFiber?.price ?: 0f)
            binding.sectionBinding.textFiberNameChossed.text = unifiedSummary
            binding.sectionBinding.textFiberNameChossed.contentDescription =
                selectedFiber.informationText

            binding.sectionBinding.textFiberPrice.setPriceText(
                priceValue,
                true
            )
            val detailText = getString(
                R.string.fiber_activation_text
            )
            binding.sectionBinding.detailView.text = detailText

            if (binding.sectionBinding.linearIWantItContainer.isVisible) {
                // Scrolls to the bottom so that the newly shown action is in view.
                binding.scrollView.fullScroll(View.FOCUS_DOWN)

            }
        }
    }

    private fun onFiberPicked(selectedFiber: FiberAvailable) {
        // Assigning the LiveData value notifies the getCurrentFiber observer, which redraws the
        // summary.
        viewModel.getCurrentFiber().value = selectedFiber
    }

    /**
     * Fills the slider and hooks up the info and value-change callbacks. It then sets the starting
     * position and recomputes the summary for that selection.
     */
    private fun setupNetflixSlider(
        slider: NetflixSliderView,
        summaries: List<SpannableString>,
        initialIndex: Int,
        plans: List<NetflixPlan>
    ) {
        slider.apply {
            setEntries(summaries)
            setOnInfoClick(View.OnClickListener { showFiberInfoDialog(this, it) })
            setOnValueChanged { index, text -> onNetflixPlanPicked(plans, index, text) }
            setSliderValue(initialIndex)
        }
        updateFiberSummary()
    }

    private fun showFiberInfoDialog(slider: NetflixSliderView, view: View) {
        val text = slider.resources.getTextArray(R.array.fiber_info_mandatory).toList()
        showMessageDialog(getString(R.string.cd_mandatory_info), text, "")

    }

    /**
     * The index comes from the slider and points into the same plans list used to build its
     * entries. The summary text is not used.
     */
    private fun onNetflixPlanPicked(
        plans: List<NetflixPlan>,
        index: Int,
        summary: CharSequence
    ) {

        viewModel.getSelectedNetflixPlan().value = plans[index]
    }

    /**
     * Picks the title. When plans exist, it uses the plan title and colours a leading number
     * prefix such as "2. " in secondary_color; a title without that prefix gets no colour span.
     * Otherwise it uses the promo title when alternateLabelShown is set, and the default title in
     * all other cases.
     */
    fun updatePromoText() {
        if (hasNetflixPlans) {

            val fullText = getString(R.string.modal_red_nueva_netflix_title)
            val redFullText = SpannableString(fullText)
            val numberPrefix = Regex("^\\d+\\.\\s").find(fullText)?.value
            val prefixLength= numberPrefix?.length ?: 0
            if (prefixLength > 0) {
                redFullText.setSpan(ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_color
                    )
                ), 0, prefixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.titleView.text = redFullText
        } else if (alternateLabelShown) {
            binding.titleView.setText(R.string.fiber_promo_active)
        } else {
            binding.titleView.setText(R.string.title_rate_variable)
        }
    }
}
