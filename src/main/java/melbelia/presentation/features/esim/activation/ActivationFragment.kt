/*
 * Lets the user choose between eSIM and physical SIM activation. Each button shows only if the
 * matching flag that SimFragment stored in CurrentUserData is set. The eSIM button asks the view
 * model for the QR status of the selected msisdn. When that status arrives, its qrUrl is passed as
 * "ARGS_QR" to SIM_ACTIVATION_QR. The SIM button goes to SIM_ACTIVATION_ICCID.
 */
package melbelia.presentation.features.esim.activation

import melbelia.R

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import analytics.AnalyticsTracker
import app.ui.binding.ActivationFragmentBinding
import app.ui.dialog.observeLiveData
import app.ui.dialog.showLoading
import app.error.AppErrorInfo
import app.esim.ActivationFragmentBase
import app.esim.ActivationViewModel
import app.format.navigateTo
import app.model.LoadingType
import app.model.ScreenId
import app.model.SimType
import melbelia.entity.QrImgageStatus
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

class ActivationFragment : ActivationFragmentBase<ActivationFragmentBinding, ActivationViewModel>(
    R.layout.fragment_activation,
    ActivationViewModel::class.java
) {

    companion object

    val activationViewModel: ActivationViewModel
        get() = viewModel

    override fun setupUi() {}

    /**
     * For SIM_GET_QR errors the type becomes an analytics code: "1030" gives "code-used" and
     * "1031" gives "eSIM-unavailable". Any other type, say "2000", gives
     * "unknown-error-code:2000". The user is then sent to MI_TARJETA_SIM before the shared error
     * display. closeActivity is always forced to false.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        if (appErrorInfo.endpoint == "SIM_GET_QR") {
            val errorCode = when (appErrorInfo.type) {
                "1030" -> "code-used"
                "1031" -> "eSIM-unavailable"
                else -> "unknown-error-code:${appErrorInfo.type}"
            }
            AnalyticsTracker.sendQrViewEsimEvent(
                "no",
                errorCode,
                requireActivity() as MainActivity
            )
            navigateTo(ScreenId.MI_TARJETA_SIM.id)
        }
        super.showError(appErrorInfo, false)
    }

    /**
     * Same chrome as the QR screen, with this screen's own toolbar title.
     */
    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        activity.setToolbarVisible(true)
        activity.setToolbarTitle(
            activity.getString(R.string.activation_toolbar_title),
            17,
            true
        )
        activity.setBackButtonVisible(true)
        activity.setMenuDrawerVisible(false)
        activity.setProductSelectorVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            subscription.simType == SimType.ESIM.value
        }

        // GONE lets a hidden button take no space. Both flags false leaves no button at all, but
        // SimFragment hides its activation panel in that case.
        binding.esimButton.visibility = if (CurrentUserData.showEsimButtonActivation) View.VISIBLE else View.GONE
        binding.esimButton.setOnClickListener { onEsimButtonClick(it) }

        binding.simButton.visibility = if (CurrentUserData.showSimButtonActivation) View.VISIBLE else View.GONE
        binding.simButton.setOnClickListener { onSimButtonClick(it) }

        observeLiveData(activationViewModel.qrStatusLiveData()) { status ->
            onQrStatusChanged(status)
        }
    }

    /**
     * Back always returns to MI_TARJETA_SIM, the SIM card screen.
     */
    override fun handleBackPress(): Boolean {
        navigateTo(ScreenId.MI_TARJETA_SIM.id)
        return true
    }

    /**
     * Without a selected subscription the tap does nothing. The result arrives through
     * qrStatusLiveData, and a failure arrives through showError.
     */
    private fun onEsimButtonClick(view: View) {
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            activationViewModel.loadQrStatus(subscription.msisdn)
        }
    }

    private fun onSimButtonClick(view: View) {
        navigateTo(ScreenId.SIM_ACTIVATION_ICCID.id, null, null, null)
    }

    /**
     * Reads qrUrl from the LiveData's current value, not from the status parameter. A null qrUrl
     * still navigates, and the QR screen then shows no QR when tapped.
     */
    private fun onQrStatusChanged(status: QrImgageStatus) {
        val qrStatus = activationViewModel.qrStatusLiveData().value
        val args = bundleOf(
            "ARGS_QR" to qrStatus?.qrUrl
        )
        navigateTo(ScreenId.SIM_ACTIVATION_QR.id, args, null, null)

        // The loading indicator is switched off only after navigation has been requested.
        showLoading(false, LoadingType.DEFAULT, -1)
    }
}
