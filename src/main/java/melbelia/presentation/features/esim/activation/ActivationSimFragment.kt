/*
 * Introduces SIM activation: it highlights the payment title phrase in the subtitle and wires the
 * single button to open the SIM_ACTIVATION_ICCID_DATA screen. Every resume applies the toolbar
 * settings again, and back goes to the SIM_ACTIVATION screen instead of popping.
 */
package melbelia.presentation.features.esim.activation

import app.esim.ActivationSimFragmentBase
import esim.PinDialogPersonalFragment
import app.format.navigateTo
import app.format.navigateToFragmentWithDefaults
import app.model.ScreenId
import app.model.SimType
import app.ui.binding.ButtonPanelBinding
import app.ui.dialog.highlightWords
import android.os.Bundle
import android.view.Gravity
import android.view.View
import melbelia.R
import melbelia.entity.common.CurrentUserData

class ActivationSimFragment :
    ActivationSimFragmentBase<ButtonPanelBinding, PinDialogPersonalFragment>(
        R.layout.fragment_esim_activation_intro_personal,
        PinDialogPersonalFragment::class.java,
    ) {
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.SIM_ACTIVATION.id)
        return true
    }

    override fun setupUi() {
    }

    /**
     * The toolbar belongs to the shared activity, so it is set on each resume; addRightSpace is
     * passed by name, while the other values are positional.
     */
    override fun onResume() {
        super.onResume()
        val mainActivity = mainActivity
        mainActivity.setToolbarVisible(true)
        mainActivity.setToolbarTitle(
            mainActivity.getString(R.string.activation_sim_title),
            Gravity.CENTER,
            addRightSpace = true,
        )
        mainActivity.setBackButtonVisible(true)
        mainActivity.setMenuDrawerVisible(false)
        mainActivity.setProductSelectorVisible(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        CurrentUserData.selectedSubscription?.let { selectedSubscription ->
            val isESim = selectedSubscription.simType == SimType.ESIM.value
        }

        binding.subtitleText.highlightWords(Pair(getString(R.string.activation_sim_payment_title), Pair(true, R.color.colorBrandBlue)))

        binding.button.setOnClickListener {
            onSecondSimButtonClick(it)
        }
    }

    /**
     * Passes null for every optional navigation argument, so this fragment's own arguments are not
     * carried to the next screen.
     */
    private fun onSecondSimButtonClick(view: View) {
        navigateTo(ScreenId.SIM_ACTIVATION_ICCID_DATA.id, null, null, null)
    }
}
