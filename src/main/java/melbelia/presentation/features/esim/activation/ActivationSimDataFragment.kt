/*
 * Collects the ICCID of a physical SIM for activation and reports the result. As the user types, a
 * text watcher trims the input and enables the submit button only while the text passes
 * isValidIccid. Tapping submit builds an ActivateSimRequest from the selected subscription's
 * msisdn and the same trimmed text, and hands it to the view model. The view model's activation
 * result LiveData drives the success dialog, and both a true result and a showError for the
 * SIM_ACTIVATE_SIM endpoint send a physical-SIM activation analytics event. The toolbar is set up
 * again on every resume, and back returns to the SIM_ACTIVATION_ICCID screen.
 */
package melbelia.presentation.features.esim.activation

import analytics.AnalyticsTracker
import app.esim.ActivationSimDataFragmentBase
import esim.ActivationSimDataViewModel
import app.error.AppErrorInfo
import app.format.navigateToFragmentWithDefaults
import app.model.ScreenId
import app.model.SimType
import app.ui.binding.TextInputFormBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.highlightWords
import app.ui.dialog.observeLiveData
import app.ui.dialog.setClickableLink
import app.ui.infosheet.InfoBottomSheetFragment
import app.ui.infosheet.InfoBottomSheetIccidFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import melbelia.R
import melbelia.data.ws.api.simyoapi.model.ActivateSimRequest
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

class ActivationSimDataFragment :
    ActivationSimDataFragmentBase<TextInputFormBinding, ActivationSimDataViewModel>(
        R.layout.fragment_activate_sim_data,
        ActivationSimDataViewModel::class.java,
    ) {
    /**
     * Typed view of the base class's viewModel; the cast targets the same class that is passed to
     * the base constructor.
     */
    val presenter: ActivationSimDataViewModel
        get() = viewModel as ActivationSimDataViewModel

    /**
     * Back always goes to the ICCID screen instead of popping, and returning true reports the
     * press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.SIM_ACTIVATION_ICCID.id)
        return true
    }

    override fun setupUi() {
    }

    /**
     * Does nothing when no subscription is selected. The text is trimmed exactly as in
     * afterTextChanged, so the icc sent is the same string that enabled the button.
     */
    private fun onActivateSimClick(view: View) {
        CurrentUserData.selectedSubscription?.let { selectedSubscription ->
            val iccid =
                binding.inputField.text
                    .toString()
                    .trim()

            presenter.activateSim(
                ActivateSimRequest(
                    msisdn = selectedSubscription.msisdn,
                    icc = iccid,
                ),
            )
        }
    }

    /**
     * Accepts only 19-character strings: the literal prefix 8934 followed by exactly 15 digits,
     * anchored so nothing may come before or after. For example, 8934 followed by 15 digits
     * passes, while 18 or 20 digits in total, an empty string or an embedded space fails. Callers
     * trim first, so leading or trailing spaces are tolerated.
     */
    fun isValidIccid(iccid: String): Boolean {
        val regex = "^8934\\d{15}$".toRegex()
        return iccid.matches(regex)
    }

    /**
     * Opened from the icon next to the input; shows an info sheet with the warning title, the
     * alert text and a single accept button.
     */
    private fun showActivationWarningDialog(view: View) {
        val title = getString(R.string.activation_sim_warning_title)
        val content =
            requireContext()
                .run { getString(R.string.titulo_alerta_mensaje) }

        val cancel = getString(R.string.key_accept)

        InfoBottomSheetIccidFragment
            .newInstance(
                title = title,
                message = content,
                messages = null,
                buttonText = cancel,
                infoBottomSheetListener = ConfirmListener(),
            ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Sends the negative activation analytics event only when the endpoint is exactly
     * SIM_ACTIVATE_SIM, then delegates to the base with closeActivity set to false, whatever the
     * caller passed. The cast needs the fragment to be hosted by MainActivity.
     */
    override fun showError(
        appErrorInfo: AppErrorInfo,
        closeActivity: Boolean,
    ) {
        if (appErrorInfo.endpoint == "SIM_ACTIVATE_SIM") {
            AnalyticsTracker.sendPhysicalSimActivationEvent(
                "no",
                activity as MainActivity,
            )
        }

        super.showError(appErrorInfo, false)
    }

    /**
     * Runs for each value the activation LiveData emits; a false value shows nothing and sends no
     * event. On true it shows a non-cancelable dialog whose only exit is the positive button,
     * which navigates to MI_TARJETA_SIM. The positive analytics event is sent as soon as the
     * dialog is shown, not when the user confirms it.
     */
    private fun showSimActivationDialog(isActivated: Boolean) {
        if (isActivated) {
            val title = getString(R.string.activation_sim_success_title)
            val content = getString(R.string.activation_sim_success_info)
            val error = getString(R.string.activation_sim_success_button)
            val backgroundColor =
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorWhite,
                )
            val phone = getString(R.string.telefono_atencion_cliente)

            alertDialogConfirmDefaults(
                title = title,
                subtitle = content,
                message = phone,
                icon = R.drawable.dialog_background,
                backgroundColor,
                cancelable = false,
                positiveButtonTitle = error,
                positiveButtonAction = {
                    navigateToMiTarjetaSim()
                },
            )

            AnalyticsTracker.sendPhysicalSimActivationEvent(
                "yes",
                activity as MainActivity,
            )
        }
    }

    private fun navigateToMiTarjetaSim() {
        navigateToFragmentWithDefaults(ScreenId.MI_TARJETA_SIM.id)
    }

    /**
     * The toolbar belongs to the shared activity, so it is set again on every resume to replace
     * whatever the previous screen configured.
     */
    override fun onResume() {
        super.onResume()
        mainActivity.run {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.activar_sim_title), Gravity.CENTER, true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    internal class ConfirmListener : InfoBottomSheetIccidFragment.InfoBottomSheetListener

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        CurrentUserData.selectedSubscription?.let { selectedSubscription ->
            val isESim = selectedSubscription.simType == SimType.ESIM.value
        }

        // The same phrase is first highlighted and then made a clickable link to the ICCID guide,
        // so both decorations apply to it.
        binding.subtitleView.highlightWords(Pair(getString(R.string.iccid_text_1), Pair(true, R.color.colorEmphasizedOrange)))

        val url = "https://blog.operator.example/wp-content/uploads/iccid-guide.pdf"
        binding.subtitleView.setClickableLink(getString(R.string.iccid_text_1), url)

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Runs after every edit, so the button is disabled again as soon as the text stops
                // matching; the button state depends only on the current text.
                override fun afterTextChanged(s: Editable?) {
                    val iccid =
                        s
                            .toString()
                            .trim()

                    if (isValidIccid(iccid)) {
                        binding.submitButton.isEnabled = true
                    } else {
                        binding.submitButton.isEnabled = false
                    }
                }
            },
        )

        binding.iconView.setOnClickListener { showActivationWarningDialog(it) }

        binding.submitButton.setOnClickListener { onActivateSimClick(it) }

        // Each activation result the view model emits goes to showSimActivationDialog.
        observeLiveData(presenter.getActivationResult()) { isActivated ->
            showSimActivationDialog(isActivated)
        }
    }
}
