/*
 * Shows a list of spent bundles that arrives through the fragment arguments. setupUi seeds the
 * view model's live data from those arguments, wires the two buttons to navigation, and then
 * observes the live data. Each emitted list goes through bindSpentBundles into a new recycler
 * adapter. onResume sets up the shared activity chrome.
 */
package melbelia.presentation.features.recharge.spentbundles

import melbelia.R

import android.view.View
import app.ui.binding.MenuBaseBinding
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.model.MenuOption
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.di.BaseAppFragment
import spending.SpentBundleAdapter
import spending.SpentBundlesViewModel
import melbelia.entity.SpentBundle

class SpentBundlesFragment : BaseAppFragment<MenuBaseBinding, SpentBundlesViewModel>(
    R.layout.menu_base_layout,
    SpentBundlesViewModel::class.java
) {

    companion object {
        private const val ARGS_SPENT_BUNDLES = "ARGS_SPENT_BUNDLES"
    }

    /**
     * Holds the adapter built from the most recent emission, replaced on every bindSpentBundles
     * call.
     */
    var spentBundlesAdapter: SpentBundleAdapter? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, restoring the logo toolbar, selector, drawer and bottom navigation
        // with RECARGAS highlighted; it is skipped when mainActivity is null.
        mainActivity?.let {
            it.showLogoToolbar()
            it.setProductSelectorVisible(true)
            it.setMenuDrawerVisible(true)
            it.setBottomNavigationVisible(true)
            it.setSelectedMenuOption(MenuOption.RECARGAS)
            it.setBackButtonVisible(false)
        }
    }

    override fun setupUi() {
        val liveData = viewModel.spentBundlesLiveData

        // Falls back to an empty list when the arguments hold no list.
        val spentBundles = arguments?.getSerializable(ARGS_SPENT_BUNDLES) as? List<SpentBundle>
        liveData.value = spentBundles ?: emptyList()

        // The confirm button opens Tarifa and the cancel button opens Bonos.
        binding.confirmButton.setOnClickListener { onTarifaClick(it) }
        binding.cancelButton.setOnClickListener { onBonosClick(it) }

        // The value is set before observing, so the first callback receives the argument list or
        // the empty list.
        observeLiveData(liveData, ::bindSpentBundles)
    }

    // Navigates to the Tarifa screen.
    private fun onTarifaClick(view: View) {
        navigateToFragmentWithDefaults(ScreenId.TARIFA.id)
    }

    // Navigates to the Bonos screen.
    private fun onBonosClick(view: View) {
        navigateToFragmentWithDefaults(ScreenId.BONOS.id)
    }

    /**
     * Each emission replaces the recycler's adapter with a new one and adds a divider in the line
     * colour.
     */
    private fun bindSpentBundles(list: List<SpentBundle>?) {
        spentBundlesAdapter = SpentBundleAdapter(list!!)
        binding.recyclerSpentBundles.adapter = spentBundlesAdapter
        binding.recyclerSpentBundles.addDivider(binding.root.context.getColor(R.color.line))
    }
}
