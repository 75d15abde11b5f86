/*
 * Hosts the repair-contacts screen in a single scrolling list. setupUi attaches a vertical
 * LinearLayoutManager, loads contacts from resources and sets a RepairMyPhoneAdapter on the list.
 * Each resume records the screen with AnalyticsTracker. It also resets the main activity to a logo
 * toolbar, drawer and bottom navigation, with no product selector or back button.
 */
package melbelia.presentation.features.managements.repairMyPhone

import analytics.AnalyticsTracker
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScrollableListBinding
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.di.BaseAppFragment
import melbelia.repair.RepairViewModel
import melbelia.R

class RepairMyPhoneFragment : BaseAppFragment<ScrollableListBinding, RepairViewModel>(
    R.layout.fragment_scrollable_list, RepairViewModel::class.java
) {

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName(
            "/acmemobile/privatearea/customer/repair-mobile",
            mainActivity
        )
        mainActivity.run {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    override fun setupUi() {
        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val contacts = RepairMyPhoneAdapter.loadContacts(requireContext())
        val phoneAdapter = RepairMyPhoneAdapter(requireContext(), contacts)

        binding.recyclerView.adapter = phoneAdapter
    }

    /**
     * Back always navigates to the INICIO screen and returns true to mark the press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        return true
    }
}
