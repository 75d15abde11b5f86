/*
 * Runs the confirmation screen for a SIM duplicate or an eSIM change: the user attaches up to two
 * documents, the address and shipping option come from the shared SimWebviewViewModel, and
 * Continue creates the order. Observers on the view model's document names, address and shipping
 * option re-run the document views, the continue-button check and the pay-type selection, so the
 * form follows the view model rather than its own state. When verification is required, Continue
 * opens VerificationCodeDialog instead, and its listener writes the returned order into the view
 * model's result fields. While that dialog is open, SMS User Consent waits for an incoming SMS,
 * pulls a code out of it and fills it into the dialog, restarting after each message until the
 * dialog is gone. Each created order ends either in a confirmation dialog when nothing is owed or
 * in the payment webview.
 */
package melbelia.presentation.features.esim.duplicate

import melbelia.R
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import app.esim.duplicate.DuplicateAddressFragmentBase
import app.esim.duplicate.SimWebviewViewModel
import app.config.AppConfig
import app.model.LoadingType
import app.model.ChangeType
import app.model.ProductType
import app.model.PspConstants
import app.model.PaymentType
import app.model.PspTitle
import app.model.ScreenId
import app.model.SimType
import app.ui.binding.FragmentDuplicateAddressBinding
import app.error.AppErrorInfo
import java.util.Locale
import app.format.navigateTo
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.data.ws.api.simyoapi.model.Document
import melbelia.entity.OrderId
import melbelia.entity.PspNativeData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.dialog.setClickableLink as addLink
import app.ui.dialog.obtenerBytesYTipoDeContenidoCodificadosEnBase64
import app.ui.dialog.observeLiveData as observeData
import app.ui.dialog.showInfoDialog
import app.ui.dialog.showLoading
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.highlightWords as styleSubstrings
import app.pin.SmsConsentReceiver
import esim.verification.VerificationCodeDialog

