package melbelia.presentation.features.managements.cancelportability

import melbelia.R

import analytics.AnalyticsTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.PortabilityFragmentBinding
import melbelia.entity.PortabilityCancellation
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.di.BaseAppFragment
import oblatro.cancellation.OblatroCancellationFragment

/**
 * Cancel portability fragment.
 *
 * @constructor Create empty Cancel portability fragment
 */
class PortabilityFragment :
    BaseAppFragment<PortabilityFragmentBinding, PortabilityViewModel>(
        R.layout.portability_fragment,
        PortabilityViewModel::class.java
    ) {

    /**
     * On Button Two click
     * Requests the customer id needed to start the cancellation
     */
    private fun onButtonTwoClick(view: View) {
        viewModel.loadCustomerId()
    }

    /**
     * Current MSISDN that may be cancelled
     * (currently only one, the currently selected subscription)
     */
    private var currentCancelableMsisdn: String? = null

    /**
     * On Button One Click Listener
     * Shows the Confirmation Dialog for cancelling the MSISDN portability
     * @param view
     */
    private fun onButtonOneClick(view: View) {
        // Null unless the last action was Cancelable, so clicks in any other state open no dialog.
        currentCancelableMsisdn?.let { showConfirmDialog(it) }
    }

    /**
     * On Customer Id Loaded/Obtained
     * Call Oblatro Cancel starter
     * @param customerId
     */
    private fun onCustomerIdLoaded(customerId: String?) {
        // The view model posts to customerIdEvents only when the id is non-null and non-empty, so
        // this assertion relies on that check.
        startCancellation(customerId!!)
    }

    /**
     * On Action Received
     *
     * @param action
     */
    private fun onActionReceived(action: PortabilityAction) {
        when (action) {
            is PortabilityAction.Cancelable -> showCancelable(action.msisdn)
            is PortabilityAction.CancellationInProgress -> showInProgress()
            is PortabilityAction.NotApplicable -> showNotCancelable()
            is PortabilityAction.Unavailable -> showUnavailable()
        }
    }

    /**
     * On Cancellation Received
     *
     * @param cancellation
     */
    private fun onCancellationReceived(cancellation: PortabilityCancellation) {
        // The returned cancellation is not read, so every result shows the same dialog. The card
        // update comes from the action event that follows.
        showCancellationResult()
    }

    /**
     * Start cancellation
     *
     * @param customerId
     */
    private fun startCancellation(customerId: String) {
        // Returns without opening the cancellation dialog when no subscription is selected or its
        // id is empty; the customer id just loaded is then dropped.
        val selectedSubscription = CurrentUserData.selectedSubscription ?: return
        val subscriptionId = selectedSubscription.id
        if (subscriptionId.isEmpty()) return
        // The signature is computed from this same customer id, so both values passed below must
        // come from one id.
        val signature = viewModel.getSignature(customerId)
        OblatroCancellationFragment().apply {
            this.subscriptionId = subscriptionId
            this.customerId = customerId
            this.signature = signature
        }.show(parentFragmentManager, "OblatroCancellationFragment")
    }

    /**
     * Show confirmation dialog
     *
     * @param msisdn
     */
    private fun showConfirmDialog(msisdn: String) {
        // Only the positive button, labelled with R.string.cancel, calls cancelPortability; the
        // action and negative buttons have empty handlers.
        alertDialogConfirmDefaults(
            title = requireContext().getString(R.string.portability_confirm_dialog_title),
            subtitle = requireContext().getString(
                R.string.portability_confirm_dialog_message,
                msisdn
            ),
            message = requireContext().getString(R.string.portability_confirm_dialog_action),
            icon = R.drawable.ic_warning,
            iconTint = ContextCompat.getColor(binding.root.context, R.color.orange),
            cancelable = false,
            cancelableAction = {},
            positiveButtonTitle = getString(R.string.cancel),
            positiveButtonAction = {
                viewModel.cancelPortability(msisdn)
            },
            negativeButtonTitle = getString(R.string.cancel_negative),
            negativeButtonAction = {}
        )
    }

    /**
     * Show Cancelable
     * Shows the UI enabled to cancel a portability
     * @param msisdn
     */
    private fun showCancelable(msisdn: String) {
        // Kept so the confirmation dialog cancels the MSISDN of the latest Cancelable action.
        currentCancelableMsisdn = msisdn
        binding.ctPortabilityDown.isVisible = true
        binding.cardTitle.text = getString(R.string.managements_flow_delete_msisdn)
        binding.cardTitle.contentDescription = getString(R.string.managements_flow_delete_msisdn)
        binding.cardText.text = getString(R.string.portability_cancel_card_text)
        binding.cardText.contentDescription = getString(R.string.portability_cancel_card_text)

        binding.btnCancelMobilePortability.isVisible = true
        binding.btnCancelMobilePortability.isEnabled = true
        binding.btnCancelMobilePortability.text = getString(R.string.internet_landing_button)
        binding.btnCancelMobilePortability.contentDescription = getString(R.string.internet_landing_button)
    }

    /**
     * Show in progress
     * Shows the UI for a line whose portability cancellation is in progress
     *
     * The card only shows its title and text, the button is hidden
     */
    private fun showInProgress() {
        // Cleared so a later click cannot confirm a cancellation for a line already being
        // cancelled.
        currentCancelableMsisdn = null
        binding.ctPortabilityDown.isVisible = true
        binding.cardTitle.text = getString(R.string.managements_flow_delete_msisdn)
        binding.cardTitle.contentDescription = getString(R.string.managements_flow_delete_msisdn)
        binding.cardText.text = getString(R.string.portability_in_progress_card_text)
        binding.cardText.contentDescription = getString(R.string.portability_in_progress_card_text)

        binding.btnCancelMobilePortability.isVisible = false
        binding.btnCancelMobilePortability.isEnabled = false
        binding.btnCancelMobilePortability.text = getString(R.string.internet_landing_button)
        binding.btnCancelMobilePortability.contentDescription = getString(R.string.internet_landing_button)
    }

    /**
     * Show cancellation result
     * Shows a dialog saying that the cancellation was received
     */
    private fun showCancellationResult() {
        alertDialogDefaults(
            title = requireContext().getString(R.string.portability_result_dialog_title),
            subtitle = requireContext().getString(R.string.portability_result_dialog_message),
            message = requireContext().getString(R.string.portability_result_dialog_action),
            icon = R.drawable.ic_done,
            iconTint = ContextCompat.getColor(binding.root.context, R.color.cool_gray),
            cancelable = false,
            positiveButtonTitle = getString(R.string.cancel),
            positiveButtonAction = {}
        )
    }

    /**
     * Show not cancelable
     * Shows the UI for a subscription where portability cancellation does not apply
     * (internet subscriptions)
     */
    private fun showNotCancelable() {
        // Cleared as in the other states that are not Cancelable.
        currentCancelableMsisdn = null
        binding.ctPortabilityDown.isVisible = true
        binding.cardTitle.text = getString(R.string.managements_flow_delete_msisdn)
        binding.cardTitle.contentDescription = getString(R.string.managements_flow_delete_msisdn)
        binding.cardText.text = getString(R.string.portability_not_cancelable)
        binding.cardText.contentDescription = getString(R.string.portability_not_cancelable)

        // Hidden but left enabled; a click could not open the dialog anyway because
        // currentCancelableMsisdn is null.
        binding.btnCancelMobilePortability.isVisible = false
        binding.btnCancelMobilePortability.isEnabled = true
    }

    /**
     * Show unavailable
     * Shows the UI when there is no cancellable portability for the selected line
     */
    private fun showUnavailable() {
        // Cleared so no stale MSISDN survives a switch to a line without a cancellable
        // portability.
        currentCancelableMsisdn = null
        binding.ctPortabilityDown.isVisible = true
        binding.cardTitle.text = getString(R.string.managements_flow_delete_msisdn)
        binding.cardTitle.contentDescription = getString(R.string.managements_flow_delete_msisdn)
        binding.cardText.text = getString(R.string.portability_unavailable)
        binding.cardText.contentDescription = getString(R.string.portability_unavailable)

        binding.btnCancelMobilePortability.isVisible = false
        binding.btnCancelMobilePortability.isEnabled = true
    }

    /**
     * On resume
     *
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/delete-melbelia", mainActivity)

        mainActivity?.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
        }

        // Reloaded on every resume, so the card is rebuilt from freshly loaded portabilities each
        // time the screen comes back.
        viewModel.loadPortabilities()
    }

    /**
     * Setup listeners
     *
     */
    override fun setupUi() {
        // Starts the flow: loadCustomerId, then onCustomerIdLoaded, then startCancellation opens
        // the cancellation dialog.
        binding.buttonTwo.setOnClickListener {
            onButtonTwoClick(it)
        }

        binding.btnCancelMobilePortability.setOnClickListener {
            onButtonOneClick(it)
        }

        observeLiveData(viewModel.customerIdEvents) {
            onCustomerIdLoaded(it)
        }

        // actionEvents is a plain MutableLiveData that keeps its last value, so a new observer
        // receives the current action and rebuilds the card.
        observeLiveData(viewModel.actionEvents) {
            onActionReceived(it)
        }

        observeLiveData(viewModel.cancellationEvents) {
            onCancellationReceived(it)
        }
    }

    /**
     * On Subscription Reset
     *
     * @param newSubscription
     */
    override fun resetSubscription(newSubscription: Subscription) {
        // resetContents reloads the portabilities, so the card switches to the state of the newly
        // selected line.
        viewModel.resetContents(newSubscription)
    }
}
