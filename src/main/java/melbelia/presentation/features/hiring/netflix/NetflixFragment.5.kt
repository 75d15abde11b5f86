package melbelia.presentation.features.hiring.netflix

import analytics.AnalyticsTracker
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import base.BaseFragment
import databinding.FragmentNetflixOffersBinding
import model.NetflixStatus
import app.ui.dialog.CategorySpanHelper
import util.LogLevel
import util.applyTextSpans

class NetflixFragment : BaseFragment<FragmentNetflixOffersBinding, NetflixSubscriptionViewModel>(R.layout.fragment_netflix_offers) {

    // ── UI state ──────────────────────────────────────────────────────────────
    private fun renderState(state: UiState) {
        // Hide all by default
        binding.headerView.visibility   = View.GONE
        // Every state only switches on the views it needs, so this reset keeps views from the
        // previous state from staying visible. mobileHeaderView is not part of this reset.
        binding.fiberSelector.visibility = View.GONE
        binding.offerView.visibility     = View.GONE
        binding.mobileOfferView.visibility = View.GONE
        binding.fiberOfferView.visibility = View.GONE
        binding.linkAccountView.visibility = View.GONE

        binding.firstSliderView.visibility = View.GONE
        binding.secondSliderView.visibility = View.GONE
        binding.thirdSliderView.visibility = View.GONE
        binding.planBinding.root.visibility    = View.GONE

        when (state) {
            UiState.Loading -> {
                binding.planBinding.root.visibility = View.GONE
                // This list counts fibers with a Netflix detail or a Netflix-available flag.
                // FiberSelection uses viewModel.isNetflixEligible instead. If the LiveData has no
                // value, the list is empty and the multi-fiber branch runs.
                val mainFibers = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.filter { sub ->
                        sub.isInternet &&
                                sub.isActive &&
                                (sub.netflixDetail != null || sub.netflixAvailable == true)
                    } ?: emptyList()


                // With exactly one fiber, it is chosen automatically and the selector stays
                // hidden. With zero or several fibers, the selector is shown, and it may be empty.
                if (mainFibers.size == 1) {
                    binding.fiberSelector.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.VISIBLE
                    AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", trackingParams)
                    binding.headerView.visibility = View.VISIBLE

                    val mainFiber = mainFibers.first()
                    // A null address still gives the "En: " prefix followed by nothing.
                    binding.headerView.subtitle = "En: ${mainFiber.address.orEmpty()}"

                    val descriptionBuilder = SpannableStringBuilder()
                    // Because the builder already holds this prefix, the isNotEmpty check below is
                    // always true. " + " is therefore added whenever netflixDetail exists, even if
                    // productDetail is null.
                    descriptionBuilder.append("Tienes: ")

                    // ✅ Add description
                    mainFiber.productDetail?.let {
                        // The span helpers write into a view, so a detached TextView only collects
                        // the styled text. Its text is then copied into the builder.
                        val temp = TextView(requireContext())
                        applyTextSpans(
                            temp,
                            null,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            _underlineColorHex = "",
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    mainFiber.netflixDetail?.let {
                        if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append(" + ")

                        val temp = TextView(requireContext())
                        CategorySpanHelper.applyCategorySpans(
                            temp,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            it.secondaryName.orEmpty()
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    binding.headerView.description =
                        descriptionBuilder

                    val msisdn = mainFiber.msisdn
                    val netflixStatus =
                        mainFiber.netflixDetail?.status == NetflixStatus.ACTIVATED.value
                    updateRecoverCredentials(msisdn, netflixStatus)

                    // ✅ Select automatically
                    viewModel.selectFiber(mainFiber, 0)
                    viewModel.onFibersLoaded(mainFibers)
                    updateSummary()
                    // Loading passes force = false, while FiberSelection uses the default.
                    updateButtonVisibility(force = false)
                    updateSliderViews()
                    return
                } else {
                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.description =
                        resources.getString(R.string.netflix_offer_description)
                    binding.fiberSelector.visibility = View.VISIBLE
                    binding.thirdSliderView.visibility = View.GONE

                    // ✅ Ensure subscriptions are loaded
                    viewModel.loadSubscriptions()

                    // ✅ Show fiber list immediately
                    binding.fiberSelector.apply {
                        title = resources.getString(R.string.netflix_select_internet_source)
                        setOnInfoClick {
                            // Loading wires onFiberInfoClick and onFiberSelected. FiberSelection
                            // wires showFiberInfoDialog and onFiberPicked.
                            onFiberInfoClick(binding.fiberSelector, this@NetflixFragment)
                        }
                        setItems(
                            mainFibers,
                            null,
                            viewModel,
                            false,
                            getString(R.string.subtitle_fiber_offer2)
                        )
                        setOnFiberSelected { fiber, index ->
                            onFiberSelected(fiber, index)
                        }
                    }
                    updateSliderViews()
                }
            }

            UiState.FiberSelection -> {
                // Eligibility here depends on viewModel.isNetflixEligible, not on the Netflix
                // fields checked in Loading.
                val eligibleFibers = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.filter { sub ->
                        sub.isInternet &&
                                sub.isActive &&
                                viewModel.isNetflixEligible(sub)
                    } ?: emptyList()

                if (eligibleFibers.size == 1) {
                    binding.fiberSelector.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.VISIBLE
                    AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", trackingParams)
                    binding.headerView.visibility = View.VISIBLE

                    val fiber = eligibleFibers.first()
                    binding.headerView.subtitle = "En: ${fiber.address.orEmpty()}"

                    val descriptionBuilder = SpannableStringBuilder()
                    descriptionBuilder.append("Tienes: ")

                    fiber.productDetail?.let {
                        val temp = TextView(requireContext())
                        applyTextSpans(
                            temp,
                            null,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            _underlineColorHex = "",
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    fiber.netflixDetail?.let {
                        if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append(" + ")

                        val temp = TextView(requireContext())
                        CategorySpanHelper.applyCategorySpans(
                            temp,
                            it.category.orEmpty(),
                            it.name.orEmpty(),
                            ""
                        )
                        descriptionBuilder.append(SpannableString(temp.text))
                    }

                    binding.headerView.description = descriptionBuilder

                    viewModel.selectFiber(fiber, 0)
                    viewModel.onFibersLoaded(eligibleFibers)
                    updateSummary()
                    updateButtonVisibility()
                    updateSliderViews()
                } else {
                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.description = getString(R.string.netflix_offer_description)
                    binding.fiberSelector.visibility = View.VISIBLE
                    binding.thirdSliderView.visibility = View.GONE
                    binding.planBinding.root.visibility = View.GONE
                    // Index -1 clears any earlier selection, so none of the several fibers starts
                    // selected.
                    viewModel.setSelectedFiberIndex(-1)

                    binding.fiberSelector.apply {
                        title = resources.getString(R.string.netflix_select_internet_source)
                        setOnInfoClick {
                            showFiberInfoDialog(binding.fiberSelector, this@NetflixFragment)
                        }
                        setItems(
                            eligibleFibers,
                            null,
                            viewModel,
                            false,
                            getString(R.string.subtitle_fiber_offer2)
                        )
                        setOnFiberSelected { fiber, index ->
                            onFiberPicked(fiber, index)
                        }
                    }
                    updateSliderViews()
                }
            }

            UiState.Available -> {
                // ✅ show Netflix header (but don't include fibra info here)
                binding.headerView.visibility = View.VISIBLE
                // Inactive internet is detected either from the ViewModel flag or from any
                // inactive internet subscription. Either one skips the loads, the tracking and
                // updateSliderViews below.
                if (viewModel.hasInactiveInternetLiveData.value == true ||
                    viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions?.any { it.isInternet && !it.isActive } == true
                ) {
                    // ✅ If user has inactive fiber, show only the header description
                    val headerText = getString(R.string.netflix_header_description)
                    binding.headerView.descriptionHtml = headerText
                    // These views were already hidden by the reset at the top.
                    binding.firstSliderView.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.GONE
                    binding.planBinding.root.visibility = View.GONE
                    val logLevel = LogLevel.VERBOSE
                    return
                }

                // Availability and subscriptions are requested every time this state renders.
                viewModel.loadFiberAvailability()
                viewModel.loadSubscriptions()
                binding.firstSliderView.visibility = View.VISIBLE
                binding.thirdSliderView.visibility = View.VISIBLE

                AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", trackingParams)
                updateSliderViews()
            }

            UiState.Hidden -> {
                binding.linkAccountView.visibility = View.VISIBLE


                AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/success", trackingParams)
                // This takes the first internet subscription with Netflix pending. If there is
                // none, the address is normalized from null, the description stays empty and
                // netflixStatus is false.
                val netflixFiber = viewModel.fiberSelectionStatusLiveData.value
                    ?.subscriptions
                    ?.find { it.isInternet && it.isNetflixPending }

                val address = normalizeAddress(netflixFiber?.address)
                val descriptionBuilder = SpannableStringBuilder()

                netflixFiber?.netflixDetail?.let {
                    // The builder is always empty at this point, so no newline is ever prepended.
                    if (descriptionBuilder.isNotEmpty()) descriptionBuilder.append("\n")

                    val temp = TextView(requireContext())
                    CategorySpanHelper.applyCategorySpans(
                        temp,
                        it.category.orEmpty(),
                        it.name.orEmpty(),
                        it.secondaryName.orEmpty()
                    )
                    // The styled text is appended directly, not wrapped in a SpannableString as in
                    // the other states.
                    descriptionBuilder.append(temp.text)
                }
                // The flag comes from the subscription's isActive, not from the Netflix status. It
                // picks the message and title and enables the button.
                val netflixStatus = (netflixFiber?.isActive == true)
                if (!netflixStatus) {
                    // An inactive subscription gets message5 and title2. An active one keeps the
                    // default header with message2.
                    binding.linkAccountView.setContent(R.string.dialog_linked_message5, address, descriptionBuilder)
                    binding.linkAccountView.setHeaderText(R.string.dialog_linked_title2)
                } else {
                    binding.linkAccountView.setContent(R.string.dialog_linked_message2, address, descriptionBuilder)
                }

                binding.linkAccountView.apply {
                    enableBtn = netflixStatus
                    // The click handler keeps the netflixStatus and netflixFiber values from this
                    // render.
                    setOnActivateClick { view ->
                        onActivationClick(netflixStatus, this@NetflixFragment, netflixFiber, view)
                    }
                }
                updateSliderViews()
            }

            UiState.Pending -> {
                binding.offerView.visibility = View.VISIBLE
                updateSliderViews()
            }
            UiState.Incompatible -> {
                binding.mobileOfferView.visibility = View.VISIBLE
                updateSliderViews()
            }
            UiState.NotAvailable -> {
                // mobileHeaderView is not hidden by the reset at the top, so it stays visible
                // after leaving this state.
                binding.mobileHeaderView.visibility = View.VISIBLE
                binding.mobileHeaderView.apply {
                    setOnInfoClick {
                        onMobileHelpClick(binding.mobileHeaderView, this@NetflixFragment)
                    }
                }

                binding.mobileOfferView.visibility = View.GONE
                binding.secondSliderView.visibility = View.VISIBLE
                // Bind rate bundle slider
                viewModel.loadRateBundles()
                updateSliderViews()
            }
            UiState.Suspended -> {
                binding.fiberOfferView.visibility = View.VISIBLE
                binding.fiberOfferView.buyButtonText = resources.getString(R.string.rate_add_cta)
                updateSliderViews()
            }
            UiState.None -> {
                // Only the ViewModel flag is checked here. Available also looks for inactive
                // internet subscriptions.
                if (viewModel.hasInactiveInternetLiveData.value == true) {
                    // ✅ If internet is inactive, show only the Netflix header description
                    binding.offerView.visibility = View.GONE
                    val netflixHeader = getString(R.string.netflix_header_description)
                    binding.firstSliderView.visibility = View.GONE
                    binding.secondSliderView.visibility = View.GONE
                    binding.thirdSliderView.visibility = View.GONE

                    binding.headerView.visibility = View.VISIBLE
                    binding.headerView.descriptionHtml = netflixHeader

                    binding.headerView.setOnInfoClickListener {
                        val messages = resources.getTextArray(R.array.netflix_info_messages).toList()
                        showMessageDialog(getString(R.string.netflix_info_title), messages, "")
                    }
                } else {
                    // Together, hasNonInternet and hasInternet mean "any active subscription", and
                    // that shows the offer view. If there is no LiveData value, both are false and
                    // the plan selection sliders are shown.
                    val hasNonInternet = viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions
                        ?.any { !it.isInternet && it.isActive } == true
                    val hasInternet = viewModel.fiberSelectionStatusLiveData.value
                        ?.subscriptions
                        ?.any { it.isInternet && it.isActive } == true
                    if (hasNonInternet || hasInternet) {
                        binding.offerView.visibility = View.VISIBLE
                        binding.headerView.visibility = View.GONE
                    } else {
                        binding.headerView.visibility = View.VISIBLE
                        binding.offerView.visibility = View.GONE

                        // Always allow plan selection to be triggered
                        binding.firstSliderView.visibility = View.VISIBLE
                        binding.secondSliderView.visibility = View.VISIBLE
                        binding.thirdSliderView.visibility = View.VISIBLE

                        AnalyticsTracker.trackScreenName("/melbelia/privatearea/my-tariff/netflix/plan-selection", trackingParams)

                        // Plans are observed only when no active subscription exists.
                        observePlans()
                    }
                }
                // This runs for both None branches. The only exits that skip updateSliderViews are
                // the early return in Available and the single-fiber return in Loading, and that
                // Loading path calls it just before returning.
                updateSliderViews()
            }
        }
    }

    companion object
}
