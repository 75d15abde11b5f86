/*
 * Shows the eSIM QR activation screen for the selected subscription. It reads a QR URL from the
 * "ARGS_QR" argument, which ActivationFragment fills from the QR status, and draws it as a QR
 * bitmap in a dialog when one button is tapped. The other button asks the view model to email the
 * QR for the selected msisdn. When the view model's activation LiveData emits true, a
 * non-cancelable confirmation dialog opens and a successful send is tracked. Errors from the
 * SIM_SEND_QR endpoint are tracked as a failed send.
 */
package melbelia.presentation.features.esim.activation

import melbelia.R

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.ui.binding.DualActionBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogShowQR
import app.ui.dialog.generateQRCodeBitmap
import app.ui.dialog.highlightWords
import app.ui.dialog.observeLiveData
import app.error.AppErrorInfo
import app.esim.ActivationEsimFragmentBase
import app.esim.EsimActivationViewModel
import app.format.navigateTo
import app.model.ScreenId
import app.model.SimType
import melbelia.data.ws.api.simyoapi.model.QrSendEmailRequest
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

class ActivationEsimFragment : ActivationEsimFragmentBase<DualActionBinding, EsimActivationViewModel>(
    R.layout.fragment_esim_activation,
    EsimActivationViewModel::class.java
) {

    val esimViewModel: EsimActivationViewModel
        get() = viewModel

    override fun setupUi() {}

    /**
     * The failed-send event is recorded before the shared error handling. closeActivity is always
     * passed on as false, so errors here never close the activity, whatever the caller passed.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        if (appErrorInfo.endpoint == "SIM_SEND_QR") {
            AnalyticsTracker.sendEsimQrSendEvent("no", requireActivity() as MainActivity)
        }
        super.showError(appErrorInfo, false)
    }

    /**
     * Turns on the toolbar and back button and hides the drawer and product selector; SimFragment
     * restores these on its own resume.
     */
    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        activity.setToolbarVisible(true)
        activity.setToolbarTitle(
            activity.getString(R.string.esim_activation_sim_esim_toolbar_title),
            17,
            true
        )
        activity.setBackButtonVisible(true)
        activity.setMenuDrawerVisible(false)
        activity.setProductSelectorVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment has no arguments. The as? cast yields null when
        // the key is missing or the value is not a String.
        val qrUrl = requireArguments().getSerializable("ARGS_QR") as? String
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            subscription.simType == SimType.ESIM.value
        }

        // Both substrings are highlighted in white_00, in the order given.
        binding.rightLabel.highlightWords(
            Pair(
                getString(R.string.esim_activation_qr_schedule_second),
                Pair(true, R.color.white_00)
            ),
            Pair(
                getString(R.string.esim_activation_qr_first),
                Pair(true, R.color.white_00)
            )
        )

        // cancelButton shows the QR and confirmButton sends it by email.
        binding.cancelButton.setOnClickListener { onQrButtonClick(qrUrl, it) }
        binding.confirmButton.setOnClickListener { onSendEmailClick(it) }

        // Only an emission of true opens the dialog; showActivationDialog ignores false.
        observeLiveData(esimViewModel.activationLiveData()) { showDialog ->
            showActivationDialog(showDialog)
        }
    }

    /**
     * Back always leads to SIM_ACTIVATION rather than to the previous back-stack entry.
     */
    override fun handleBackPress(): Boolean {
        navigateTo(ScreenId.SIM_ACTIVATION.id)
        return true
    }

    /**
     * A null URL or a null bitmap from generateQRCodeBitmap ignores the tap silently, with no
     * dialog and no analytics event.
     */
    private fun onQrButtonClick(qr: String?, view: View) {
        val bitmap = qr?.let { generateQRCodeBitmap(it) }
        if (bitmap != null) {
            alertDialogShowQR(bitmap, requireContext())
            AnalyticsTracker.sendQrViewEsimEvent("yes", null, requireActivity() as MainActivity)
        }
    }

    /**
     * Nothing is sent without a selected subscription. Success comes back through
     * activationLiveData and failure through showError.
     */
    private fun onSendEmailClick(view: View) {
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            esimViewModel.sendQrByEmail(QrSendEmailRequest(subscription.msisdn))
        }
    }

    /**
     * The "yes" event is recorded when the dialog is shown, not when a button is pressed. Because
     * cancelable is false, only the buttons close the dialog; the positive button opens
     * MI_TARJETA_SIM.
     */
    private fun showActivationDialog(show: Boolean) {
        if (!show) return
        val title = getString(R.string.esim_activation_send_to_email_dialog_title)
        val message = getString(R.string.esim_activation_send_to_email_dialog_message)
        val positive = getString(R.string.esim_subscription_change_iccid_button)
        val color = ContextCompat.getColor(binding.root.context, R.color.red_00)
        val negative = getString(R.string.app_address_close)

        alertDialogConfirmDefaults(
            fragment = this,
            title = title,
            subtitle = message,
            icon = R.drawable.negative_alert_button,
            iconTint = color,
            cancelable = false,
            positiveButtonTitle = positive,
            negativeButtonTitle = negative,
            positiveButtonAction = { openSimCardScreen() }
        )
        AnalyticsTracker.sendEsimQrSendEvent("yes", requireActivity() as MainActivity)
    }

    private fun openSimCardScreen() {
        navigateTo(ScreenId.MI_TARJETA_SIM.id)
    }
}
