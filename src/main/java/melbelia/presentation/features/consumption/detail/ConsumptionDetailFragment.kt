/*
 * Hosts the consumption detail screen with three tabs for data, calls and messages, each backed by
 * a child fragment held for the whole life of this fragment. onCreate clears the month and filter
 * fields in CurrentUserData. The tab to open comes from CurrentUserData.subMenuOptionId. Each tab
 * switch writes its own option back into subMenuOptionId, so the same tab is picked again the next
 * time the screen is built.
 */
package melbelia.presentation.features.consumption.detail

import melbelia.R

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import app.di.BaseAppFragment
import app.consumptions.ui.ConsumptionsViewModel
import app.ui.binding.ConsumptionFragmentBinding
import app.ui.dialog.setOnTabSelectedAction
import app.model.ConsumptionDetailTab
import app.model.MenuOption
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.entity.common.CurrentUserData

class ConsumptionDetailFragment : BaseAppFragment<ConsumptionFragmentBinding, ConsumptionsViewModel>(
    layoutId = R.layout.consumption_fragment,
    viewModelClass = ConsumptionsViewModel::class.java
) {
    /**
     * Each child instance is created once and reused by every replace, so switching tabs never
     * builds new ones.
     */
    private val dataFragment = app.consumption2.ConsumptionDetailFragment2()
    private val callsFragment = app.hilt.fragment2.ConsumptionDetailFragment2()
    private val smsFragment = app.consumption3.ConsumptionDetailFragment2()

    override fun setupUi() {
        setupTabs()
        binding.tablayoutProductListProductType.setOnTabSelectedAction(this::onTabSelected)
    }

    /**
     * These shared fields are reset each time this fragment is created, so earlier filters do not
     * carry over into this visit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CurrentUserData.selectedMonth = null
        CurrentUserData.lastSixMonths = false
        CurrentUserData.currentLabelButtonFilter = null
        CurrentUserData.cyclesNumber = null
    }

    /**
     * Back always leads to the TOTAL screen, and returning true reports the press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.TOTAL.id)
        return true
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.let {
            it.setToolbarVisible(true)
            it.setToolbarTitle(it.getString(R.string.my_consumption), 17, true)
            it.setBackButtonVisible(true)
            it.setMenuDrawerVisible(false)
            it.setProductSelectorVisible(false)
            CurrentUserData.selectedSubscription?.let { sub ->
                it.setToolbarSubtitle(sub.msisdn)
            }
        }
    }

    private fun onTabSelected(tab: TabLayout.Tab) {
        showTab(tab.position)
    }

    private fun setupTabs() {
        // runOnUiThread runs the block straight away when already on the main thread, and posts it
        // otherwise.
        requireActivity().runOnUiThread { selectTabForSubMenu() }
    }

    private fun selectTabForSubMenu() {
        // Any option other than LLAMADAS or SMS_MMS falls back to the data tab; for example, a
        // null or DATOS value gives the data index.
        val tabId = when (CurrentUserData.subMenuOptionId) {
            MenuOption.LLAMADAS -> ConsumptionDetailTab.CONSUMPTION_DETAIL_VOICE.index
            MenuOption.SMS_MMS -> ConsumptionDetailTab.CONSUMPTION_DETAIL_MESSAGES.index
            else -> ConsumptionDetailTab.CONSUMPTION_DETAIL_DATA.index
        }
        binding.tablayoutProductListProductType.selectTab(binding.tablayoutProductListProductType.getTabAt(tabId))
        showTab(tabId)
    }

    /**
     * The same mapping covers an index from a user tap and one picked in code; unknown indexes
     * show data.
     */
    private fun showTab(tab: Int) {
        when (tab) {
            ConsumptionDetailTab.CONSUMPTION_DETAIL_VOICE.index -> showCallsTab()
            ConsumptionDetailTab.CONSUMPTION_DETAIL_MESSAGES.index -> showSmsTab()
            else -> showDataTab()
        }
    }

    private fun showDataTab() {
        CurrentUserData.subMenuOptionId = MenuOption.DATOS
        // replace removes whatever child is in R.id.container before adding the new one, so only
        // one tab's content is attached at a time.
        childFragmentManager.beginTransaction().replace(R.id.container, dataFragment).commit()
    }

    private fun showSmsTab() {
        CurrentUserData.subMenuOptionId = MenuOption.SMS_MMS
        childFragmentManager.beginTransaction().replace(R.id.container, smsFragment).commit()
    }

    private fun showCallsTab() {
        CurrentUserData.subMenuOptionId = MenuOption.LLAMADAS
        childFragmentManager.beginTransaction().replace(R.id.container, callsFragment).commit()
    }
}
