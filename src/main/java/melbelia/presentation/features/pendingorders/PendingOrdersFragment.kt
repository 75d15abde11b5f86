/*
 * Shows the customer's pending orders as a list, or an empty-state panel, driven by the view
 * model's state flow. onViewCreated sets up the host activity's toolbar and navigation, then
 * starts collecting state. The collector switches between the two layouts and, for each success
 * state, installs a new adapter and divider on the recycler. resetSubscription leaves this screen
 * for one of two destinations, depending on whether the selected subscription is active.
 */
package melbelia.presentation.features.pendingorders

import melbelia.R

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ListSectionBindingBase
import app.ui.dialog.addDivider
import kotlinx.coroutines.flow.FlowCollector
import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import orders.RecyclerBaseBinding
import app.model.ScreenId
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.format.navigateToFragmentWithDefaults

class PendingOrdersFragment : BaseAppFragment<ListSectionBindingBase, PendingOrdersViewModel>(R.layout.fragment_pending_orders, PendingOrdersViewModel::class.java) {


    private fun observeOrders() {
        // Collection is tied to the view lifecycle and suspends while the view is below STARTED,
        // so emissions are not applied to the binding when the view is stopped or destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(PendingOrdersCollector(this@PendingOrdersFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName(
            "/acmemobile/privatearea/customer/pending-orders",
            mainActivity
        )
    }

    override fun setupUi() {
    }

    override fun resetSubscription(newSubscription: Subscription) {
        super.resetSubscription(newSubscription)
        // Reads the globally selected subscription after the base call: an active one leads to
        // TOTAL, and an inactive or null one (null?.isActive == true is false) leads to PENDIENTE.
        if (CurrentUserData.selectedSubscription?.isActive == true) {
            navigateToFragmentWithDefaults(ScreenId.TOTAL.id)
        } else {
            navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and navigation setup is skipped when mainActivity returns null.
        mainActivity?.let { activity ->
            activity.showLogoToolbar()
            activity.setProductSelectorVisible(true)
            activity.setMenuDrawerVisible(true)
            activity.setBackButtonVisible(false)
            activity.setBottomNavigationVisible(true)
            activity.refreshBottomNavigation()
        }
        // The flow starts at LoadingState, which the collector ignores, so the layouts keep their
        // inflated visibility until a real result arrives.
        observeOrders()
    }

    /**
     * Exactly one container is visible at a time: true shows the empty panel and hides the list,
     * false does the reverse.
     */
    fun showEmptyState(showEmpty: Boolean) {
        binding.linearlayoutEmptyState.visibility = if (showEmpty) View.VISIBLE else View.GONE
        binding.linearlayoutPendingOrders.visibility = if (showEmpty) View.GONE else View.VISIBLE
    }

    private class PendingOrdersCollector(
        private val fragment: PendingOrdersFragment
    ) : FlowCollector<PendingOrdersViewModel.ViewState> {
        /**
         * LoadingState matches neither branch and leaves the visibility unchanged.
         */
        override suspend fun emit(value: PendingOrdersViewModel.ViewState) {
            if (value is PendingOrdersViewModel.ViewState.EmptyState) {
                fragment.showEmptyState(true)
            } else if (value is PendingOrdersViewModel.ViewState.SuccessState) {
                fragment.showEmptyState(false)
                fragment.binding.recyclerPendingOrders.adapter = RecyclerBaseBinding(value.pendingOrders)
                addDivider(
                    fragment.binding.recyclerPendingOrders,
                    ContextCompat.getColor(fragment.binding.root.context, R.color.gray_943),
                )
            }
        }
    }
}
