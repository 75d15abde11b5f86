/*
 * Drives a TV-subscription screen that switches between loading, manage and hire layouts according
 * to the view model's state. It lets the user pick fibre and TV plans on sliders, shows a running
 * price summary, and continues either to a checkout web view or to a decoder-change confirmation.
 * renderState is the single entry for state changes: each branch sets the visibility of the
 * headers, sliders, management list and summary footer, then calls updateSliderLabels. Slider
 * moves push selections into the view model, and its index and price LiveData flow back through
 * observeViewModel to re-sync the sliders and rebuild the summary. The deco-change fields are set
 * only in the ManageWithoutDecoOfferState branch and cleared by resetDecoState in the others, and
 * they decide what Cancel and Continue do.
 */
package melbelia.presentation.features.hiring.simyotv

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.di.BaseAppFragment
import app.config.AppConfig
import app.ui.binding.MelbeliaTvHiringBinding
import app.di.fragment.HiringDialogFragment
import app.di.fragment.RateDialogFragment
import app.di.fragment.RateInfoBottomSheet
import app.badges.StoreBadge
import app.badges.TvConditionSection
import app.model.EnvironmentType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.R
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO
import melbelia.entity.Bond
import melbelia.entity.NewRateChange
import melbelia.entity.PurchaseTvProduct
import melbelia.entity.Subscription
import melbelia.presentation.features.hiring.simyotv.MelbeliaTvHiringViewModel.TvHiringState
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvView
import melbelia.presentation.features.hiring.viewComponents.ManageMelbeliaTvView
import utils.launchAppGallery
import utils.launchGooglePlay
import app.ui.dialog.setEuroAmount
import app.ui.dialog.setFormattedMelbeliaTvTextArgs

/**
 * The binding, viewModel and mainActivity members used below are not declared here; they come from
 * BaseAppFragment, which is given the layout and view-model class passed here.
 */
