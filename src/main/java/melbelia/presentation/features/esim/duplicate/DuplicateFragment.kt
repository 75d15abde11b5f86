/*
 * Lets the user duplicate the selected subscription's SIM or switch between SIM and eSIM.
 * onViewCreated reads the SIM type and payment type once, sets the texts, the info button and the
 * shared CurrentUserData.changeToSIM flag, and captures both booleans in the button listeners.
 * Neither button navigates directly. Each one subscribes to the activarDuplicadoCambioEsimSim
 * event, and its handler uses the delivered SimEsimConfig, or a fallback when it is null, to open
 * a form screen, show a warning, or subscribe to activarCambioYduplicado for prepaid users. The
 * choice callbacks turn that second event's boolean into the email form or a no-change screen.
 */
package melbelia.presentation.features.esim.duplicate

import app.esim.duplicate.DuplicateFragmentBase
import app.esim.duplicate.SimStatusViewModel
import app.format.navigateTo
import app.format.navigateToFragmentWithDefaults
import app.model.ProductType
import app.model.ScreenId
import app.model.SimType
import app.ui.binding.ConstraintActionBase
import app.ui.dialog.EventBus
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogDefaults
import app.ui.infosheet.InfoBottomSheetFragment
import android.os.Bundle
import android.view.Gravity
import android.view.View
import melbelia.R
import melbelia.common.extension.SimEsimConfig
import melbelia.entity.common.CurrentUserData

