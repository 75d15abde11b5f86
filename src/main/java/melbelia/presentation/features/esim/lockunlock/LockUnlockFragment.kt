/*
 * Lets the user block or unblock the SIM of the selected subscription. setupUi reads
 * CurrentUserData.selectedSubscription, picks texts and the button action from its state, and
 * observes the ViewModel's block and unblock results. The button opens a confirmation dialog.
 * Confirming sends a BlockUnblockRequest with the subscription msisdn, and cancelling returns to
 * the SIM card screen. A true result shows a non-cancelable success dialog, records a "yes"
 * analytics event and leads home. Errors from the two SIM endpoints record "no" and return to the
 * SIM card screen before the base error handling runs.
 */
package melbelia.presentation.features.esim.lockunlock

import melbelia.R

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.model.ScreenId
import app.model.SimType
import valnevel.BaseSimFragment
import app.valnevel.ValneVelViewModel
import app.ui.binding.SimpleActionBinding
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import melbelia.data.ws.api.simyoapi.model.BlockUnblockRequest
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.error.AppErrorInfo
import analytics.AnalyticsTracker
import app.format.navigateToFragmentWithDefaults

class LockUnlockFragment :
    BaseSimFragment<SimpleActionBinding, ValneVelViewModel>(
        R.layout.simple_action_v2,
        ValneVelViewModel::class.java
    ) {

    // -------------------------------------------------------------------------
    // State binding — loads initial UI content based on subscription state
    // and observes ViewModel results
    // -------------------------------------------------------------------------

    override fun setupUi() {
        // With no selected subscription, no text or click listener is set, but the result
        // observers below are still registered.
        CurrentUserData.selectedSubscription?.let { subscription ->
            val simIsEsim = subscription.simType ==  SimType.ESIM.code
            val state = subscription.state

            // States are matched as exact strings. Any state other than these two leaves the
            // title, subtitle and button as the layout defines them, with no action attached.
            when(state){
                "ACTIVE" -> {
                    binding.titleView.text =
                        getString(R.string.sim_block_esim_title)
                    binding.subtitleView.text =
                        getString(R.string.sim_block_esim_body)
                    binding.actionButton.text =
                        getString(if (simIsEsim) R.string.sim_block_esim_button else R.string.sim_block_sim_button)

                    binding.actionButton.setOnClickListener {
                        confirmBlock(it)
                    }
                }
                "DEACTIVATED_TEMPORARILY" -> {
                    binding.titleView.text =
                        getString(R.string.sim_block_esim_title)
                    binding.subtitleView.text =
                        getString(R.string.sim_unblock_esim_body)
                    binding.actionButton.text =
                        getString(if (simIsEsim) R.string.sim_unblock_esim_button else R.string.sim_unblock_sim_button)

                    binding.actionButton.setOnClickListener {
                        confirmUnblock(it)
                    }
                }
            }
        }

        // Results are cast to Boolean. The dialog functions act only on true, so a false result
        // shows nothing here.
        observeLiveData(viewModel.blockResult) { showBlockDialog(it as Boolean) }
        observeLiveData(viewModel.unblockResult) { showUnblockDialog(it as Boolean) }
    }

    /**
     * The dialog cannot be dismissed without its button, so after a successful block the user
     * always leaves through goHomeAfterBlock. The analytics event is sent as soon as the dialog
     * appears, not when the button is tapped.
     */
    private fun showBlockDialog(isSuccessful: Boolean) {
        if(isSuccessful){
            alertDialogConfirmDefaults(
                title = getString(R.string.sim_los_blocked_title),
                subtitle = getString(R.string.sim_los_blocked_body),
                message = getString(R.string.sim_block_ok_button),
                icon = R.drawable.ic_dialog_success,
                iconTint = ContextCompat.getColor(
                    binding.root.context,
                    R.color.ecl_p_color_text03
                ),
                cancelable = false,
                positiveButtonTitle = getString(R.string.sim_block_done_button),
                positiveButtonAction = { goHomeAfterBlock() }
            )
            AnalyticsTracker.sendValneVelRequestEvent(
                isOK = "yes",
                activity = requireActivity() as MainActivity
            )
        }

    }

    /**
     * Sends the user to the home screen rather than back to the SIM card screen once the block
     * succeeded.
     */
    private fun goHomeAfterBlock() {
        navigateToFragmentWithDefaults(ScreenId.INICIO.id)
    }

    /**
     * Mirrors showBlockDialog for unblocking, with its own texts and its own unblock analytics
     * event.
     */
    private fun showUnblockDialog(isSuccessful: Boolean) {
        if(isSuccessful){
            alertDialogConfirmDefaults(
                title = getString(R.string.sim_unblocked_title),
                subtitle = getString(R.string.sim_unblocked_body),
                message = getString(R.string.sim_unblocked_ok_message),
                icon = R.drawable.ic_dialog_success,
                iconTint = ContextCompat.getColor(
                    binding.root.context,
                    R.color.ecl_p_color_text03
                ),
                cancelable = false,
                positiveButtonTitle = getString(R.string.sim_block_done_button),
                positiveButtonAction = { goHomeAfterUnblock() }
            )


            AnalyticsTracker.sendSimUnblockRequestEvent(
                isOK = "yes",
                activity = requireActivity() as MainActivity
            )
        }

    }

    private fun goHomeAfterUnblock() {
        navigateToFragmentWithDefaults(ScreenId.INICIO.id)
    }

    /**
     * The confirmation can be dismissed by tapping outside it, which only closes the dialog. The
     * cancel button, by contrast, navigates away to the SIM card screen.
     */
    private fun confirmBlock(view: View) {

        alertDialogDefaults(
            title = getString(R.string.sim_block_are_you_sure),
            subtitle = getString(R.string.sim_block_are_you_sure_body),
            positiveButtonTitle = getString(R.string.sim_block_block_button),
            cancelable = true,
            positiveButtonAction = { blockSim() },
            negativeButtonTitle = getString(R.string.sim_block_cancel_button),
            negativeButtonAction = { cancelBlock() }
        )
    }

    /**
     * Reads the subscription again at confirmation time. If it is null by then, no request is sent
     * and the user gets no feedback.
     */
    private fun blockSim() {
        val subscription = CurrentUserData.selectedSubscription

        if (subscription != null) {
            viewModel.blockSim(
                BlockUnblockRequest(subscription.msisdn)
            )
        }
    }

    private fun cancelBlock() {
        navigateToFragmentWithDefaults(ScreenId.MI_TARJETA_SIM.id)
    }

    /**
     * Same confirmation flow as confirmBlock, but with the unblock subtitle and button, leading to
     * unblockSim.
     */
    private fun confirmUnblock(view: View) {

        alertDialogDefaults(
            title = getString(R.string.sim_block_are_you_sure),
            subtitle = getString(R.string.sim_block_are_you_sure_unblock),
            positiveButtonTitle = getString(R.string.sim_unblock_unblock_button),
            cancelable = true,
            positiveButtonAction = { unblockSim() },
            negativeButtonTitle = getString(R.string.sim_block_cancel_button),
            negativeButtonAction = { cancelUnblock() }
        )
    }

    /**
     * Same null guard as blockSim, sending the msisdn to the unblock call instead.
     */
    private fun unblockSim() {
        val subscription = CurrentUserData.selectedSubscription

        if (subscription != null) {
            viewModel.unblockSim(
                BlockUnblockRequest(subscription.msisdn)
            )
        }
    }

    private fun cancelUnblock() {
        navigateToFragmentWithDefaults(ScreenId.MI_TARJETA_SIM.id)
    }

    // -------------------------------------------------------------------------
    // Error handling — SIM-specific endpoints
    // -------------------------------------------------------------------------

    override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
        // Only the two SIM endpoints get extra handling here. Any other endpoint goes straight to
        // the base handler.
        when (appErrorInfo.endpoint) {

            "SIM_BLOCK_SIM" -> {
                AnalyticsTracker.sendValneVelRequestEvent(
                    isOK = "no",
                    activity = requireActivity() as MainActivity
                )
                navigateToFragmentWithDefaults(
                    ScreenId.MI_TARJETA_SIM.id
                )
            }

            "SIM_UNBLOCK_SIM" -> {
                AnalyticsTracker.sendSimUnblockRequestEvent(
                    isOK = "no",
                    activity = requireActivity() as MainActivity
                )
                navigateToFragmentWithDefaults(
                    ScreenId.MI_TARJETA_SIM.id
                )
            }
        }
        // Always passes false for shouldClose, whatever value the caller gave.
        super.showError(appErrorInfo, false)
    }

    // -------------------------------------------------------------------------
    // Navigation
    // -------------------------------------------------------------------------

    override fun onResume() {
        super.onResume()
        // Reapplies the toolbar state on every resume, including after the confirmation and result
        // dialogs close.
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.dashboard_esim_sim_card), Gravity.CENTER, true)
            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    /**
     * Returns true so the back press counts as handled after going to the SIM card screen.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.MI_TARJETA_SIM.id)
        return true
    }
}
