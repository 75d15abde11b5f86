/*
 * Shows and edits the payment data of the selected subscription: a bank account number (IBAN) that
 * is typed or pasted into a self-formatting field, and a saved card that can be added, changed or
 * removed through a payment web dialog. The presenter holds the data and the state. The fragment
 * observes its payment info, edit mode and validity live data and its two triggers, and passes
 * user actions back to it. refreshView lays the screen out for the subscription's product type and
 * rewires the listeners; it runs at setup and after each subscription reset. onResume reloads the
 * payment info every time, and the result refills the fields through showPaymentInfo.
 */
package melbelia.presentation.features.personalArea.paymentData

import melbelia.R

import com.google.gson.Gson

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import analytics.AnalyticsTracker
import base.PinDialogAddressFragment
import base.PresenterFragment
import androidx.core.content.ContextCompat
import app.ui.binding.FormBinding4
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.infosheet.InfoBottomSheetFragment
import app.ui.infosheet.InfoBottomSheetImageFragment
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.PspTitle
import app.format.navigateToFragmentWithDefaults
import melbelia.entity.PaymentInfo
import melbelia.entity.PspNativeData
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.presentation.hilt.WebviewPspDialog

/**
 * Builds on PresenterFragment with this layout and presenter class; binding and getPresenter come
 * from that base.
 */