class DuplicateFragment :
    DuplicateFragmentBase<ConstraintActionBase, SimStatusViewModel>(
        R.layout.fragment_duplicate,
        SimStatusViewModel::class.java,
    ) {
    override fun handleBackPress(): Boolean {
        navigateToMiTarjetaSim()
        return true
    }

    override fun setupUi() {
    }

    private fun navigateToMiTarjetaSim() {
        navigateToFragmentWithDefaults(ScreenId.MI_TARJETA_SIM.id)
    }

    private fun showDuplicateConfirmDialog(view: View) {
        val content =
            requireContext()
                .run { getString(R.string.duplicate_alert_message) }
        InfoBottomSheetFragment
            .newInstance(
                title = getString(R.string.duplicate_alert_title),
                message = content,
                messages = null,
                buttonText = getString(R.string.key_accept),
                infoBottomSheetListener = ConfirmListener(),
            ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Passed to the info sheet as its listener; it declares no members, so the interface's
     * defaults apply.
     */
    internal class ConfirmListener : InfoBottomSheetFragment.InfoBottomSheetListener

    override fun onResume() {
        super.onResume()
        mainActivity.run {
            setToolbarVisible(true)
            setToolbarTitle(
                getString(R.string.duplicate_screen_title),
                Gravity.CENTER,
                true,
            )
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a selected subscription, none of the texts, flags or click listeners below are
        // set up.
        CurrentUserData.selectedSubscription?.let { subscription ->
            val isEsim = subscription.simType == SimType.ESIM.value
            val isPrepago = subscription.paymentType == ProductType.PREPAGO.value

            // Both buttons are made visible for either SIM type; only their labels change.
            binding.run {
                btnDuplicateSimEsim.visibility = View.VISIBLE
                btnChangeSimEsim.visibility = View.VISIBLE
                if (isEsim) {
                    titleText.text = getString(R.string.duplicate_esim_title)
                    messageText.text = getString(R.string.duplicate_esim_description)
                    btnDuplicateSimEsim.text = getString(R.string.duplicate_esim_action)
                    btnChangeSimEsim.text = getString(R.string.cambiar_cambiar_a_sim)

                    // changeToSIM is shared state in CurrentUserData: it is true for eSIM
                    // subscriptions and false otherwise, and it is set again each time the view is
                    // created.
                    CurrentUserData.changeToSIM = true
                    infoButtonDuplicate.visibility = View.GONE
                } else {
                    titleText.text = getString(R.string.duplicate_sim_title)
                    messageText.text = getString(R.string.duplicate_sim_description)
                    btnDuplicateSimEsim.text = getString(R.string.duplicate_sim_action)
                    btnChangeSimEsim.text = getString(R.string.cambiar_cambiar_a_esim)

                    CurrentUserData.changeToSIM = false
                    // The info button is shown only for physical SIMs that are not prepaid.
                    infoButtonDuplicate.visibility = if (isPrepago) View.GONE else View.VISIBLE
                }

                infoButtonDuplicate.setOnClickListener {
                    showDuplicateConfirmDialog(it)
                }

                // isEsim and isPrepago are captured at setup, so these listeners keep the values
                // from when the view was created.
                btnDuplicateSimEsim.setOnClickListener {
                    onDuplicateSimEsimClick(isEsim, isPrepago, it)
                }

                btnChangeSimEsim.setOnClickListener {
                    onChangeSimEsimClick(isEsim, isPrepago, it)
                }
            }
        }
    }

    private fun onChangeSimEsimClick(
        isEsim: Boolean,
        isPrepago: Boolean,
        view: View,
    ) {
        // Registers a callback instead of acting at once; handleChangeSimEsimConfig runs only when
        // activarDuplicadoCambioEsimSim delivers a config, which may be null.
        EventBus.subscribe("activarDuplicadoCambioEsimSim") { config: SimEsimConfig? ->
            handleChangeSimEsimConfig(isEsim, isPrepago, config)
        }
    }

    /**
     * Decides the change flow. With a config, eSIM with cambioEsim opens the address confirmation,
     * and a physical SIM with cambioSim opens the email confirmation or, when prepaid, waits on
     * activarCambioYduplicado; any other case shows a warning. A null config takes the same routes
     * as if the flag were set. Example: a prepaid physical SIM with cambioSim true subscribes, and
     * a true answer opens the email form.
     */
    private fun handleChangeSimEsimConfig(
        isEsim: Boolean,
        isPrepago: Boolean,
        config: SimEsimConfig?,
    ) {
        if (config != null) {
            val cambioEsim = config.cambioEsim
            val cambioEsimMessage = config.cambioEsimMessage
            val cambioSim = config.cambioSim
            val cambioSimMessage = config.cambioSimMessage

            if (isEsim && cambioEsim) {
                // Only the log level is read; nothing is logged
                LogLevel.VERBOSE
                navigateTo(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id, arguments, null, null)
            } else if (!isEsim && cambioSim) {
                LogLevel.VERBOSE
                if (isPrepago) {
                    EventBus.subscribe("activarCambioYduplicado") { isChange ->
                        onSimChangeChoice(isChange)
                    }
                } else {
                    navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
                }
            } else {
                LogLevel.VERBOSE
                alertDialogDefaults(
                    title = getString(R.string.warning_title),
                    message = if (isEsim) cambioEsimMessage else cambioSimMessage,
                    positiveButtonTitle = getString(R.string.alert_accept),
                )
            }
        } else {
            if (isEsim) {
                navigateTo(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id, arguments, null, null)
            } else if (isPrepago) {
                EventBus.subscribe("activarCambioYduplicado") { isDuplicate ->
                    onSimDuplicateChoice(isDuplicate)
                }
            } else {
                navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
            }
        }
    }

    /**
     * A true answer continues to the email confirmation with this fragment's arguments; false goes
     * to SIM_DUPLICATE_NO_CHANGE with none. onSimChangeChoice behaves the same way.
     */
    private fun onSimDuplicateChoice(isDuplicate: Boolean) {
        if (isDuplicate) {
            navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
        } else {
            navigateTo(ScreenId.SIM_DUPLICATE_NO_CHANGE.id, null, null, null)
        }
    }

    private fun onSimChangeChoice(isChange: Boolean) {
        if (isChange) {
            navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
        } else {
            navigateTo(ScreenId.SIM_DUPLICATE_NO_CHANGE.id, null, null, null)
        }
    }

    private fun onDuplicateSimEsimClick(
        isEsim: Boolean,
        isPrepago: Boolean,
        view: View,
    ) {
        EventBus.subscribe("activarDuplicadoCambioEsimSim") { config: SimEsimConfig? ->
            handleDuplicateEsimConfig(isEsim, isPrepago, config)
        }
    }

    /**
     * Decides the duplicate flow, with the address and email screens swapped compared with the
     * change flow. eSIM with duplicadoEsim opens the email confirmation or, when prepaid, waits on
     * activarCambioYduplicado; a physical SIM with duplicadoSim opens the address confirmation;
     * any other case shows a warning with duplicadoEsimMessage or duplicadoSimMessage. A null
     * config follows the same routes as an allowed duplicate. Example: an eSIM that is not
     * prepaid, with duplicadoEsim false, shows duplicadoEsimMessage.
     */
    private fun handleDuplicateEsimConfig(
        isEsim: Boolean,
        isPrepago: Boolean,
        config: SimEsimConfig?,
    ) {
        if (config != null) {
            val duplicadoEsim = config.duplicadoEsim
            val duplicadoEsimMessage = config.duplicadoEsimMessage
            val duplicadoSim = config.duplicadoSim
            val duplicadoSimMessage = config.duplicadoSimMessage
            if (isEsim && duplicadoEsim) {
                // Only the log level is read; nothing is logged
                LogLevel.VERBOSE
                if (isPrepago) {
                    EventBus.subscribe("activarCambioYduplicado") { isDuplicate ->
                        onEsimDuplicateChoice(isDuplicate)
                    }
                } else {
                    navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
                }
            } else if (!isEsim && duplicadoSim) {
                LogLevel.VERBOSE
                navigateTo(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id, arguments, null, null)
            } else {
                LogLevel.VERBOSE
                alertDialogDefaults(
                    title = getString(R.string.warning_title),
                    message = if (isEsim) duplicadoEsimMessage else duplicadoSimMessage,
                    positiveButtonTitle = getString(R.string.alert_accept),
                )
            }
        } else {
            if (isEsim) {
                if (isPrepago) {
                    EventBus.subscribe("activarCambioYduplicado") { isChange ->
                        onEsimChangeChoice(isChange)
                    }
                } else {
                    navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
                }
            } else {
                navigateTo(ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id, arguments, null, null)
            }
        }
    }

    /**
     * Both eSIM callbacks send a false answer to SIM_DUPLICATE_NO_CHANGE_ESIM instead of the
     * physical-SIM no-change screen; true opens the email confirmation with this fragment's
     * arguments.
     */
    private fun onEsimChangeChoice(isChange: Boolean) {
        if (isChange) {
            navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
        } else {
            navigateTo(ScreenId.SIM_DUPLICATE_NO_CHANGE_ESIM.id, null, null, null)
        }
    }

    private fun onEsimDuplicateChoice(isDuplicate: Boolean) {
        if (isDuplicate) {
            navigateTo(ScreenId.SIM_DUPLICATE_FORM_EMAIL_COMFIRM.id, arguments, null, null)
        } else {
            navigateTo(ScreenId.SIM_DUPLICATE_NO_CHANGE_ESIM.id, null, null, null)
        }
    }
}
