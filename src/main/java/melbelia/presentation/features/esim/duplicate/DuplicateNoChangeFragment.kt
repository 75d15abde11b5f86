/*
 * Handles only toolbar setup and back navigation. Each resume shows the toolbar with the duplicate
 * title centered and the back button visible, and hides the menu drawer and product selector. Back
 * always goes to the SIM_DUPLICATE screen with defaults and reports the press as handled.
 */
package melbelia.presentation.features.esim.duplicate

import app.esim.duplicate.DuplicateNoChangeFragmentBase
import app.esim.duplicate.SimSubscriptionViewModel
import app.format.navigateToFragmentWithDefaults
import app.model.ScreenId
import android.view.Gravity
import melbelia.R

class DuplicateNoChangeFragment :
    DuplicateNoChangeFragmentBase<SimSubscriptionViewModel>(
        R.layout.fragment_duplicate_no_change,
        SimSubscriptionViewModel::class.java,
    ) {
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.SIM_DUPLICATE.id)
        return true
    }

    override fun setupUi() {
    }

    override fun onResume() {
        super.onResume()
        mainActivity.let {
            it.setToolbarVisible(true)
            it.setToolbarTitle(
                it.getString(R.string.duplicate_title),
                Gravity.CENTER,
                true,
            )
            it.setBackButtonVisible(true)
            it.setMenuDrawerVisible(false)
            it.setProductSelectorVisible(false)
        }
    }
}
