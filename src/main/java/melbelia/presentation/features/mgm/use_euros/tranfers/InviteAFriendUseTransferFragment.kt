/*
 * Shows a form for turning the user's euros into a bank transfer. The allowed amount range and the
 * bank account shown in the confirmation come from the fragment arguments. A valid amount opens a
 * confirmation dialog, and confirming calls viewModel.transferPoints. A success state collected
 * from viewModel.transfer then shows a dialog that leads back to the euro-usage screen. Cancelling
 * the confirmation also leaves to that screen.
 */
package melbelia.presentation.features.mgm.use_euros.tranfers

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.FragmentReferFriendMgmUse2Binding
import app.ui.dialog.alertDialogButtonInvertedDefaults
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.collectFlowWhenStarted
import extensions.formatTrimmed
import extensions.getAmountFormatedToFloat
import app.ui.dialog.hideKeyboard
import app.mgm.MgmViewModel
import app.mgm.injection.MgmUiState
import app.di.BaseAppFragment
import mgmtransfer.bindValidation
import app.model.ScreenId
import melbelia.R
import app.format.navigateToFragmentWithDefaults

class InviteAFriendUseTransferFragment : BaseAppFragment<FragmentReferFriendMgmUse2Binding, MgmViewModel>(
    layoutId = R.layout.fragment_refer_friend_mgm_use_2,
    viewModelClass = MgmViewModel::class.java
) {

    /**
     * Navigates to the euro-usage screen instead of leaving the back press to the default
     * handling, and returns true.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0f, "0" and "", so with no bundle the range is 0 to 0.
        val totalAvailable = arguments?.getFloat(ARGS_TOTAL_AVAILABLE_EUROS_PIGGYBANK) ?: 0f
        val limit = arguments?.getString(ARGS_EUROS_LIMIT) ?: "0"
        val bankAccount = arguments?.getString(ARGS_BANK_ACCOUNT) ?: ""
        // The button starts disabled and is handed to bindValidation together with the amount
        // field and its input layout.
        binding.buttonRequestTransferImport.isEnabled = false
        bindValidation(
            binding.edittextAmountMgmTransfer,
            binding.textinputAmountMgmTransfer,
            binding.buttonRequestTransferImport
        )
        binding.buttonRequestTransferImport.setOnClickListener { onRequestTransferClick(limit, totalAvailable, bankAccount, it) }
        collectFlowWhenStarted(viewModel.transfer, ::onStateChanged)
    }

    /**
     * Acts only on UpdateSuccessState and ignores every other state.
     */
    private fun onStateChanged(state: MgmUiState) = when (state) {
        is MgmUiState.UpdateSuccessState<*> -> {
            // The dialog cannot be cancelled, so the user leaves only through its button, which
            // opens the euro-usage screen.
            alertDialogConfirmDefaults(
                this,
                title = getString(R.string.transfer_success_title),
                subtitle = getString(R.string.transfer_success_desc),
                message = getString(R.string.transfer_success_cta),
                icon = R.drawable.ic_euro_turquoise,
                iconTint = ContextCompat.getColor(binding.root.context, R.color.subtext_turquoise),
                cancelable = false,
                positiveButtonTitle = getString(R.string.back_button),
                positiveButtonAction = { openEuroUsage() }
            )
            // Runs right after the success dialog is shown, for each success state collected.
            viewModel.resetTransfer()
        }

        else -> Unit
    }

    private fun openEuroUsage() {
        navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id)
    }

    /**
     * limit is the minimum and maxLimit the available total, and both ends are inclusive; limit
     * must parse as a float or toFloat throws. With limit "10" and maxLimit 25f, an amount of 15
     * opens the confirmation, while 5, 30 or unparsable input shows the error on the input layout.
     */
    private fun onRequestTransferClick(limit: String, maxLimit: Float, bankAccount: String, view: View?) {
        hideKeyboard()
        val inputEdit = binding.edittextAmountMgmTransfer

        getAmountFormatedToFloat(inputEdit)?.let {
            if (it >= limit.toFloat() && it <= maxLimit) {
                binding.textinputAmountMgmTransfer.error = null
                // The field is cleared before the dialog appears, so it is empty whether the user
                // confirms or cancels.
                binding.edittextAmountMgmTransfer.setText("")
                alertDialogButtonInvertedDefaults(
                    this,
                    title = getString(R.string.mgm_transfer_dialog_warning_title),
                    subtitle = null,
                    message = getString(
                        R.string.mgm_transfer_dialog_warning,
                        formatTrimmed(it),
                        bankAccount
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.mgm_transfer_dialog_warning_confirm),
                    negativeButtonTitle = getString(R.string.cancel_button),
                    positiveButtonAction = { requestTransfer(it) },
                    negativeButtonAction = { navigateToEurosOnCancel() })
            } else if (it < limit.toFloat()) {
                binding.textinputAmountMgmTransfer.error = getString(R.string.mgm_transfer_dialog_error)
            } else {
                binding.textinputAmountMgmTransfer.error = getString(R.string.mgm_transfer_dialog_error)
            }
        } ?: run {
            binding.textinputAmountMgmTransfer.error = getString(R.string.mgm_transfer_dialog_error)
        }
    }

    /**
     * Passes the checked amount to the view model, which starts the transfer whose result arrives
     * through viewModel.transfer.
     */
    private fun requestTransfer(amount: Float) {
        viewModel.transferPoints(amount)
    }

    private fun navigateToEurosOnCancel() {
        navigateToFragmentWithDefaults(ScreenId.USAR_MIS_EUROS.id)
    }

    /**
     * The toolbar is set up again on every resume: it is visible with a centred title and a back
     * button, and the drawer and product selector are hidden.
     */
    override fun onResume() {
        super.onResume()

        mainActivity.let {
            it.setToolbarVisible(true)
            it.setToolbarTitle(it.getString(R.string.mgm_tranfer_to_euros_title), Gravity.CENTER, true)
            it.setBackButtonVisible(true)
            it.setMenuDrawerVisible(false)
            it.setProductSelectorVisible(false)
        }
    }

    override fun setupUi() {
    }

    companion object {
        /**
         * These are the argument keys read in onViewCreated: the total is stored as a Float, and
         * the limit and the account are stored as Strings.
         */
        const val ARGS_TOTAL_AVAILABLE_EUROS_PIGGYBANK = "ARGS_TOTAL_AVAILABLE_EUROS_PIGGYBANK"
        const val ARGS_EUROS_LIMIT = "ARGS_EUROS_LIMIT"
        const val ARGS_BANK_ACCOUNT = "ARGS_BANK_ACCOUNT"
    }
}
