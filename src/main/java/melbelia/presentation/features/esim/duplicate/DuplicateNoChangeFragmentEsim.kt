/*
 * Configures the toolbar on every resume, using the tu_simulacion string as its centered title,
 * showing the back button and hiding the menu drawer and product selector. Back always navigates
 * to the SIM_DUPLICATE screen with defaults and returns true, so the press counts as handled.
 */
package melbelia.presentation.features.esim.duplicate

import app.esim.duplicate.DuplicateNoChangeEsimFragmentBase
import app.esim.duplicate.SimServiceViewModel
import app.format.navigateToFragmentWithDefaults
import app.model.ScreenId
import android.view.Gravity
import melbelia.R

class DuplicateNoChangeFragmentEsim :
    DuplicateNoChangeEsimFragmentBase<SimServiceViewModel>(
        R.layout.fragment_duplicate_no_change_esim,
        SimServiceViewModel::class.java,
    ) {
    override fun onResume() {
        super.onResume()
        mainActivity.let {
            it.setToolbarVisible(true)
            it.setToolbarTitle(
                it.getString(R.string.tu_simulacion),
                Gravity.CENTER,
                true,
            )
            it.setBackButtonVisible(true)
            it.setMenuDrawerVisible(false)
            it.setProductSelectorVisible(false)
        }
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.SIM_DUPLICATE.id)
        return true
    }

    override fun setupUi() {
    }
}