class DuplicateAddressFragment :
    DuplicateAddressFragmentBase<FragmentDuplicateAddressBinding, SimWebviewViewModel>(
        R.layout.fragment_duplicate_address,
        SimWebviewViewModel::class.java
    ) {

    var alertDialog: AlertDialog? = null
    /**
     * Holds a code read from an SMS before the verification dialog existed, so
     * showVerificationDialog can fill it in once the dialog is created.
     */
    private var lastSmsCode: String? = null
    /**
     * Non-null exactly while the consent receiver is registered; startSmsUserConsent registers
     * only when this is null, and unregisterSmsReceiver always clears it so a later start can
     * register again.
     */
    private var smsReceiver: SmsConsentReceiver? = null

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment reaches STARTED; it shows the system consent screen and passes its outcome to
     * onSmsConsentResult.
     */
    val smsConsentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSmsConsentResult(result)
        }
    /**
     * Request codes for the document picker; onActivityResult uses them to tell whether the
     * returned file belongs in the first or the second document slot.
     */
    val document1RequestCode = 223
    val document2RequestCode = 224

    /**
     * The consent screen is launched only while the verification dialog is open, so an SMS
     * arriving after the dialog closed is ignored.
     */
    private fun onConsentIntentReceived(consentIntent: Intent) {
        if (isVerificationDialogShown()) {
            smsConsentLauncher.launch(consentIntent)
        }
    }

    /**
     * Reads the SMS text only when the user allowed access, then keeps listening for another
     * message as long as the dialog is still open; once it is closed, the receiver is released.
     */
    private fun onSmsConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra becomes an empty message, and the regex then finds nothing, so
            // handleSmsCode receives null and does nothing.
            val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE") ?: ""
            // First standalone group of 4 to 8 digits is taken as the verification code
            val code = Regex("\\b(\\d{4,8})\\b").find(message)?.groupValues?.getOrNull(1)
            handleSmsCode(code)
        }
        if (isVerificationDialogShown()) {
            restartSmsUserConsent()
            return
        }
        unregisterSmsReceiver()
    }

    /**
     * Builds the order request from the view model's documents, address and shipping option, then
     * either opens the verification dialog or creates the order directly. It returns without
     * sending anything if the subscription is missing or a picked file can't be read.
     */
    private fun onContinueClicked() {
        val data = CurrentUserData
        val isEsim = data.selectedSubscription?.simType == SimType.ESIM.value
        var document = Document("", "")
        val context = requireContext()
        val document1Uri = duplicateViewModel().document1Uri.value
        val document2Uri = duplicateViewModel().document2Uri.value
        // With no pay type selected, toString turns the null into the text "null", and that is
        // what the verification dialog receives.
        val payType = duplicateViewModel().pspPayType.value.toString()
        val requiresVerification = duplicateViewModel().requiresVerification.value == true
        if (document1Uri != null) {
            // The helper returns null when the file can't be read, and the whole method then stops
            // here.
            val (base64, contentType) = obtenerBytesYTipoDeContenidoCodificadosEnBase64(context, document1Uri) ?: return
            document = Document(contentType, base64)
        }
        var document2: Document? = null
        if (document2Uri != null) {
            // If only the second slot holds a file, it is sent as the main document and document2
            // stays null; with both slots filled, each keeps its own place.
            val (base64, contentType) = obtenerBytesYTipoDeContenidoCodificadosEnBase64(context, document2Uri) ?: return
            if (document1Uri == null) {
                document = Document(contentType, base64)
            } else if (duplicateViewModel().document2Uri.value != null) {
                document2 = Document(contentType, base64)
            }
        }
        val subscription = data.selectedSubscription ?: return
        // isEsim is true only when the current type is ESIM, so in this branch the condition below
        // always picks MICRO_SIM, turning an eSIM into a physical card.
        if (isEsim) {
            val newSimType =
                if (subscription.simType != SimType.MICRO_SIM.value && subscription.simType != SimType.NANO_SIM.value) {
                    SimType.MICRO_SIM.value
                } else {
                    SimType.ESIM.value
                }
            val request = ChangeOrDuplicateRequest(
                subscription.msisdn,
                subscription.simType ?: "",
                newSimType,
                document,
                document2,
                null,
                duplicateViewModel().address.value,
                duplicateViewModel().shippingOption.value,
                null
            )
            // When verification is required, the request built above is not sent.
            // VerificationCodeDialog gets the URIs, address and shipping option, and reports the
            // created order through its listener.
            if (requiresVerification) {
                showVerificationDialog(isEsim, ChangeType.ESIM_CHANGE, payType)
                return
            }
            duplicateViewModel().createOrder(request.copy(), isEsim, ChangeType.ESIM_CHANGE)
            return
        }
        // For a physical card the current SIM type is sent as both the old and the new type, so
        // the duplicate keeps its format.
        val request = ChangeOrDuplicateRequest(
            subscription.msisdn,
            subscription.simType ?: "",
            subscription.simType ?: "",
            document,
            document2,
            null,
            duplicateViewModel().address.value,
            duplicateViewModel().shippingOption.value,
            null
        )
        if (requiresVerification) {
            showVerificationDialog(isEsim, ChangeType.SIM_DUPLICATE, payType)
            return
        }
        duplicateViewModel().createOrder(request.copy(), isEsim, ChangeType.SIM_DUPLICATE)
    }

    /**
     * An amount of exactly 0.0 means nothing is owed, so the user gets a confirmation dialog whose
     * button resets the form and goes to the SIM card screen; any other amount goes to payment.
     */
    private fun onOrderCreated(order: OrderId) {
        // The loading overlay is hidden first, so neither the dialog nor the payment screen opens
        // underneath it.
        showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
        if (order.amount == 0.0) {
            val title = getString(R.string.duplicate_address_sent_title)
            val subtitle = getString(R.string.duplicate_address_sent_subtitle)
            val message = getString(R.string.duplicate_address_sent_message)
            val color = ContextCompat.getColor(binding.root.context, R.color.dialog_icon_color)
            val buttonText = getString(R.string.dialog_accept)
            alertDialogDefaults(
                title, subtitle, message, R.drawable.ic_dialog_alert, color, false,
                positiveButtonTitle = buttonText,
                positiveButtonAction = {
                    duplicateViewModel().reset()
                    navigateTo(ScreenId.MI_TARJETA_SIM.id)
                }
            )
            AnalyticsTracker.sendPhysicalSimDuplicateEvent("yes", requireActivity() as MainActivity)
        } else {
            openPaymentGateway(order)
        }
    }

    /**
     * Handles orders from the eSIM change path, with the same free-or-pay split and the same
     * dialog as onOrderCreated.
     */
    private fun onEsimOrderCreated(order: OrderId) {
        showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
        if (order.amount == 0.0) {
            val title = getString(R.string.duplicate_address_sent_title)
            val subtitle = getString(R.string.duplicate_address_sent_subtitle)
            val message = getString(R.string.duplicate_address_sent_message)
            val color = ContextCompat.getColor(binding.root.context, R.color.dialog_icon_color)
            val buttonText = getString(R.string.dialog_accept)
            alertDialogDefaults(
                title, subtitle, message, R.drawable.ic_dialog_alert, color, false,
                positiveButtonTitle = buttonText,
                positiveButtonAction = {
                    duplicateViewModel().reset()
                    navigateTo(ScreenId.MI_TARJETA_SIM.id)
                }
            )
            AnalyticsTracker.sendPhysicalSimDuplicateEvent("yes", requireActivity() as MainActivity)
        } else {
            openPaymentGateway(order)
        }
    }

    /**
     * Sends the user to the payment webview for orders with an amount to pay.
     */
    private fun openPaymentGateway(order: OrderId) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so an amount
        // of 12.5 is sent as "12.50".
        val amount = String.format(Locale.US, "%.2f", order.amount)
        // The confirmation screen id passed here goes with the payment data to the webview.
        val pspData = PspNativeData(
            "DUPLICATE_SIM",
            amount,
            "",
            "",
            "",
            "",
            "",
            ScreenId.SIM_DUPLICATE_FORM_ADDRES_COMFIRM.id,
            order.order_id
        )
        Gson().toJson(pspData)
        // The payment webview reads the origin, the payment data and the step to show from these
        // bundle keys.
        val bundle = Bundle()
        bundle.putString(PspConstants.KEY_ORIGIN, PspConstants.ORIGIN_NATIVE)
        bundle.putSerializable(PspConstants.KEY_PSP_DATA, pspData)
        bundle.putSerializable(PspConstants.KEY_PSP_STEP, PspTitle.DATOS_DE_PAGO.id)
        navigateTo(ScreenId.SIM_DUPLICATE_WEBVIEW_PSP.id, bundle)
        AnalyticsTracker.sendPhysicalSimDuplicateEvent("yes", requireActivity() as MainActivity)
        // The form is reset after navigation, so the documents and address don't carry over into a
        // later visit.
        duplicateViewModel().reset()
    }

    /**
     * Builds the verification dialog from the current form values and subscription, wires its
     * callbacks to the SMS receiver and the view model, then starts listening for the SMS code.
     */
    private fun showVerificationDialog(isEsim: Boolean, operationType: ChangeType, payType: String) {
        val subscription = CurrentUserData.selectedSubscription ?: return
        val currentSimType = subscription.simType ?: ""
        // For ESIM_CHANGE a micro or nano SIM becomes an eSIM and any other type becomes
        // MICRO_SIM; for SIM_DUPLICATE the current type is kept.
        val newSimType = when (operationType) {
            ChangeType.ESIM_CHANGE ->
                (if (currentSimType == SimType.MICRO_SIM.value || currentSimType == SimType.NANO_SIM.value) {
                    SimType.ESIM
                } else {
                    SimType.MICRO_SIM
                }).value
            else -> currentSimType
        }
        val document1Uri = duplicateViewModel().document1Uri.value
        val document2Uri = duplicateViewModel().document2Uri.value
        val address = duplicateViewModel().address.value
        val shippingOption = duplicateViewModel().shippingOption.value
        val dialog = VerificationCodeDialog.newInstance(
            isEsim,
            operationType,
            payType,
            subscription.msisdn,
            currentSimType,
            newSimType,
            document1Uri,
            document2Uri,
            null,
            address,
            shippingOption
        )
        dialog.setListener(object : VerificationCodeDialog.Listener {
            // A resend means a new SMS is on its way, so consent is started again to catch it.
            override fun onResend() {
                if (isVerificationDialogShown()) {
                    restartSmsUserConsent()
                }
            }

            override fun onCancelled() {
                unregisterSmsReceiver()
            }

            // Backend errors from the dialog are shown in an info dialog whose only button just
            // closes it.
            override fun onBackendError(errorMessage: String) {
                val title = resources.getString(R.string.verification_error_title)
                val subtitle = resources.getString(R.string.verification_error_subtitle)
                val color = ContextCompat.getColor(binding.root.context, R.color.accent_highlight)
                val buttonText = getString(R.string.dialog_understood)
                showInfoDialog(
                    title, subtitle, errorMessage, R.drawable.ic_dialog_error, color, false,
                    negativeButtonLabel = buttonText,
                    negativeButtonAction = { }
                )
            }

            // The SMS listener is no longer needed once an order exists; writing the order into
            // the matching result field lets the fragment's observers run the same handling as the
            // direct path.
            override fun onOrderCreated(orderId: OrderId, isEsimOrder: Boolean) {
                unregisterSmsReceiver()
                if (isEsimOrder) {
                    viewModel.esimChangeRequestResults.value = orderId
                    return
                }
                viewModel.duplicateRequestResults.value = orderId
            }
        })
        // The tag is how isVerificationDialogShown and handleSmsCode find this dialog later, so
        // all three places must use the same string.
        dialog.show(childFragmentManager, "verificationDialogDuplicate")
        startSmsUserConsent()
        restartSmsUserConsent()
        // Fills in a code that arrived before the dialog existed.
        lastSmsCode?.let { dialog.fillCode(it) }
    }

    /**
     * Shows each document field only while its slot holds a URI, hides the attach icon once both
     * slots are filled, and shows the divider only when at least one document field is visible.
     */
    fun updateDocumentsViews() {
        if (duplicateViewModel().document1Uri.value != null) {
            binding.textinputSaveDocument1Address.visibility = View.VISIBLE
            binding.etSaveDocument1Address.setText(duplicateViewModel().document1Name.value)
        } else {
            binding.textinputSaveDocument1Address.visibility = View.GONE
            binding.etSaveDocument1Address.setText("")
        }
        if (duplicateViewModel().document2Uri.value != null) {
            binding.textinputSaveDocument2Address.visibility = View.VISIBLE
            binding.etSaveDocument2Address.setText(duplicateViewModel().document2Name.value)
        } else {
            binding.textinputSaveDocument2Address.visibility = View.GONE
            binding.etSaveDocument2Address.setText("")
        }
        if (duplicateViewModel().document1Uri.value != null && duplicateViewModel().document2Uri.value != null) {
            binding.ivAttachDocumentsPlusAddress.visibility = View.GONE
        } else {
            binding.ivAttachDocumentsPlusAddress.visibility = View.VISIBLE
        }
        // This reads the visibilities set just above, so it has to stay after both document
        // blocks.
        if (binding.textinputSaveDocument1Address.visibility != View.VISIBLE &&
            binding.textinputSaveDocument2Address.visibility != View.VISIBLE
        ) {
            binding.viewDuplicateDividerAddress.visibility = View.GONE
            return
        }
        binding.viewDuplicateDividerAddress.visibility = View.VISIBLE
    }

    /**
     * Starts the SMS User Consent flow and registers the receiver for the consent intent.
     */
    fun startSmsUserConsent() {
        try {
            // A null sender means an SMS from any number is offered for consent; the empty
            // listeners ignore the task's outcome.
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
                .addOnSuccessListener { }
                .addOnFailureListener { }
            if (smsReceiver == null) {
                // The receiver's callback reaches onConsentIntentReceived, which launches the
                // consent screen only while the dialog is shown.
                val receiver = SmsConsentReceiver { consentIntent -> onConsentIntentReceived(consentIntent) }
                smsReceiver = receiver
                val filter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
                // Requiring SmsRetriever.SEND_PERMISSION limits the broadcasts this receiver
                // accepts to senders that hold it, and RECEIVER_EXPORTED is needed because the
                // broadcast comes from another app.
                ContextCompat.registerReceiver(
                    requireContext(),
                    receiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        } catch (e: Throwable) {
            // Consent is best-effort; the code can still be typed by hand
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets up the host toolbar each time the screen is resumed, with a title that depends on
        // whether the current line is an eSIM.
        val hostActivity = mainActivity
        hostActivity.setToolbarVisible(true)
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            val title = hostActivity.getString(
                if (subscription.simType == SimType.ESIM.value) R.string.duplicate_address_sim_esim else R.string.duplicate_address_sim_physical
            )
            // The title is shown only when a subscription is selected; otherwise the toolbar keeps
            // its previous title.
            hostActivity.setToolbarTitle(title, 17, true)
        }
        hostActivity.setBackButtonVisible(true)
        hostActivity.setMenuDrawerVisible(false)
        hostActivity.setBottomNavigationVisible(false)
    }

    /**
     * Can be called more than once: a second call finds the field null, and an unregister that
     * fails is swallowed.
     */
    fun unregisterSmsReceiver() {
        val receiver = smsReceiver
        if (receiver != null) {
            try {
                requireContext().unregisterReceiver(receiver)
            } catch (e: Exception) {
                // Receiver was already unregistered
            }
        }
        smsReceiver = null
    }

    /**
     * Shows the invoice or credit-card choice only when a document is attached, an address is set
     * and the line isn't prepaid. When shown, invoice is the default unless credit card is already
     * checked; when hidden, both boxes are cleared and a pay type is set from the remaining
     * condition.
     */
    fun updatePaymentTypeSelection() {
        val data = CurrentUserData
        val subscription = data.selectedSubscription ?: return
        val isEsim = subscription.simType == SimType.ESIM.value
        val isPrepaid = subscription.paymentType == ProductType.PREPAGO.value
        val hasAddressOrChange = duplicateViewModel().address.value != null || data.changeToSIM
        val showPayType = !(
            duplicateViewModel().document1Uri.value == null && duplicateViewModel().document2Uri.value == null ||
                duplicateViewModel().address.value == null ||
                isPrepaid ||
                !hasAddressOrChange && !data.mandatoryPaymenteSim
            )
        binding.lySelectPspPayType.visibility = if (showPayType) View.VISIBLE else View.GONE
        if (showPayType) {
            if (!binding.cbPayCreditCard.isChecked) {
                // Checking the box also fires the listener from onViewCreated, which unchecks
                // credit card and sets the same pay type.
                binding.cbPayInvoice.isChecked = true
                viewModel.updatePspPayType(PaymentType.INVOICE.id)
            }
            return
        }
        // Unchecking a box that was checked fires its listener, which sets the pay type to null,
        // so the explicit update below has to come after these lines.
        binding.cbPayInvoice.isChecked = false
        binding.cbPayCreditCard.isChecked = false
        if ((duplicateViewModel().document1Uri.value != null || duplicateViewModel().document2Uri.value != null) &&
            duplicateViewModel().address.value != null &&
            !isPrepaid &&
            (!isEsim || data.changeToSIM)
        ) {
            binding.cbPayInvoice.isChecked = true
            viewModel.updatePspPayType(PaymentType.INVOICE.id)
            return
        }
        binding.cbPayInvoice.isChecked = false
        viewModel.updatePspPayType(PaymentType.CREDIT_CARD.id)
    }

    override fun setupUi() {}

    /**
     * A non-prepaid physical line, or an eSIM with changeToSIM set, must also have a pay option
     * checked; every other case needs only a document and an address.
     */
    fun updateContinueButtonState() {
        val data = CurrentUserData
        val subscription = data.selectedSubscription ?: return
        val isEsim = subscription.simType == SimType.ESIM.value
        val isPrepaid = subscription.paymentType == ProductType.PREPAGO.value
        if ((!isEsim || data.changeToSIM) && !isPrepaid) {
            binding.btnContinueAddress.isEnabled =
                (duplicateViewModel().document1Uri.value != null || duplicateViewModel().document2Uri.value != null) &&
                duplicateViewModel().address.value != null &&
                (binding.cbPayInvoice.isChecked || binding.cbPayCreditCard.isChecked)
            return
        }
        binding.btnContinueAddress.isEnabled =
            (duplicateViewModel().document1Uri.value != null || duplicateViewModel().document2Uri.value != null) &&
            duplicateViewModel().address.value != null
    }

    override fun onDestroyView() {
        // The receiver was registered on the context and would keep a reference to this fragment
        // after its view is gone.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Hands the code to the open verification dialog, or keeps it until the dialog is shown.
     */
    fun handleSmsCode(code: String?) {
        // Blank or null codes are dropped; otherwise the code goes straight to the dialog when it
        // is present or is kept for showVerificationDialog.
        if (code != null && !code.isBlank()) {
            val dialog = childFragmentManager.findFragmentByTag("verificationDialogDuplicate") as? VerificationCodeDialog
            if (dialog != null) {
                dialog.fillCode(code)
                return
            }
            lastSmsCode = code
        }
    }

    fun duplicateViewModel(): SimWebviewViewModel = viewModel

    /**
     * Being found by tag isn't enough, because a dismissed dialog can still be found until its
     * removal is committed, so isAdded is checked too.
     */
    fun isVerificationDialogShown(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag("verificationDialogDuplicate")
        return fragment != null && fragment.isAdded
    }

    /**
     * Sends a failure event chosen by the endpoint that failed, with no event for other endpoints,
     * then shows the error with closeActivity false, so the screen stays open whatever the caller
     * passed.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        when (appErrorInfo.endpoint) {
            "ESIM_DUPLICATE" -> AnalyticsTracker.sendEsimDuplicateEvent("no", requireActivity() as MainActivity)
            "SIM_CHANGE" -> AnalyticsTracker.sendPhysicalSimChangeEvent("no", requireActivity() as MainActivity)
            "SIM_DUPLICATE" -> AnalyticsTracker.sendPhysicalSimDuplicateEvent("no", requireActivity() as MainActivity)
            "ESIM_CHANGE" -> AnalyticsTracker.sendEsimChangeEvent("no", requireActivity() as MainActivity)
        }
        super.showError(appErrorInfo, false)
    }

    /**
     * Clears the form before going back to the duplicate start screen; returning true marks the
     * back press as handled.
     */
    override fun handleBackPress(): Boolean {
        duplicateViewModel().reset()
        navigateTo(ScreenId.SIM_DUPLICATE.id)
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chosen file's URI goes in the first or the second argument of saveUri depending on
        // the request code; cancelled picks and empty results are ignored.
        if (requestCode == document1RequestCode && resultCode == Activity.RESULT_OK && data != null) {
            duplicateViewModel().saveUri(data.data, null, requireActivity())
        }
        if (requestCode == document2RequestCode && resultCode == Activity.RESULT_OK && data != null) {
            duplicateViewModel().saveUri(null, data.data, requireActivity())
        }
    }

    /**
     * Fills in the texts and listeners for the current subscription, then wires the buttons and
     * the view model observers that keep the form up to date.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val highlightColor = R.color.accent_highlight
        super.onViewCreated(view, savedInstanceState)
        duplicateViewModel().loadData()
        val subscription = CurrentUserData.selectedSubscription
        if (subscription != null) {
            // The title and intro text differ between eSIM and physical SIM; the listed phrases in
            // the intro are highlighted and one phrase becomes a link to the store map page.
            val isEsim = subscription.simType == SimType.ESIM.value
            val isPrepaid = subscription.paymentType == ProductType.PREPAGO.value
            updateDocumentsViews()
            if (isEsim) {
                binding.tvDuplicateAddressTitle.text = getString(R.string.duplicate_address_title_change)
                binding.tvDuplicateAddressTopAll.text = getString(R.string.duplicate_address_top_change)
            } else {
                binding.tvDuplicateAddressTitle.text = getString(R.string.duplicate_address_title_confirm)
                binding.tvDuplicateAddressTopAll.text = getString(R.string.duplicate_address_top_confirm)
            }
            binding.tvDuplicateAddressTopAll.styleSubstrings(
                Pair(getString(R.string.duplicate_address_highlight_one), Pair(true, highlightColor)),
                Pair(getString(R.string.duplicate_address_highlight_two), Pair(true, highlightColor)),
                Pair(getString(R.string.duplicate_address_highlight_three), Pair(true, highlightColor))
            )
            val storesUrl = AppConfig.webBaseUrl + "mapa-tiendas.html"
            binding.tvDuplicateAddressTopAll.addLink(getString(R.string.duplicate_address_stores_link), storesUrl)
            // The two pay checkboxes act like radio buttons: checking one clears the other, and
            // unchecking sets the pay type to null. Prepaid lines get no listeners.
            if (!isPrepaid) {
                binding.cbPayInvoice.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.cbPayCreditCard.isChecked = false
                        viewModel.updatePspPayType(PaymentType.INVOICE.id)
                    } else {
                        viewModel.updatePspPayType(null)
                    }
                }
                binding.cbPayCreditCard.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        binding.cbPayInvoice.isChecked = false
                        viewModel.updatePspPayType(PaymentType.CREDIT_CARD.id)
                    } else {
                        viewModel.updatePspPayType(null)
                    }
                }
            }
        }
        // The button label follows the title text set above; with no subscription, the title keeps
        // its layout text and the confirm label is used.
        if (binding.tvDuplicateAddressTitle.text == getString(R.string.duplicate_address_title_change)) {
            binding.btnContinueAddress.setText(R.string.duplicate_address_continue)
        } else {
            binding.btnContinueAddress.setText(R.string.duplicate_address_continue_confirm)
        }
        binding.btnContinueAddress.setOnClickListener { onContinueClicked() }
        // The first empty slot gets the next file; the views are refreshed again by the document
        // name observers once the pick returns.
        binding.btnAttachDocumentsAddress.setOnClickListener {
            if (duplicateViewModel().document1Uri.value == null) {
                openDocumentPicker(1)
            } else {
                openDocumentPicker(2)
            }
            updateDocumentsViews()
        }
        binding.textinputSaveDocument1Address.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.textinputSaveDocument1Address.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_input_end_icon)
        // The end icon on each document field removes that slot's file.
        binding.textinputSaveDocument1Address.setEndIconOnClickListener { duplicateViewModel().removeDocument(1) }
        binding.textinputSaveDocument2Address.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.textinputSaveDocument2Address.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_input_end_icon)
        binding.textinputSaveDocument2Address.setEndIconOnClickListener { duplicateViewModel().removeDocument(2) }
        binding.btnChangeAddress.setOnClickListener {
            // The form state is saved before leaving for the address webview so it can be restored
            // when the user comes back.
            duplicateViewModel().saveFormState()
            navigateTo(ScreenId.SIM_DUPLICATE_FORM_ADDRES_WEBVIEW.id, null, null, null)
        }
        // Both result streams feed the order handlers, whether the order came from the direct path
        // or from the verification dialog.
        observeData(duplicateViewModel().duplicateRequestResultsLive) { onOrderCreated(it) }
        observeData(duplicateViewModel().esimChangeRequestResultsLive) { onEsimOrderCreated(it) }
        // Document and address changes re-run the visibility, button and pay-type checks; a change
        // of shipping option re-checks only the button.
        observeData(duplicateViewModel().document1Name) {
            updateDocumentsViews()
            updateContinueButtonState()
            updatePaymentTypeSelection()
        }
        observeData(duplicateViewModel().document2Name) {
            updateDocumentsViews()
            updateContinueButtonState()
            updatePaymentTypeSelection()
        }
        observeData(duplicateViewModel().address) {
            updateContinueButtonState()
            updatePaymentTypeSelection()
        }
        observeData(duplicateViewModel().shippingOption) { updateContinueButtonState() }
    }

    /**
     * Requests one more consent prompt without touching the receiver, which startSmsUserConsent
     * must have registered already.
     */
    fun restartSmsUserConsent() {
        try {
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
                .addOnSuccessListener { }
                .addOnFailureListener { }
        } catch (e: Throwable) {
            // Consent is best-effort; the code can still be typed by hand
        }
    }

    /**
     * Opens the system picker for openable images and PDFs; 1 fills the first slot and any other
     * value fills the second.
     */
    fun openDocumentPicker(numberUrl: Int) {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        // The broad type with the MIME_TYPES extra lets the picker offer both images and PDFs at
        // once.
        intent.type = "*/*"
        intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*", "application/pdf"))
        if (numberUrl == 1) {
            startActivityForResult(intent, document1RequestCode)
            return
        }
        startActivityForResult(intent, document2RequestCode)
    }
}
