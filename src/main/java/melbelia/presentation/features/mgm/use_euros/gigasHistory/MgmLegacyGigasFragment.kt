/*
 * Shows a history of received and used gigas as two tabs sharing one container. setupUi reads
 * every value from the fragment arguments and pushes it into the two child fragments. It then
 * registers a tab listener and picks the first screen. Tab changes run through onTabChanged, which
 * compares the position with GigasType.GIGAS_SPENT.code. Back press always navigates to the
 * USAR_MIS_EUROS screen and reports the press as handled. onResume only sets toolbar title,
 * visibility and back button.
 */
package melbelia.presentation.features.mgm.use_euros.gigasHistory

import melbelia.R

import android.view.Gravity
import app.datausage.GigasFragment
import app.model.GigasType
import app.model.ScreenId
import app.di.BaseAppFragment
import app.shell.ShellViewModel
import app.ui.binding.TabLayoutBinding
import com.google.android.material.tabs.TabLayout
import galsatro.GigasDetailFragment
import melbelia.entity.mgm.MgmLegacyHistoryDetail
import app.format.navigateToFragmentWithDefaults

class MgmLegacyGigasFragment : BaseAppFragment<TabLayoutBinding, ShellViewModel>(R.layout.fragment_gigas_history, ShellViewModel::class.java) {

    /**
     * Both children are created once, so setupUi can set their fields before either is attached.
     */
    val usedGigasFragment = GigasFragment()
    val receivedGigasFragment = GigasDetailFragment()

    override fun onResume() {
        super.onResume()

        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.history), Gravity.CENTER, true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    override fun setupUi() {
        //Received gigas args
        val receivedItems = (arguments?.getSerializable("ARGS_RECEIVED_GIGAS_LIST") as? List<MgmLegacyHistoryDetail>) ?: listOf()
        // getFloat returns 0 for a missing key, so the later 0F fallback matters only when
        // arguments is null. The same holds for getBoolean, which defaults to false, and getInt,
        // which defaults to 0.
        val receivedGigas = arguments?.getFloat("ARGS_RECEIVED_GIGAS")
        val gigasButtonEnabled = arguments?.getBoolean("ARGS_ENABLE_GIGAS_BUTTON") ?: false
        // The unchecked cast yields null when the value is absent or not a map, and that null is
        // passed on as dataPoints.
        val data = arguments?.getSerializable("ARGS_LIST_AMOUNTS") as? Map<Float, String>
        val totalRewardGigas = arguments?.getInt("ARGS_TOTAL_AVAILABLE_GIGAS")

        receivedGigasFragment.apply {
            detailItems = receivedItems
            // this is needed because the local receivedGigas shadows the property of the same
            // name.
            this.receivedGigas = receivedGigas ?: 0F
            buttonEnabled = gigasButtonEnabled
            dataPoints = data
            totalAvailableGigas = totalRewardGigas ?: 0
        }

        //Used gigas args
        val usedItems = (arguments?.getSerializable("ARGS_USED_GIGAS_LIST") as? List<MgmLegacyHistoryDetail>) ?: listOf()
        val usedGigas = arguments?.getFloat("ARGS_USED_GIGAS")

        usedGigasFragment.apply {
            usedItems.let {
                items = it
            }
            this.usedGigas = usedGigas ?: 0F
        }

        (binding as TabLayoutBinding).tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // A value of 0, which is also what getInt gives for a missing key, shows received gigas
        // without selecting a tab. Any other value, and null arguments, select tab 1. The listener
        // then compares 1 with GIGAS_SPENT.code to pick the screen.
        when (arguments?.getInt("ARGS_POSITION_GIGAS")) {
            0 -> showReceivedGigas()
            else -> {
                (binding as TabLayoutBinding).tabLayout.getTabAt(1)?.select()
            }
        }
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id)
        return true
    }

    fun showUsedGigas() {
        childFragmentManager.beginTransaction()
            .replace(R.id.gigas_listing_container, usedGigasFragment)
            .commit()
    }

    fun showReceivedGigas() {
        childFragmentManager.beginTransaction()
            .replace(R.id.gigas_listing_container, receivedGigasFragment)
            .commit()
    }

    /**
     * Only the GIGAS_SPENT code shows used gigas. Every other position shows received gigas.
     */
    fun onTabChanged(tab: Int) {
        if (tab == GigasType.GIGAS_SPENT.code)
            showUsedGigas()
        else
            showReceivedGigas()
    }

    companion object
}