class PaymentDataFragment : PresenterFragment<FormBinding4, PinDialogAddressFragment>(
    R.layout.fragment_melbelia_payment_data,
    PinDialogAddressFragment::class.java
) {
    /**
     * True only while afterTextChanged writes its formatted text back, so that the nested callback
     * caused by that write returns at once instead of formatting and validating again.
     */
    private var suppressTextWatcher = false
    /**
     * Set on entering edit mode, just before the field is cleared; the next watcher event that
     * needs no reformatting consumes it and skips validation, so the empty-field error is not
     * shown straight away.
     */
    private var manualEntry = false
    /**
     * Kept so refreshView can remove the previous watcher before adding a new one; otherwise every
     * refresh would stack another watcher on the same field.
     */
    private var ibanWatcher: TextWatcher? = null

    /**
     * The view is laid out before the observers are attached, so values they deliver arrive on a
     * configured screen.
     */
    override fun setupUi() {
        refreshView()
        observeTrigger(getPresenter().subscriptionResetTrigger) { onSubscriptionReset() }
        observeLiveData(getPresenter().paymentInfoLiveData) { showPaymentInfo(it) }
        observeLiveData(getPresenter().editModeLiveData) { onEditModeChanged(it) }
        observeLiveData(getPresenter().validityLiveData) { onValidityChanged(it) }
        observeTrigger(getPresenter().resetDoneTrigger) { onResetDone() }
    }

    /**
     * Each time the screen returns it sets up the activity chrome and then asks for fresh payment
     * info, which reaches the UI through paymentInfoLiveData.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/brandapp/privatearea/customer/payment-data", mainActivity)
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
        getPresenter().loadPaymentInfo()
    }

    /**
     * Resets the presenter to CurrentUserData's selected subscription, redraws the layout and then
     * shows the payment info dialog.
     */
    private fun onSubscriptionReset() {
        getPresenter().resetContents(CurrentUserData.selectedSubscription)
        refreshView()
        showInfoDialog()
    }

    /**
     * While editing, the save button stays disabled with its disabled label until a validity
     * result enables it. The field is cleared, enabled and focused, and the paste icon is shown.
     * Leaving edit mode restores the label, locks the field and hides the icon.
     */
    private fun onEditModeChanged(editing: Boolean) {
        if (editing) {
            manualEntry = true

            binding.secondaryButton.apply {
                text = getString(R.string.payment_data_btn_save_iban_disabled)
                isEnabled = false
            }
            // This setText fires the watcher; manualEntry, set just above, makes that event skip
            // validation.
            binding.passwordInput.setText("")
            binding.inputLayout.apply {
                isEnabled = true
                requestFocus()
            }
            binding.closeImage.visibility = View.VISIBLE
            setIbanError(null)
        } else {
            manualEntry = false

            binding.secondaryButton.apply {
                text = getString(R.string.payment_data_btn_save_iban)
                isEnabled = true
            }
            setIbanError(null)
            binding.inputLayout.isEnabled = false
            binding.closeImage.visibility = View.GONE
        }
    }

    /**
     * A validity result only matters in edit mode. For example, false shows the not-valid message
     * and disables save. Outside edit mode the error is cleared and save stays enabled whatever
     * the result.
     */
    private fun onValidityChanged(isValid: Boolean) {
        val editMode = getPresenter().editModeLiveData.value == true

        if (editMode) {
            setIbanError(if (!isValid) getString(R.string.payment_data_error_iban_not_valid) else null)
            binding.secondaryButton.isEnabled = isValid
        } else {
            setIbanError(null)
            binding.secondaryButton.isEnabled = true
        }
    }

    /**
     * Outside edit mode any text is accepted. In edit mode an empty field gets a local empty error
     * without calling the presenter. Non-empty text is validated by the presenter, and its answer
     * returns through validityLiveData to onValidityChanged.
     */
    private fun onIbanChanged(iban: String) {
        if (getPresenter().editModeLiveData.value != true) {
            setIbanError(null)
            binding.secondaryButton.isEnabled = true
            return
        }

        if (iban.isEmpty()) {
            setIbanError(getString(R.string.payment_data_error_iban_empty))
            binding.secondaryButton.isEnabled = false
            return
        }

        getPresenter().validateIban(iban)
    }

    /**
     * Same reset as onSubscriptionReset, but it ends with a success toast instead of the info
     * dialog.
     */
    private fun onResetDone() {
        getPresenter().resetContents(CurrentUserData.selectedSubscription)
        refreshView()
        (activity as MainActivity).showTopToast(getString(R.string.payment_data_toast_reset_success))
    }

    /**
     * Requires a selected subscription. PREPAGO shows the first and second layouts and hides the
     * IBAN section, the save button and both icons. Any other type shows the IBAN section with its
     * save button and info icon, and hides the card layouts.
     */
    private fun refreshView() {
        if (CurrentUserData.selectedSubscription!!.productType.equals(ProductType.PREPAGO)) {
            binding.thirdLayout.visibility = View.GONE
            binding.firstLayout.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.GONE
            binding.secondLayout.visibility = View.VISIBLE
            binding.closeImage.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.titleText.text = getString(R.string.payment_data_text_title_prepaid)
        } else {
            binding.thirdLayout.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            binding.closeImage.visibility = View.GONE
            binding.iconImage.visibility = View.VISIBLE
            binding.firstLayout.visibility = View.GONE
            binding.secondLayout.visibility = View.GONE
            binding.titleText.text = getString(R.string.payment_data_text_title)
        }

        // The label depends on the payment info already held; showPaymentInfo sets it again when
        // new info arrives.
        if (getPresenter().paymentInfoLiveData.value?.creditCard?.accountNumber == null) {
            binding.primaryButton.setText(R.string.payment_add_card_button)
        } else {
            binding.primaryButton.setText(R.string.payment_data_btn_modify)
        }
        binding.secondaryButton.setOnClickListener { view -> this@PaymentDataFragment.onSaveClicked(view) }
        binding.iconImage.setOnClickListener { view -> this@PaymentDataFragment.onInfoClicked(view) }
        binding.closeImage.setOnClickListener { view -> this@PaymentDataFragment.onPasteClicked(view) }
        // Detaches the watcher from an earlier refreshView so that only one is active.
        ibanWatcher?.let { binding.passwordInput.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            // The echo caused by writing back formatted text returns early via
            // suppressTextWatcher, so the raw == formatted branch only sees text that needs no
            // reformatting.
            override fun afterTextChanged(s: Editable?) {
                // Ignore the change caused by writing the formatted text back
                if (suppressTextWatcher) return
                // A null Editable is treated as empty text.
                val raw = s?.toString() ?: ""
                val formatted = getPresenter().formatIbanText(raw)

                if (raw == formatted) {
                    // The field cleared on entering edit mode is not validated
                    if (manualEntry) {
                        manualEntry = false
                    } else {
                        onIbanChanged(formatted)
                    }
                } else {
                    // The flag is raised around the write so the nested callback is ignored. The
                    // cursor is moved to the end because setText resets its position. Validation
                    // then runs once, on the formatted value.
                    suppressTextWatcher = true
                    binding.passwordInput.setText(formatted)
                    binding.passwordInput.setSelection(formatted.length)
                    suppressTextWatcher = false
                    onIbanChanged(formatted)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        ibanWatcher = watcher
        binding.passwordInput.addTextChangedListener(watcher)

        binding.primaryButton.setOnClickListener { view -> this@PaymentDataFragment.onAddCardClicked(view) }
        binding.tertiaryButton.setOnClickListener { view -> this@PaymentDataFragment.onRemoveCardClicked(view) }
    }

    /**
     * Writing the bank account into the field fires the watcher; outside edit mode that only
     * clears the error. With a card, the card layout and remove button are shown with the modify
     * label; without one, the field shows the pay-with-card text and the add label. This overrides
     * the firstLayout visibility chosen in refreshView.
     */
    private fun showPaymentInfo(paymentInfo: PaymentInfo) {
        binding.apply {
            passwordInput.setText(paymentInfo.bankAccount?.accountNumber ?: "")
            emailInput.setText(paymentInfo.creditCard?.accountNumber ?: getString(R.string.payment_data_pay_with_card))
            if (paymentInfo.creditCard?.accountNumber != null) {
                firstLayout.visibility = View.VISIBLE
                tertiaryButton.visibility = View.VISIBLE
                primaryButton.setText(getString(R.string.payment_data_btn_modify))
            } else {
                firstLayout.visibility = View.GONE
                tertiaryButton.visibility = View.GONE
                primaryButton.setText(getString(R.string.payment_data_btn_add))
            }
        }
    }

    /**
     * Sends the field's text as shown, including any formatting the watcher added.
     */
    private fun onSaveClicked(view: View) {
        getPresenter().saveIban(binding.passwordInput.text.toString())
    }

    /**
     * Opens the info bottom sheet, tagged with InfoBottomSheetFragment.TAG, with ConfirmListener
     * as its listener.
     */
    private fun onInfoClicked(view: View) {
        InfoBottomSheetImageFragment.newInstance(
            getString(R.string.payment_info_sheet_title),
            requireContext().getString(R.string.payment_info_sheet_desc),
            requireContext().getString(R.string.payment_info_sheet_desc_sub_title),
            null,
            getString(R.string.btn_close_melbelia),
            ConfirmListener()
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Has no body, so it adds no handling of its own for the sheet's events.
     */
    private class ConfirmListener : InfoBottomSheetImageFragment.InfoBottomSheetListener {
    }

    /**
     * Uses the first clipboard item's text, if any, with spaces removed and then trimmed; for
     * example " AB12 34 " becomes "AB1234". The setText fires the watcher, which may reformat the
     * text. The explicit validateIban then runs on whatever text the field ends up holding, if it
     * is non-empty.
     */
    private fun onPasteClicked(view: View) {
        val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.let { text ->
            val cleanText = text.replace(" ", "").trim()
            binding.passwordInput.setText(cleanText)
            binding.passwordInput.setSelection(binding.passwordInput.text?.length ?: 0)
            val iban = binding.passwordInput.text?.toString() ?: ""
            if (iban.isNotEmpty()) {
                getPresenter().validateIban(iban)
            }
        }
    }


    /**
     * Passes the existing card's token, or an empty string when there is none, with the amount
     * "0".
     */
    private fun onAddCardClicked(view: View) {
        val cardToken = getPresenter().paymentInfoLiveData.value?.creditCard?.cardToken ?: ""
        openPaymentWebView("0", cardToken)
    }

    /**
     * Fixed flags configure the payment data to only save a card, not to charge or keep one
     * through a payment. The dialog receives the secure payment URL, the data object and the
     * save-card title id through its arguments bundle.
     */
    private fun openPaymentWebView(amount: String, linkTokenCard: String) {
        val dialogFragment = WebviewPspDialog()
        val paymentInfo = PspNativeData(
            flowId = "RECHARGES",
            cuantity = amount,
            restCuantity = "",
            cardToken = linkTokenCard,
            isOnlySaveCard = "true",
            isSaveCard = "false",
            wantSaveCard = "false",
            screenId = CurrentUserData.subMenuOptionId!!.id,
            orderId = ""
        )


        val json = Gson().toJson(paymentInfo)

        val logLevel = LogLevel.VERBOSE

        val bundle = Bundle().apply {
            putString(PaymentConstants.argUrlWebview, PaymentConstants.securePaymentUrl)
            putSerializable(PaymentConstants.paymentInfoPsp, paymentInfo)
            putSerializable(PaymentConstants.argTitlePsp, PspTitle.GUARDAR_TARJETA.id)
        }

        dialogFragment.arguments = bundle
        dialogFragment.show(parentFragmentManager, "WebViewDialogFragment")
    }

    /**
     * Back always goes to the INICIO screen; returning true marks the press as handled.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        return true
    }

    /**
     * Does nothing without a card token; with one, the card's account number must also be present.
     */
    private fun onRemoveCardClicked(view: View) {
        val linkTokenCard = getPresenter().paymentInfoLiveData.value?.creditCard?.cardToken
        linkTokenCard?.let { _ ->
            val accountNumber: String? = getPresenter().paymentInfoLiveData.value?.creditCard?.accountNumber
            showRemoveCardDialog(accountNumber!!)
        }
    }

    private fun showRemoveCardDialog(card: String) {
        // The card number and "?" follow the prompt, then two new_line strings separate it from
        // the sub message.
        val message =
            getString(R.string.payment_dialog_message_remove_card) + " " + card + "?" + getString(
                R.string.new_line
            ) + getString(R.string.new_line) + getString(R.string.payment_dialog_message_remove_card_sub)

        // Only the positive button acts; cancelling runs the empty onRemoveCancelled.
        alertDialogDefaults(
            title = getString(R.string.btn_confirm),
            subtitle = getString(R.string.payment_dialog_title_remove_card),
            iconTint = ContextCompat.getColor(
                binding.root.context,
                R.color.primary_red
            ),
            message = message,
            icon = R.drawable.ic_check_circle_rounded_red_cr,
            positiveButtonTitle = getString(R.string.payment_dialog_button_remove),
            positiveButtonAction = { onRemoveConfirmed() },
            negativeButtonTitle = getString(R.string.payment_dialog_button_non_remove),
            cancelableAction = { onRemoveCancelled() }
        )
    }

    private fun onRemoveCancelled() {
    }

    /**
     * Removal is left entirely to the presenter.
     */
    private fun onRemoveConfirmed() {
        getPresenter().removeCard()
    }

    /**
     * The layout's built-in error is always switched off, so messages appear only as red helper
     * text with a red stroke. Null or empty input removes the helper text and restores the default
     * stroke colour.
     */
    private fun setIbanError(error: String?) {
        binding.inputLayout.apply {
            this.error = null
            this.isErrorEnabled = false
        }

        val redColor =
            ContextCompat.getColor(requireContext(), R.color.red_cr)
        val defaultStroke =
            ContextCompat.getColor(requireContext(), R.color.primary_melbelia)

        if (!error.isNullOrEmpty()) {

            binding.inputLayout.apply {
                isHelperTextEnabled = true
                helperText = error
                setHelperTextColor(ColorStateList.valueOf(redColor))
                setBoxStrokeColor(redColor)
            }
        } else {

            binding.inputLayout.apply {
                helperText = null
                isHelperTextEnabled = false
                setBoxStrokeColor(defaultStroke)
            }
        }
    }


    /**
     * Unlike onSubscriptionReset, this uses the subscription passed in rather than
     * CurrentUserData's, and it shows no dialog.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        getPresenter().resetContents(newSubscription)
        refreshView()
    }

    /**
     * Without a context the builder is null, so nothing is shown, although the view is still
     * inflated and filled. Only the confirm button is visible, and it closes the dialog.
     */
    fun showInfoDialog() {
        val context = context
        val builder = if (context != null) {
            AlertDialog.Builder(context, R.style.AlertDialogStyle)
        } else {
            null
        }
        val view: View =
            layoutInflater
                .inflate(R.layout.modal_dialog, null)
        builder?.setView(view)
        val alertDialog = builder?.create()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.show()
        val desc = view.findViewById<TextView>(R.id.desc)
        val title = view.findViewById<TextView>(R.id.title)
        val btnConfirm = view.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val descImage = view.findViewById<ImageView>(R.id.desc_image)
        title.text = getString(R.string.dialog_title_payment_info)
        desc.text = getString(R.string.dialog_message_payment_info)
        btnCancel.visibility = View.GONE
        descImage.visibility = View.GONE
        btnConfirm.text = getString(R.string.btn_ok_melbelia)
        btnConfirm.setOnClickListener { dismissDialog(alertDialog, it) }
    }

    /**
     * Cancels the dialog when there is one; a null dialog is ignored.
     */
    private fun dismissDialog(alertDialog: AlertDialog?, view: View) {
        alertDialog?.cancel()
    }

}
