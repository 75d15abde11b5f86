/*
 * Shows the personal-info menu and turns each tapped item into navigation to a fixed screen id.
 * setupUi connects the menu view's item click to onMenuItemClick, which picks the target screen.
 * onResume records the analytics screen name and resets the host activity's chrome each time the
 * screen comes back. Back presses are handled here and lead to the ScreenId.INICIO screen instead
 * of the default back behaviour.
 */
package melbelia.presentation.features.personalArea.personalInfo

import app.di.BaseAppFragment
import personalinfo.PersonalInfoPresenter
import android.os.Bundle
import analytics.AnalyticsTracker
import app.ui.binding.FragmentPersonalInfoBinding
import app.model.ScreenId
import melbelia.R
import melbelia.presentation.features.personalArea.personalInfo.viewComponents.ManagePersonalInfoView.PersonalInfoItem
import app.format.navigateToFragmentWithDefaults

/**
 * Fragment of the menu to change user personal data.
 */
class PersonalInfoFragment : BaseAppFragment<FragmentPersonalInfoBinding, PersonalInfoPresenter>(
    R.layout.fragment_personal_info, PersonalInfoPresenter::class.java
) {

    // region IMPLEMENTATION
    // --------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The toolbar and navigation chrome are reset on every resume because other screens change
     * them; when mainActivity is null the whole block is skipped.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/acmetel/privatearea/customer/my-account", mainActivity)
        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    override fun setupUi() {
        // The selected item from the personal info view is passed straight to onMenuItemClick;
        // this fragment keeps no state of its own.
        binding.personalInfoView.setOnItemClick { selected: PersonalInfoItem ->
            onMenuItemClick(selected)
        }
    }

    override fun handleBackPress(): Boolean {
        this@PersonalInfoFragment.navigateToFragmentWithDefaults(
            ScreenId.INICIO.id
        )
        // Returning true reports the back press as handled, so only the navigation to
        // ScreenId.INICIO happens.
        return true
    }

    // endregion

    // region HELPERS
    // --------------------------------------------------------------------------------

    private fun onMenuItemClick(selectedItem: PersonalInfoItem) {
        // Each of the four items maps to exactly one screen id, and every branch navigates with
        // default options and no bundle.
        when (selectedItem) {
            PersonalInfoItem.ONE -> {
                this@PersonalInfoFragment.navigateToFragmentWithDefaults(
                    ScreenId.DATOS_PERSONALES_SECTIONS.id
                )
            }
            PersonalInfoItem.TWO -> {
                this@PersonalInfoFragment.navigateToFragmentWithDefaults(
                    ScreenId.DIRECCION_FACTURACION.id
                )
            }
            PersonalInfoItem.THREE -> {
                this@PersonalInfoFragment.navigateToFragmentWithDefaults(
                    ScreenId.PRIVACIDAD.id
                )
            }
            PersonalInfoItem.FOUR -> {
                this@PersonalInfoFragment.navigateToFragmentWithDefaults(
                    ScreenId.COMUNICACIONES.id
                )
            }
        }
    }

    // endregion
}