class MelbeliaTvFragment : BaseAppFragment<MelbeliaTvHiringBinding, MelbeliaTvHiringViewModel>(
    R.layout.fragment_melbelia_tv,
    MelbeliaTvHiringViewModel::class.java
) {

    /**
     * Holds the last offer state so onContinueClick can read the current subscription and current
     * TV product. It stays non-null only while the offer branch is the latest rendered state,
     * because every other branch calls resetDecoState.
     */
    private var currentDecoOfferState: TvHiringState.ManageWithoutDecoOfferState? = null

    /**
     * True only while the decoder-change offer is on screen. It mutes summary refreshes from the
     * price LiveData and switches Cancel and Continue to the decoder path.
     */
    private var isDecoChanging = false
    /**
     * Reset to false at the start of every renderState call and set true only for ManageWithDeco.
     * onInfoClick reads it to choose between the conditions dialog and the store dialog.
     */
    private var isTrial = false
    /**
     * The plan picked on the deco slider, kept only when its id matches the state's decoProduct.
     * Continue does nothing while this is null.
     */
    private var selectedDecoChangeProduct: PurchaseTvProduct? = null

    private var selectedProductId: String = ""
    private var selectedPrice: Float = 0f

    /**
     * Labels currently on the fibre and TV sliders. They also bound the indices accepted from the
     * view model, so emptying them makes onFiberSliderSelected and onTvSliderSelected ignore every
     * index.
     */
    private var fiberEntries: List<CharSequence> = emptyList()
    private var tvEntries: List<CharSequence> = emptyList()


    /**
     * These getters read through binding on every access rather than caching the views.
     */
    private val decoSlider
        get() = binding.sliderMelbeliaTvDeco

    private val addDecoView
        get() = binding.addDecoView

    private val decoInfoRoot
        get() = binding.footerBinding.root

    /**
     * Observers are registered before the listeners and the slider setup, then every block except
     * the header is hidden. LiveData delivers values only once viewLifecycleOwner is started, so
     * this hiding runs before any state is rendered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindListeners()
        configureSliders()

        binding.manageTvView.isVisible = false
        binding.sliderFiber.isVisible = false
        binding.includedBinding.root.isVisible = false
        binding.enjoyInfoView.isVisible = false
        hideDecoViews()
    }

    /**
     * Each resume tracks the screen, restores the host activity's toolbar and navigation layout
     * and asks the view model to reload. Returning from checkout or the confirmation screen
     * therefore re-renders from fresh data.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/melbelia_tv", mainActivity)
        mainActivity.apply {
            setToolbarVisible(true)
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
        viewModel.loadTvData()
    }

    /**
     * The state drives the whole layout, the two index streams re-sync the sliders, and the two
     * price streams refresh the summary footer.
     */
    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.fiberIndex.observe(viewLifecycleOwner) { onFiberSliderSelected(it) }
        viewModel.tvIndex.observe(viewLifecycleOwner) { onTvSliderSelected(it) }
        viewModel.fiberPrice.observe(viewLifecycleOwner) { onFiberPriceChanged(it) }
        viewModel.tvPrice.observe(viewLifecycleOwner) { onLinePriceChanged(it) }
    }

    /**
     * Each branch sets the visibility of every main block itself instead of relying on the
     * previous state, so any state can follow any other. All branches except the offer call
     * resetDecoState. Every branch ends with updateSliderLabels, because the step numbering
     * depends on which sliders were just made visible.
     */
    private fun renderState(state: TvHiringState) {
        isTrial = false

        when (state) {
            is TvHiringState.LoadingState -> {
                // Clearing the entry lists below turns late index callbacks from the view model
                // into no-ops until a hire state supplies new labels.
                resetDecoState()
                binding.manageHeaderView.isVisible = false
                binding.headerView.isVisible = true
                binding.headerView.setVisivilityInfo(false)
                binding.headerView.setMode(HiringHeaderMelbeliaTvView.ViewMode.PlainMode)

                binding.manageTvView.isVisible = false
                binding.sliderFiber.isVisible = false
                binding.sliderMelbeliaTv.isVisible = false
                binding.tv4kIncludesRow.isVisible = false
                binding.includedBinding.root.isVisible = false
                binding.enjoyInfoView.isVisible = false
                fiberEntries = emptyList()
                tvEntries = emptyList()
                updateSliderLabels()
            }

            is TvHiringState.ManageWithDeco -> {
                resetDecoState()
                // Only this state sets the trial flag, which routes the manage header's info
                // button to the conditions dialog.
                isTrial = true

                binding.headerView.isVisible = false
                binding.manageHeaderView.isVisible = true
                setHeaderDetails(state.currentSubscription, state.currentProductDetail)
                binding.manageHeaderView.setVisivilityInfo(true)
                binding.manageHeaderView.mode = state.headerMode
                binding.manageHeaderView.setTitle(getString(R.string.melbelia_title_tv))
                binding.manageHeaderView.setSubtitle(getString(R.string.melbelia_plan_selected))
                // A tvPrice that does not parse as a number is shown as 0.
                binding.manageHeaderView.setPrice(state.tvPrice.toFloatOrNull() ?: 0f)


                addDecoView.isVisible = false
                decoInfoRoot.isVisible = false

                binding.manageTvView.isVisible = true
                // Management items stay disabled while activation is pending.
                binding.manageTvView.setItemsEnabled(!state.isActivationPending)

                binding.enjoyInfoView.isVisible = true

                binding.sliderFiber.isVisible = false
                binding.sliderMelbeliaTv.isVisible = false


                binding.tv4kIncludesRow.isVisible = false

                binding.includedBinding.root.isVisible = false
                updateSliderLabels()
            }

            is TvHiringState.ManageWithoutDecoOfferState -> {
                // This branch does not call resetDecoState. The offer flags are set before
                // showDecoOffers, so selection callbacks raised while the deco slider is filled
                // already run in offer mode.
                isDecoChanging = true
                // The pick is cleared on every render of the offer, so Continue needs a fresh
                // selection on the deco slider.
                selectedDecoChangeProduct = null
                currentDecoOfferState = state

                binding.headerView.isVisible = false
                binding.manageHeaderView.isVisible = true
                binding.manageHeaderView.setVisivilityInfo(true)
                binding.manageHeaderView.mode = state.headerMode
                binding.manageHeaderView.setTitle(getString(R.string.melbelia_title_tv))
                binding.manageHeaderView.setSubtitle(getString(R.string.melbelia_plan_selected))
                binding.manageHeaderView.setPrice(state.tvPrice.toFloatOrNull() ?: 0f)
                setHeaderDetails(state.currentSubscription, state.currentProductDetail)

                addDecoView.isVisible = true
                decoInfoRoot.isVisible = false
                // The 4K info row beside the deco slider follows the view model's tv4kEnabled
                // flag.
                binding.tv4kDecoSliderInfoRow.isVisible = viewModel.tv4kEnabled
                binding.manageTvView.isVisible = true
                binding.manageTvView.setItemsEnabled(!state.isActivationPending)
                binding.enjoyInfoView.isVisible = true

                binding.sliderFiber.isVisible = false
                binding.sliderMelbeliaTv.isVisible = false
                binding.tv4kIncludesRow.isVisible = false

                binding.includedBinding.root.isVisible = false

                showDecoOffers(state)
                updateSliderLabels()
            }

            is TvHiringState.Manage -> {
                resetDecoState()
                binding.headerView.isVisible = false
                binding.manageHeaderView.isVisible = true
                binding.manageHeaderView.setVisivilityInfo(true)
                binding.manageHeaderView.mode = state.headerMode
                binding.manageHeaderView.setTitle(getString(R.string.melbelia_title_tv))
                binding.manageHeaderView.setSubtitle(getString(R.string.melbelia_plan_selected))
                binding.manageHeaderView.setPrice(state.tvPrice.toFloat())
                setHeaderDetails(state.currentSubscription, state.currentProductDetail)

                binding.manageTvView.isVisible = true
                binding.manageTvView.setItemsEnabled(!state.isActivationPending)
                binding.enjoyInfoView.isVisible = true

                binding.sliderFiber.isVisible = false
                binding.sliderMelbeliaTv.isVisible = false
                binding.tv4kIncludesRow.isVisible = false
                binding.includedBinding.root.isVisible = false
                updateSliderLabels()
            }

            is TvHiringState.HireOnlyTv -> {
                resetDecoState()
                binding.manageHeaderView.isVisible = false
                binding.headerView.isVisible = true
                binding.headerView.setMode(HiringHeaderMelbeliaTvView.ViewMode.PlainMode)
                // The header's price is hidden in this state; the summary footer shows the price
                // instead.
                binding.headerView.setVisibilityPrice(false)

                binding.manageTvView.isVisible = false

                binding.sliderFiber.isVisible = false
                binding.enjoyInfoView.isVisible = false

                // The TV slider is only offered when there is a choice between plans
                val hasSecondarySlider = state.tvPlans.size >= 2
                binding.sliderMelbeliaTv.isVisible = hasSecondarySlider
                binding.tv4kIncludesRow.isVisible = viewModel.tv4kEnabled && hasSecondarySlider
                if (hasSecondarySlider) {
                    setTvPlans(state.tvPlans)
                    // indexOfFirst returns -1 when tvProductId is not among the plans, and that
                    // case falls back to position 0. For example, plans [A, B] with tvProductId C
                    // select A.
                    val selectedIndex = state.tvPlans.indexOfFirst { it.productId == state.tvProductId }
                    binding.sliderMelbeliaTv.setSliderValue(selectedIndex.takeIf { it >= 0 } ?: 0)
                }

                binding.headerView.setVisivilityInfo(true)
                binding.headerView.setTitle(getString(R.string.melbelia_title_tv))
                // buildTitle may insert a 4K line ahead of the headline text. The headline string
                // is also passed on its own, together with the page address built from the
                // configured base URL and the link colour.
                binding.headerView.setTextWithLink(
                    buildTitle(),
                    getString(R.string.melbelia_headline),
                    "${AppConfig.getWebBaseUrl()}melbelia-tv.html",
                    ContextCompat.getColor(requireContext(), R.color.melbelia_primary_blue)
                )

                selectedProductId = state.tvProductId
                selectedPrice = state.tvPrice.toFloat()

                binding.includedBinding.root.isVisible = true
                // The cancel text appears only when the TV slider is shown, that is, when there
                // are at least two plans to switch between.
                binding.includedBinding.textChangesCancel.isVisible = hasSecondarySlider
                // The summary reads the view model's current selection, not selectedProductId, so
                // it shows whatever the view model holds at this moment.
                updatePriceSummary()
                updateSliderLabels()
            }

            is TvHiringState.HireWithFiber -> {
                resetDecoState()
                binding.manageHeaderView.isVisible = false
                binding.headerView.isVisible = true
                binding.headerView.setMode(HiringHeaderMelbeliaTvView.ViewMode.PlainMode)
                binding.headerView.setVisivilityInfo(false)
                binding.headerView.setVisibilityPrice(false)
                binding.headerView.setTitle(getString(R.string.melbelia_title_tv))
                binding.headerView.setTextWithLink(
                    buildTitle(),
                    getString(R.string.melbelia_headline),
                    "${AppConfig.getWebBaseUrl()}melbelia-tv.html",
                    ContextCompat.getColor(requireContext(), R.color.melbelia_primary_blue)
                )
                binding.manageTvView.isVisible = false
                binding.enjoyInfoView.isVisible = false

                binding.sliderFiber.isVisible = true
                binding.sliderMelbeliaTv.isVisible = true
                binding.tv4kIncludesRow.isVisible = viewModel.tv4kEnabled

                selectedProductId = state.tvProductId
                selectedPrice = state.tvPrice.toFloat()

                // Each fibre label is formatted through a throwaway TextView and its resulting
                // text is kept. Without a product detail, the label falls back to informationText,
                // then name, then an empty string.
                fiberEntries = state.fibers.map { fiberProduct ->
                    fiberProduct.productDetail?.let { detail ->
                        val temp = TextView(requireContext())
                        temp.setFormattedMelbeliaTvTextArgs(
                            null,
                            detail.category.orEmpty(),
                            detail.name.orEmpty(),
                            detail.secondaryName.orEmpty()
                        )
                        temp.text
                    } ?: (fiberProduct.informationText ?: fiberProduct.name ?: "")
                }
                binding.sliderFiber.setEntries(fiberEntries)
                // A slider move pushes its index and label into the view model and then refreshes
                // the summary at once. getOrNull gives an empty label for an out-of-range
                // position.
                binding.sliderFiber.setOnValueChanged { position, _ ->
                    val label = fiberEntries.getOrNull(position) ?: ""
                    viewModel.setFiberSelection(position, label)
                    updatePriceSummary()
                }

                tvEntries = state.tvPlans.map { tvPlan ->
                    tvPlan.productDetail?.let { detail ->
                        val temp = TextView(requireContext())
                        temp.setFormattedMelbeliaTvTextArgs(
                            null,
                            detail.category.orEmpty(),
                            detail.name.orEmpty(),
                            detail.secondaryName.orEmpty()
                        )
                        temp.text
                    } ?: (tvPlan.informationText ?: tvPlan.name ?: "")
                }
                binding.sliderMelbeliaTv.setEntries(tvEntries)
                binding.sliderMelbeliaTv.setOnValueChanged { position, _ ->
                    val label = tvEntries.getOrNull(position) ?: ""
                    viewModel.setTvSelection(position, label)
                    updatePriceSummary()
                }

                // The same -1 fallback to position 0 applies as in the TV-only branch.
                val selectedIndex = state.tvPlans.indexOfFirst { it.productId == state.tvProductId }
                binding.sliderMelbeliaTv.setSliderValue(selectedIndex.takeIf { it >= 0 } ?: 0)

                binding.includedBinding.root.isVisible = true
                // Cancel is always offered here, unlike the TV-only case, where it depends on
                // having two plans.
                binding.includedBinding.textChangesCancel.isVisible = true
                updatePriceSummary()
                updateSliderLabels()
            }

            else -> {
                resetDecoState()
                binding.manageHeaderView.isVisible = false
                binding.headerView.isVisible = true
                binding.headerView.setMode(HiringHeaderMelbeliaTvView.ViewMode.PlainMode)
                binding.headerView.setVisivilityInfo(false)
                binding.manageTvView.isVisible = false
                binding.sliderFiber.isVisible = false
                binding.sliderMelbeliaTv.isVisible = false
                binding.tv4kIncludesRow.isVisible = false
                binding.includedBinding.root.isVisible = false
                binding.enjoyInfoView.isVisible = false
                updateSliderLabels()
            }
        }
    }

    /**
     * The slider listener captures this state and its label list, so a later render of the offer
     * replaces both. Position 0 is selected only after the listener is installed.
     */
    private fun showDecoOffers(state: TvHiringState.ManageWithoutDecoOfferState) {
        val entries = state.tvPlans.map(::buildProductLabel)

        decoSlider.setEntries(entries)
        decoSlider.setOnValueChanged { position, _ ->
            onDecoOptionSelected(entries, state, position)
        }
        decoSlider.setSliderValue(0)
    }

    /**
     * Every move updates the view model, but the summary footer and the pick are kept only when
     * the chosen plan's productId equals the state's decoProduct id; any other plan hides the
     * footer and clears the pick. For example, with plans [P, D] where D is decoProduct, position
     * 1 shows the footer and moving back to 0 hides it.
     */
    private fun onDecoOptionSelected(
        entries: List<CharSequence>,
        state: TvHiringState.ManageWithoutDecoOfferState,
        position: Int
    ) {
        val label = entries.getOrNull(position) ?: ""
        viewModel.setTvSelection(position, label)

        val selectedPlan = state.tvPlans.getOrNull(position)
        val isDecoTransition = selectedPlan?.productId == state.decoProduct.productId
        selectedDecoChangeProduct = if (isDecoTransition) selectedPlan else null

        binding.includedBinding.root.isVisible = isDecoTransition
        binding.includedBinding.textChangesCancel.isVisible = isDecoTransition

        // The summary is refreshed here only for the deco plan, because the price observers are
        // muted while isDecoChanging is true.
        if (isDecoTransition) {
            updatePriceSummary()
        }
    }

    /**
     * When both sliders show, fibre is step 1 and TV is step 2; a lone slider gets no number. The
     * TV slider uses the logo layout either way, with three spaces before the logo when numbered
     * and two when not.
     */
    private fun updateSliderLabels() {
        val firstVisible = binding.sliderFiber.isVisible
        val secondVisible = binding.sliderMelbeliaTv.isVisible

        // Step numbers are only shown when both sliders are on screen
        val showBothLabels = firstVisible && secondVisible
        // The fibre step post-increments the counter, so the TV step receives 2.
        var stepCounter = 1

        if (firstVisible) {
            if (showBothLabels) {
                binding.sliderFiber.setStepTitle(
                    stepCounter++,
                    getString(R.string.melbelia_desc_slider_fiber)
                )
            } else {
                binding.sliderFiber.setStepTitle(
                    null,
                    getString(R.string.melbelia_desc_slider_fiber)
                )
            }
        }

        if (secondVisible) {
            val tvLabel = getString(R.string.melbelia_desc_slider_tv)
            if (showBothLabels) {
                binding.sliderMelbeliaTv.setStepLogoTextWithSpacing(
                    stepNumber = stepCounter,
                    textBeforeLogo = tvLabel,
                    drawableResId = R.drawable.ic_melbelia_tv,
                    textAfterLogo = "",
                    desiredDpHeight = 29,
                    opticalYOffsetDp = -1,
                    gapBeforeLogoSpaces = 3,
                    gapAfterLogoSpaces = 0
                )
                // Returning here skips only the unnumbered TV layout below.
                return
            }
            binding.sliderMelbeliaTv.setLogoTextWithSpacing(
                tvLabel,
                R.drawable.ic_melbelia_tv,
                "",
                29,
                -1,
                2,
                0
            )
        }
    }

    /**
     * Builds the footer from the view model's selectedTv and selectedFiber, not from the
     * fragment's own fields. With no TV selected, the footer and the 4K warning are hidden and
     * nothing else changes, so a fibre selection alone never shows the footer.
     */
    private fun updatePriceSummary() {
        val fiber = viewModel.selectedFiber.value
        val tv = viewModel.selectedTv.value

        if (tv == null) {
            binding.includedBinding.root.isVisible = false
            binding.includedBinding.textWarningCycle.isVisible = false
            binding.includedBinding.textWarningCycle.text = ""
            return
        }

        // Only the product id checked in isMelbeliaTv4k shows the 4K cycle warning; for any other
        // plan the warning is hidden and its text emptied.
        val tv4k = isMelbeliaTv4k(tv)
        binding.includedBinding.textWarningCycle.isVisible = tv4k
        binding.includedBinding.textWarningCycle.text =
            if (tv4k) getString(R.string.melbelia_tv_4k_warning_cycle) else ""

        // The TV detail comes first, so a fibre detail, when present, is always the second item. A
        // product without a detail is left out of the subtitle.
        val selectedProducts = listOfNotNull(tv.productDetail, fiber?.productDetail)
        val subtitle = SpannableStringBuilder()
        selectedProducts.forEachIndexed { index, product ->
            val temp = TextView(requireContext())
            temp.setFormattedMelbeliaTvTextArgs(
                null,
                product.category.orEmpty(),
                product.name.orEmpty(),
                product.secondaryName.orEmpty()
            )

            if (index > 0) {
                // A fibre product after the TV plan goes on its own line
                val previousCategory = selectedProducts[index - 1].category.orEmpty()
                // For example, "melbeliaTV Plus" followed by "FIBRA 1Gb" gives two lines, while any
                // other pair is joined on one line as "A + B". The category match ignores case.
                val shouldBreakLine =
                    previousCategory.equals("melbeliaTV", ignoreCase = true) &&
                        (product.category.orEmpty().equals("FIBRA", ignoreCase = true) ||
                            product.category.orEmpty().equals("MI FIBRA", ignoreCase = true))

                if (shouldBreakLine) {
                    subtitle.append("\n")
                } else {
                    subtitle.append(" + ")
                }
            }

            // The formatted text is copied into a SpannableString, so any spans set on the
            // temporary TextView carry into the builder.
            subtitle.append(SpannableString(temp.text))
        }

        binding.includedBinding.textFiberNameChossed.text = subtitle

        // The fiberPrice LiveData carries the fibre price as a Float. A missing value counts as 0,
        // so a TV-only order totals just the TV price, and 9 + 30 gives 39.
        val linePrice = viewModel.tvPrice.value ?: 0f
        val fiberPrice = viewModel.fiberPrice.value ?: 0f
        val totalPrice = linePrice + fiberPrice
        // The footer is made visible only after its name and total have been set.
        binding.includedBinding.textFiberPrice.setEuroAmount(totalPrice, true)
        binding.includedBinding.root.isVisible = true
    }

    /**
     * Used by the TV-only branch. tvEntries is replaced before the listener is installed, so the
     * listener and onTvSliderSelected both read the new labels.
     */
    private fun setTvPlans(tvPlans: List<PurchaseTvProduct>) {
        val planLabels = tvPlans.map(::buildProductLabel)
        tvEntries = planLabels
        binding.sliderMelbeliaTv.setEntries(tvEntries)
        binding.sliderMelbeliaTv.setOnValueChanged { position, _ ->
            val label = tvEntries.getOrNull(position) ?: ""
            viewModel.setTvSelection(position, label)
            updatePriceSummary()
        }
    }

    /**
     * These adapters match the View-taking listener signature so they can be passed by reference;
     * each one ignores the view.
     */
    private fun onConditionsClick(v: View) = showConditionsDialog()
    private fun onConditionsTrialClick(v: View) = showConditionsDialog()
    private fun onStoreDialogClick(v: View) = showStoreDialog()
    private fun onInfoListClick(v: View) = showInfoList()
    private fun onInfoListTrialClick(v: View) = showInfoList()
    /**
     * The manage header's info button shows the conditions only in the ManageWithDeco state and
     * shows the store dialog otherwise.
     */
    private fun onInfoClick(v: View) {
        if (isTrial) showConditionsDialog() else showStoreDialog()
    }

    /**
     * Each manage item opens its own screen by id, using the default navigation options.
     */
    private fun onManageItemClick(item: ManageMelbeliaTvView.ManageItem) {
        when (item) {
            ManageMelbeliaTvView.ManageItem.CHANGE_USER -> {
                navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV_CHANGE_USER.id)
            }

            ManageMelbeliaTvView.ManageItem.CHANGE_PASSWORD -> {
                navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV_CHANGE_PASS.id)
            }

            ManageMelbeliaTvView.ManageItem.PARENTAL_PIN -> {
                navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV_EFFORTS.id)
            }

            ManageMelbeliaTvView.ManageItem.INCLUDED_CHANNELS -> {
                navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV_CHANNELS.id)
            }
        }
    }

    /**
     * The emitted value is not read; updatePriceSummary re-reads both prices from the view model.
     * Refreshes are skipped during the decoder offer, where onDecoOptionSelected owns the footer.
     */
    private fun onFiberPriceChanged(toFloat: Float?) {
        if (!isDecoChanging) {
            updatePriceSummary()
        }
    }

    private fun onLinePriceChanged(toFloat: Float?) {
        if (!isDecoChanging) {
            updatePriceSummary()
        }
    }

    /**
     * An index from the view model is applied only when its slider is shown and the index is
     * within the labels. For example, index 2 with two labels is ignored. The summary is then
     * refreshed.
     */
    private fun onFiberSliderSelected(index: Int) {
        if (!binding.sliderFiber.isVisible || fiberEntries.isEmpty() || index !in fiberEntries.indices) return
        binding.sliderFiber.setSliderValue(index)
        updatePriceSummary()
    }

    private fun onTvSliderSelected(index: Int) {
        if (!binding.sliderMelbeliaTv.isVisible || tvEntries.isEmpty() || index !in tvEntries.indices) return
        binding.sliderMelbeliaTv.setSliderValue(index)
        updatePriceSummary()
    }

    /**
     * In offer mode, Cancel returns the deco slider to position 0, clears the pick and hides the
     * footer. In every other mode it asks the view model to refresh its selections.
     */
    private fun onDecoCancelClick(v: View) {
        if (isDecoChanging) {
            selectedDecoChangeProduct = null
            binding.sliderMelbeliaTvDeco.setSliderValue(0)
            binding.includedBinding.root.isVisible = false
        } else {
            viewModel.refreshSelections()
        }
    }

    /**
     * In offer mode, Continue needs both a chosen deco plan and the stored offer state; otherwise
     * it returns silently. Outside offer mode it collects the selected TV and fibre ids and prices
     * and opens the web view screen.
     */
    private fun onContinueClick(v: View) {
        if (isDecoChanging) {
            val selectedTv = selectedDecoChangeProduct ?: return
            val currentState = currentDecoOfferState ?: return
            val bond = selectedTv.toBond()
            // The current product goes through the same toBond() mapping.
            val current = currentState.currentTvProduct.toBond()
            // The Float price is turned into a Double through its string form; a null price is
            // logged as 0.0.
            AnalyticsTracker.sendTvAddToCartEvent(
                bond.price?.toString()?.toDouble() ?: 0.0,
                mainActivity
            )

            // ARGS_RATE_CURRENT holds a one-element list with the current plan, and ARGS_BALANCE
            // uses the new plan's price, or 0 when it is null.
            val payload = bundleOf(
                "ARGS_CURRENT_SUBSCRIPTION" to currentState.currentSubscription,
                "ARGS_RATE_SELECTION" to bond,
                "ARGS_RATE_CURRENT" to arrayListOf(current),
                "ARGS_BALANCE" to (bond.price ?: 0f),
                "ARGS_EXTRA_BUNDLES" to ArrayList<Any>(),
                "ARGS_RATE_CHANGE" to NewRateChange(null, null, true)
            )
            findNavController().navigate(
                R.id.action_melbeliaTvFragment_to_confirmTvToDecoFragment,
                payload
            )
            return
        }

        // Product ids are collected TV first, then fibre, and this order is kept in the
        // selectedProductIds array.
        val productIds = arrayListOf<String?>()
        val tv = viewModel.selectedTv.value
        val fiber = viewModel.selectedFiber.value
        tv?.productId?.let(productIds::add)
        val fiberPrice = viewModel.fiberPrice.value ?: 0f
        fiber?.let { productIds.add(it.productId) }
        val tvPrice = viewModel.tvPrice.value ?: 0f
        // Missing prices count as 0, so a TV price of 9 with no fibre price gives a total of 9.
        val totalPrice = tvPrice + fiberPrice
        val payload = bundleOf(
            "hiring_screen_id" to ScreenId.MELBELIA_TV.id,
            "selectedProductIds" to productIds.toTypedArray(),
            "linePrice" to tvPrice,
            "fiberPrice" to fiberPrice,
            "totalPrice" to totalPrice
        )

        navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV_WEBVIEW.id, payload)
    }

    private fun onDataBonusClick(v: View) {
        showDataBonusInfo()
    }

    /**
     * Picks the bonus text array for the configured environment, with LOCAL, QA and PRE4 sharing
     * one array. It then opens the bottom sheet titled with the data-bonus string and linked to
     * the tariffs page anchor.
     */
    private fun showDataBonusInfo() {
        val bonusTextRes = when (AppConfig.getEnvironment()) {
            EnvironmentType.PRE -> R.array.melbelia_tv_data_bonus_banner_entries_value_pre
            EnvironmentType.PRE2 -> R.array.melbelia_tv_data_bonus_banner_entries_value_pre2
            EnvironmentType.PRE3 -> R.array.melbelia_tv_data_bonus_banner_entries_value_pre3
            EnvironmentType.PRE5 -> R.array.melbelia_tv_data_bonus_banner_entries_value_pre5
            EnvironmentType.LOCAL, EnvironmentType.QA, EnvironmentType.PRE4 -> R.array.melbelia_tv_data_bonus_banner_entries_value_dev
            EnvironmentType.PRO -> R.array.melbelia_tv_data_bonus_banner_entries_value
        }

        showMessageDialog(
            getString(R.string.melbelia_data_bono),
            resources.getTextArray(bonusTextRes).toList(),
            "${AppConfig.getWebBaseUrl()}tarifas.html#bonoDatos"
        )
    }

    /**
     * The sheet's main button does nothing, and a link click opens the link with an ACTION_VIEW
     * intent.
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
                override fun onMainButtonClick() {}
                override fun onHyperlinkClick(link: String) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
            }
        ).show(parentFragmentManager, RateInfoBottomSheet.CLASS_NAME)
    }

    /**
     * Shows fixed info bullets, the two app-store badges and the disclaimer from resources, with
     * no condition sections.
     */
    private fun showStoreDialog() {
        HiringDialogFragment.newInstance(
            title = getString(R.string.melbelia_tv_info_title),
            htmlIntro = null,
            bullets = resources.getTextArray(R.array.melbelia_tv_ad_info_banner_entries_value).toList(),
            footerTitle = getString(R.string.melbelia_tv_download_apps),
            storeBadges = listOf(
                StoreBadge(
                    R.drawable.innovation_huawei_google,
                    "https://play.google.com/store/apps/details?id=com.example.tvapp.mobile",
                    "Android Google Play"
                ),
                StoreBadge(
                    R.drawable.innovation_huawei_appgallery,
                    "https://appgallery.huawei.com/app/APPGALLERY_APP_ID",
                    "Huawei AppGallery"
                )
            ),
            footerBullets = resources.getTextArray(R.array.melbelia_tv_ad_disclaimer_entries_value).toList()
        ).show(parentFragmentManager, HiringDialogFragment.getTag())
    }

    /**
     * When any condition survives filtering, the title and the generic bullets are dropped and
     * only the sections show. With none, the content matches the store dialog. For example,
     * conditions [("A", ["x", " "]), (" ", ["y"])] give a single section "A" containing ["x"].
     */
    private fun showConditionsDialog() {
        // Only conditions with a title and at least one non-blank element are shown
        val conditions = viewModel.getSortedConditions().mapNotNull { condition ->
            condition.conditionTitle?.takeIf { !it.isBlank() }?.let { title ->
                val elements = condition.conditionElements.orEmpty()
                    .filter { !it.isBlank() }
                    .map { it as CharSequence }
                if (elements.isNotEmpty()) TvConditionSection(title, elements) else null
            }
        }
        val content = resources.getTextArray(R.array.melbelia_tv_ad_info_banner_entries_value).toList()
        val receiveInfo = getString(R.string.melbelia_tv_download_apps)
        val stores = listOf(
            StoreBadge(
                R.drawable.innovation_huawei_google,
                "https://play.google.com/store/apps/details?id=com.example.tvapp.mobile",
                "Android Google Play"
            ),
            StoreBadge(
                R.drawable.innovation_huawei_appgallery,
                "https://appgallery.huawei.com/app/APPGALLERY_APP_ID",
                "Huawei AppGallery"
            )
        )
        val disclaimer = resources.getTextArray(R.array.melbelia_tv_ad_disclaimer_entries_value).toList()
        val title = if (conditions.isEmpty()) getString(R.string.melbelia_tv_info_title) else ""
        HiringDialogFragment.newInstance(
            title,
            null,
            if (conditions.isNotEmpty()) emptyList() else content,
            conditions,
            receiveInfo,
            stores,
            disclaimer
        ).show(parentFragmentManager, HiringDialogFragment.getTag())
    }

    /**
     * The items are converted to plain strings, so any styling in the array resource is dropped.
     */
    private fun showInfoList() {
        val items = resources.getTextArray(R.array.melbelia_tv_info_list_entries_value).map { it.toString() }
        RateDialogFragment.newInstance(
            title = getString(R.string.melbelia_tv_info_list_title),
            messageList = items
        ).show(parentFragmentManager, RateDialogFragment.getTag())
    }

    /**
     * Both launchers open the same app package; the gallery variant is also passed a web address.
     */
    private fun openGooglePlay() {
        launchGooglePlay(requireContext(), "com.example.tvapp.mobile")
    }

    private fun openAppGallery() {
        launchAppGallery(
            requireContext(),
            "com.example.tvapp.mobile",
            "https://appgallery.huawei.com/app/APPGALLERY_APP_ID"
        )
    }

    /**
     * Applies the same lift and filled-space style to all three sliders. Both promo texts get the
     * same styled content, built twice so each view holds its own builder.
     */
    fun configureSliders() {
        binding.sliderFiber.apply {
            setLiftSelectedLabel(true)
            setShowLeadingFilledSpace(true)
        }

        binding.sliderMelbeliaTv.apply {
            setLiftSelectedLabel(true)
            setShowLeadingFilledSpace(true)
        }

        decoSlider.apply {
            setLiftSelectedLabel(true)
            setShowLeadingFilledSpace(true)
        }

        binding.subtitleText.text = buildPromoText()
        binding.titleText.text = buildPromoText()
    }

    /**
     * Wires the click handlers by function reference and hides the summary footer until a state
     * shows it. The fibre slider's info opens the data-bonus sheet, while the TV and deco sliders'
     * info both open the conditions dialog.
     */
    fun bindListeners() = with(binding) {
        includedBinding.textChangesCancel.setOnClickListener(::onDecoCancelClick)
        includedBinding.actionButton.setOnClickListener(::onContinueClick)
        includedBinding.root.isVisible = false

        sliderFiber.setOnInfoClick(::onDataBonusClick)
        sliderMelbeliaTv.setOnInfoClick(::onConditionsClick)
        sliderMelbeliaTvDeco.setOnInfoClick(::onConditionsTrialClick)

        headerView.setOnInfoClickListener(::onStoreDialogClick)
        headerView.setOnInfoClickListenerTrial(::onInfoListClick)
        manageHeaderView.setOnInfoClickListener(::onInfoClick)
        manageHeaderView.setOnInfoClickListenerTrial(::onInfoListTrialClick)

        manageTvView.setOnItemClick(::onManageItemClick)

        enjoyInfoView.onGooglePlayClick = { openGooglePlay() }
        enjoyInfoView.onAppGalleryClick = { openAppGallery() }
    }

    /**
     * Leaves offer mode by clearing the flag, the pick and the stored state, and hides both
     * decoder views.
     */
    private fun resetDecoState() {
        isDecoChanging = false
        selectedDecoChangeProduct = null
        currentDecoOfferState = null
        hideDecoViews()
    }

    /**
     * Each part falls back from the current product detail to the subscription's detail and then
     * to a fixed string, and a blank value counts as missing. The subscription's secondary name is
     * the exception: it is used even when blank. For example, a detail category of "" with a
     * subscription category of "TV" gives "TV".
     */
    private fun setHeaderDetails(
        currentSubscription: Subscription?,
        detail: ProductDetailLiteRSRDTO?
    ) {
        val subscriptionDetail = currentSubscription?.productDetail
        binding.manageHeaderView.setProductInfo(
            detail?.category?.takeIf { it.isNotBlank() }
                ?: subscriptionDetail?.category?.takeIf { it.isNotBlank() }
                ?: getString(R.string.melbelia_tv),
            detail?.name?.takeIf { it.isNotBlank() }
                ?: subscriptionDetail?.name?.takeIf { it.isNotBlank() }
                ?: getString(R.string.melbelia_tv_title),
            detail?.secondaryName?.takeIf { it.isNotBlank() }
                ?: subscriptionDetail?.secondaryName
                ?: ""
        )
    }

    private fun hideDecoViews() {
        addDecoView.isVisible = false
        decoInfoRoot.isVisible = false
    }

    /**
     * The mapped Bond keeps only the detail's name, secondaryName and category. A price string
     * that fails to parse falls through to the next source, so catchmentPrice "x" with price
     * "12.5" gives 12.5.
     */
    private fun PurchaseTvProduct.toBond(): Bond {
        // The catchment price takes precedence over the regular price
        val bondPrice = catchmentPrice?.toFloatOrNull() ?: price?.toFloatOrNull() ?: 0f
        // Non-blank detail parts are joined with spaces, so category "melbeliaTV", name "Plus" and
        // secondaryName "" give "melbeliaTV Plus". With no usable part, the name falls back to name,
        // then informationText, then productId.
        val productName = listOfNotNull(productDetail?.category, productDetail?.name, productDetail?.secondaryName)
            .filter { !it.isBlank() }
            .joinToString(" ")
            .ifBlank { name ?: informationText ?: productId }
        return Bond(
            productID = productId,
            price = bondPrice,
            type = type,
            productName = productName,
            productDetail = productDetail?.let { detail ->
                ProductDetail(
                    name = detail.name,
                    secondaryName = detail.secondaryName,
                    category = detail.category
                )
            }
        )
    }

    /**
     * When 4K is enabled, the 4K title is inserted as a dash line, followed by a blank line,
     * before the headline text inside the description. If the description does not contain the
     * headline, replace leaves it unchanged.
     */
    private fun buildTitle(): String {
        val baseTitle = getString(R.string.melbelia_tv_description)
        if (!viewModel.tv4kEnabled) return baseTitle
        val link = getString(R.string.melbelia_headline)
        val tv4k = getString(R.string.melbelia_title_tv_4k)
        return baseTitle.replace(link, "- $tv4k\n\n$link")
    }

    /**
     * Formats the promotion string with the included-item text as its argument and colours the
     * first promoText.length characters. The phrase "descodificador 4K" is made bold where it
     * first appears and skipped when it is absent.
     */
    private fun buildPromoText(): SpannableStringBuilder {
        val promoText = getString(R.string.melbelia_plan_included_item_1)
        val text = getString(R.string.melbelia_tv_actual_promotion_3, promoText)
        return SpannableStringBuilder(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.melbelia_primary_blue)),
                0,
                promoText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val decoText = "descodificador 4K"
            val decoStart = text.indexOf(decoText)
            if (decoStart >= 0) {
                setSpan(
                    StyleSpan(android.graphics.Typeface.BOLD),
                    decoStart,
                    decoStart + decoText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }
    }

    /**
     * Builds the label from the product detail through a temporary TextView. Without a detail, it
     * falls back to informationText, then name, then an empty string.
     */
    private fun buildProductLabel(tvPlan: PurchaseTvProduct): CharSequence =
        tvPlan.productDetail?.let { productDetail ->
            val temp = TextView(requireContext())
            temp.setFormattedMelbeliaTvTextArgs(
                null,
                productDetail.category.orEmpty(),
                productDetail.name.orEmpty(),
                productDetail.secondaryName.orEmpty()
            )
            temp.text
        } ?: (tvPlan.informationText ?: tvPlan.name.orEmpty())

    /**
     * Whether a plan is 4K is decided only by this exact product id.
     */
    private fun isMelbeliaTv4k(product: PurchaseTvProduct): Boolean =
        product.productId == "MELBELIA_TV_4K"
}
