package melbelia.presentation.features.hiring.netflix

import K.ContextColors
import M7.NetflixOffersBinding
import Q8.BaseFragment
import Q8.TariffChangeTracker
import android.view.View
import app.format.NavigationHelper
import app.model.ProductType
import app.model.ScreenId
import analytics.AnalyticsTracker
import melbelia.entity.UserSubscriptions
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.hiring.viewComponents.NetflixHeaderView
import melbelia.presentation.features.hiring.viewComponents.NetflixOfferViewOnlyFiber
import app.ui.dialog.LogLevel
import app.ui.dialog.showMelbeliaDialog

class NetflixFragment : BaseFragment<NetflixSubscriptionViewModel, NetflixOffersBinding>() {

    companion object

    /**
     * Selects an active non-internet subscription (contract first, then prepaid,
     * then any) and opens the tariff screen.
     */
    fun onMobileTariffConfirmed() {
        // The flag is set before the subscription is chosen; onMobileTariffCancelled resets it to
        // false.
        TariffChangeTracker.setMobileTariffChange(true)
        // A null subscriptions result is treated as an empty list rather than failing.
        val activeMobileSubscriptions = viewModel.userSubscriptions().e()?.subscriptions
            ?.filter { !it.isInternet && it.isActive }
            ?: emptyList()
        // Fallback order is contract, then prepaid, then any active mobile line; with none,
        // selectedSubscription becomes null and navigation still happens.
        val subscription = activeMobileSubscriptions.firstOrNull { it.productType == ProductType.CONTRATO }
            ?: activeMobileSubscriptions.firstOrNull { it.productType == ProductType.PREPAGO }
            ?: activeMobileSubscriptions.firstOrNull()
        CurrentUserData.selectedSubscription = subscription
        NavigationHelper.navigateToFragmentWithDefaults(this, ScreenId.TARIFA.id)
    }

    /** True if any of the verification dialogs is currently shown. */
    private fun isVerificationDialogShowing(): Boolean {
        val tags = listOf(
            "verificationDialogNetflix",
            "verificationDialogNetflixChangePlan",
            "verificationDialogNetflixOnly",
            "verificationDialogActivation"
        )
        return tags.any { tag ->
            val fragment = G().findFragmentByTag(tag)
            // A tag counts only when its fragment exists and A0() returns true.
            fragment != null && fragment.A0()
        }
    }

    fun onMobileTariffCancelled() {
        TariffChangeTracker.setMobileTariffChange(false)
    }

    fun onFiberOfferClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val title = getString(2132018090)
        val message = getString(2132018947)
        val buttonText = getString(2132018308)
        val iconColor = ContextColors.getColor(offerView.context, 2131099812)
        val positiveText = getString(2132017472)
        // Confirming sets the fiber change flag to true and opens the tariff screen; cancelling
        // sets it to false.
        showMelbeliaDialog(
            this,
            title,
            message,
            buttonText,
            2131230992,
            iconColor,
            subtitle = null,
            positiveButtonText = positiveText,
            onPositiveClick = { onFiberTariffConfirmed() },
            negativeButtonText = getString(2132017473),
            onNegativeClick = { onFiberTariffCancelled() }
        )
        val logLevel = LogLevel.VERBOSE
    }

    fun onPlansReceived(it: List<*>) {
        viewModel.prepareOffers()
        // Bound to viewLifecycleOwner, so offer updates stop once the view is destroyed.
        viewModel.offers().observeIn(viewLifecycleOwner) { offers -> onOffersUpdated(offers) }
    }

    /** Selects the first active internet subscription and opens the tariff screen. */
    fun onFiberTariffConfirmed() {
        TariffChangeTracker.setFiberTariffChange(true)
        val activeInternetSubscriptions = viewModel.userSubscriptions().e()?.subscriptions
            ?.filter { it.isInternet && it.isActive }
        // With no active internet subscription the selection is null, yet the tariff screen still
        // opens.
        CurrentUserData.selectedSubscription = (activeInternetSubscriptions ?: emptyList()).firstOrNull()
        NavigationHelper.navigateToFragmentWithDefaults(this, ScreenId.TARIFA.id)
    }

    fun onPlansRefreshRequested(it: List<*>) {
        viewModel.loadPlans()
    }

    fun onFiberTariffCancelled() {
        TariffChangeTracker.setFiberTariffChange(false)
    }

    fun onChangePlanClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val logLevel = LogLevel.VERBOSE
        // Switches from the fiber offer view to plan selection by hiding the offer and header and
        // showing the selection views.
        binding.planSelectionLayout.visibility = View.VISIBLE
        binding.offerOnlyFiberView.visibility = View.GONE
        binding.planSelectionTitle.visibility = View.VISIBLE
        binding.planSelectionButton.visibility = View.VISIBLE
        binding.headerView.visibility = View.GONE
        AnalyticsTracker.trackScreenName(
            "/operator/privatearea/my-tariff/netflix/plan-selection",
            screenTrackingData()
        )
        viewModel.startPlanSelection()
        viewModel.loadPlans()
        updatePlanSelectionViews()
    }

    /**
     * Shows the same title and text array as onHeaderInfoClicked.
     */
    fun onOfferInfoClicked(offerView: NetflixOfferViewOnlyFiber, view: View) {
        val textArray = offerView.resources.getTextArray(2130903086)
        val messages = textArray.toList()
        val title = getString(2132017916)
        showInfoDialog(title, messages, "")
    }

    fun onUserSubscriptionsChanged(subscriptions: UserSubscriptions?) {
        // Throws a NullPointerException when subscriptions is null.
        viewModel.onUserSubscriptionsLoaded(subscriptions!!)
    }

    fun onHeaderInfoClicked(headerView: NetflixHeaderView, view: View) {
        val textArray = headerView.resources.getTextArray(2130903086)
        val messages = textArray.toList()
        val title = getString(2132017916)
        showInfoDialog(title, messages, "")
    }
}
