package melbelia.presentation.features.personalArea.personalInfo

import personalinfo.BaseFragment
import personalinfo.PersonalInfoPresenter
import android.os.Bundle
import analytics.AnalyticsTracker
import databinding.FragmentPersonalInfoBinding
import app.model.ScreenId
import app.format.NavigationHelper
import melbelia.R
import melbelia.presentation.features.personalArea.personalInfo.viewComponents.ManagePersonalInfoView.PersonalInfoItem

/**
 * Fragment of the menu to change user personal data.
 */
class PersonalInfoFragment : BaseFragment<FragmentPersonalInfoBinding,
        PersonalInfoPresenter>(
    R.layout.fragment_personal_info, PersonalInfoPresenter::class.java
) {

    // region IMPLEMENTATION
    // --------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The toolbar and navigation chrome are reset on every resume because other screens change
     * them; when mainActivity() is null the whole block is skipped.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/acmetel/privatearea/customer/my-account", mainActivity())
        mainActivity()?.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    override fun setupListeners() {
        binding.personalInfoView.setOnItemClick { selected: PersonalInfoItem ->
            onMenuItemClick(selected)
        }
    }

    /**
     * Returning true consumes the back press, so back always leads to the start screen rather than
     * popping the back stack.
     */
    override fun onBackPressed(): Boolean {
        NavigationHelper.navigateToFragmentWithDefaults(
            this@PersonalInfoFragment, ScreenId.INICIO.id
        )
        return true
    }

    // endregion

    // region HELPERS
    // --------------------------------------------------------------------------------

    private fun onMenuItemClick(selectedItem: PersonalInfoItem) {
        // Each menu entry opens one fixed screen id. A new PersonalInfoItem value needs its own
        // branch here, or tapping it does nothing.
        when (selectedItem) {
            PersonalInfoItem.ONE -> {
                NavigationHelper.navigateToFragmentWithDefaults(
                    this@PersonalInfoFragment, ScreenId.DATOS_PERSONALES_SECTIONS.id
                )
            }
            PersonalInfoItem.TWO -> {
                NavigationHelper.navigateToFragmentWithDefaults(
                    this@PersonalInfoFragment, ScreenId.DIRECCION_FACTURACION.id
                )
            }
            PersonalInfoItem.THREE -> {
                NavigationHelper.navigateToFragmentWithDefaults(
                    this@PersonalInfoFragment, ScreenId.PRIVACIDAD.id
                )
            }
            PersonalInfoItem.FOUR -> {
                NavigationHelper.navigateToFragmentWithDefaults(
                    this@PersonalInfoFragment, ScreenId.COMUNICACIONES.id
                )
            }
        }
    }

    // endregion
}
