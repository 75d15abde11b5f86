/*
 * Hosts the recharge screen, where a tab layout swaps one of three child fragments (recharge,
 * history, scheduled) into a single container and records an analytics screen name and a menu id
 * on each switch. setupUi reads the navigation arguments into fields, subscribes to the view model
 * and then shows the tab that the view model reports. When creditCardLiveData emits a non-empty
 * list, loading is hidden and the user moves to the second recharge step with that list.
 * resetSubscription redirects non-active or non-prepaid subscriptions elsewhere and otherwise
 * hands the subscription to the child for the current tab.
 */
package melbelia.presentation.features.recharge

import analytics.AnalyticsTracker
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.recharge.RechargeAutomaticFragment
import com.google.android.material.tabs.TabLayout
import app.ui.binding.FragmentPaymentBinding
import app.fragment.RechargeFragment2
import app.recharge.history.RechargeHistoryFragment
import app.model.ActivationStatus
import app.model.LoadingType
import app.model.MenuOption
import app.model.ProductType
import app.model.RechargeTab
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.di.BaseAppFragment
import payment.PaymentViewModel
import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.LogLevel
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading

class RechargeFragment : BaseAppFragment<FragmentPaymentBinding, PaymentViewModel>(
        R.layout.fragment_payment,
        PaymentViewModel::class.java
) {

    companion object {
        /**
         * An empty list does nothing: the loading state is left as it is and no navigation
         * happens.
         */
        private fun onBundlesLoaded(fragment: RechargeFragment, bundles: List<*>) {
            if (bundles.isNotEmpty()) {
                fragment.showLoading(false, LoadingType.DEFAULT, -1)
                fragment.navigateToExpiredBundles(bundles)
            }
        }
    }

    /**
     * The three children are created once for each host instance and reused, so every tab switch
     * puts the same child object back into the container.
     */
    val rechargeFragment: RechargeFragment2 = RechargeFragment2()
    val historicFragment: RechargeHistoryFragment = RechargeHistoryFragment()
    val scheduledFragment: RechargeAutomaticFragment = RechargeAutomaticFragment()
    /**
     * Both fields are filled from arguments in setupUi and read only by showRechargeTab, so
     * setupUi has to run before any tab is shown.
     */
    var sumExpiredBundlesToRecharge = ""
    var amountToRecharge = 0f

    override fun onResume() {
        super.onResume()
        viewModel.refreshPaymentInfo()
    }

    override fun setupUi() {
        mainActivity?.apply {
            setToolbarVisible(true)
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.RECARGAS)
            setBackButtonVisible(false)
        }

        viewModel.apply {
            // With no argument the expired-bundle check runs, since isInitialLoad defaults to true.
            isInitialLoad = arguments?.getBoolean("CHECK_EXPIRED_BUNDLES", true) ?: true
            // Runs on every emission, so each later non-empty list triggers navigation again.
            observeLiveData(creditCardLiveData) { bundles -> onBundlesLoaded(this@RechargeFragment, bundles as List<*>) }
        }

        sumExpiredBundlesToRecharge = arguments?.getString("SUM_EXPIRED_BUNDLES_TO_RECHARGE", "") ?: ""
        val logLevel = LogLevel.VERBOSE
        CurrentUserData.menuOptionId = MenuOption.RECARGAS

        val amount = arguments?.getSerializable("ARGS_AMOUNT_TO_RECHARGE")
        // Any value that is not a Float, including a missing argument, leaves the amount at 0f.
        amountToRecharge = if (amount is Float) amount else 0f

        // The listener is registered before the initial selection below, so that selection can
        // already reach selectTab through it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val currentTabId = viewModel.getSubMenuTabId()
        binding.tabLayout.apply {
            // If this changes the selected tab, the listener calls selectTab; if the tab was
            // already selected, the reselect callback does nothing.
            selectTab(this.getTabAt(currentTabId))
        }
        // Called directly so the child is shown even when the selection above fired no callback,
        // which can mean the same replace runs twice.
        selectTab(currentTabId)
    }

    override fun resetSubscription(newSubscription: Subscription) {
        // Status is checked before product type, so an inactive subscription goes to PENDIENTE
        // whatever its product type.
        if (newSubscription.activationStatus !== ActivationStatus.ACTIVE) {
            navigateToFragmentWithDefaults(this, ScreenId.PENDIENTE.id)
            return
        }
        if (newSubscription.productType !== ProductType.PREPAGO) {
            navigateToFragmentWithDefaults(this, ScreenId.CONSUMO.id)
            return
        }
        super.resetSubscription(newSubscription)

        // Dispatch follows the view model's tab id, and any value other than HISTORIC or SCHEDULED
        // goes to the recharge child.
        val tabId = viewModel.getSubMenuTabId()
        if (tabId == RechargeTab.HISTORIC.value) {
            historicFragment.resetSubscription(newSubscription)
        } else if (tabId == RechargeTab.SCHEDULED.value) {
            scheduledFragment.resetSubscription(newSubscription)
        } else {
            rechargeFragment.resetSubscription(newSubscription)
        }
    }

    fun navigateToExpiredBundles(bundles: List<*>) {
        val args = bundleOf(
                "ARGS_EXPIRED_BUNDLES" to bundles,
        )
        findNavController().navigate(R.id.flow_recharges_step_two, args)
    }

    fun showHistoricTab() {
        val fragTransaction = childFragmentManager.beginTransaction().replace(R.id.recharge_fragment, historicFragment)
        fragTransaction.commit()
    }

    fun showRechargeTab() {
        val args = bundleOf(
                "ARGS_AMOUNT_TO_RECHARGE" to amountToRecharge,
            "SUM_EXPIRED_BUNDLES_TO_RECHARGE" to sumExpiredBundlesToRecharge,
        )
        // Arguments are set again on every call, before the replace, so the child sees the current
        // amount and sum.
        rechargeFragment.arguments = args
        val fragTransaction = childFragmentManager.beginTransaction().replace(R.id.recharge_fragment, rechargeFragment)
        fragTransaction.commit()
    }

    fun showScheduledTab() {
        val fragTransaction = childFragmentManager.beginTransaction().replace(R.id.recharge_fragment, scheduledFragment)
        fragTransaction.commit()
    }

    /**
     * Any position that is neither SCHEDULED nor HISTORIC falls through to the recharge tab.
     */
    fun selectTab(position: Int) {
        if (position == RechargeTab.SCHEDULED.value) {
            showScheduledTab()
            AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/recharge-automatic", mainActivity)
            CurrentUserData.screenIdPspRecharges = MenuOption.PROGRAMADAS.id
        } else if (position == RechargeTab.HISTORIC.value) {
            showHistoricTab()
            AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/recharge/log", mainActivity)
            CurrentUserData.screenIdPspRecharges = MenuOption.HISTORIAL.id
        } else {
            showRechargeTab()
            AnalyticsTracker.trackScreenName("/examplemobile/privatearea/customer/recharge-home", mainActivity)
            CurrentUserData.screenIdPspRecharges = MenuOption.RECARGAS.id
        }
    }
}
