/*
 * Lets a user ask for a SIM duplicate or a change of SIM type by attaching up to two documents and
 * confirming a contact email. Document picks come back through onActivityResult into the view
 * model, whose LiveData drive updateDocumentViews and whether the submit button is enabled.
 * Submitting builds a ChangeOrDuplicateRequest from the selected subscription. It then either
 * sends the request straight to the view model or, when verification is required, opens a
 * VerificationCodeDialog. While that dialog is up, an SMS user-consent receiver and
 * consentLauncher read incoming messages and fill the code into it. The receiver is dropped on
 * cancel, on order creation or when the view is destroyed.
 */
package melbelia.presentation.features.esim.duplicate

import melbelia.R

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import app.config.AppConfig
import app.ui.binding.SignUpBinding
import app.error.AppErrorInfo
import app.model.ChangeType
import app.model.ScreenId
import app.model.SimType
import app.esim.duplicate.DuplicateEmailFragmentBase
import screens.DuplicateEmailViewModel
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.data.ws.api.simyoapi.model.Document
import melbelia.entity.OrderId
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.highlightWords
import app.ui.dialog.observeLiveData
import app.ui.dialog.obtenerBytesYTipoDeContenidoCodificadosEnBase64
import app.ui.dialog.setClickableLink
import app.pin.SmsConsentReceiver
import esim.verification.VerificationCodeDialog
import app.format.navigateToFragmentWithDefaults

class DuplicateEmailFragment :
    DuplicateEmailFragmentBase<SignUpBinding, DuplicateEmailViewModel>(R.layout.fragment_sign_up, DuplicateEmailViewModel::class.java) {

    /**
     * True while the inline email editor is open; secondCard's click toggles on it.
     */
    var emailExpanded = false
    /**
     * Last two characters of the contact phone number, filled by the contactData observer and
     * passed to the verification dialog; stays empty until contact data arrives.
     */
    var phoneSuffix: String = ""
    /**
     * Non-null only between registration in startSmsRetriever and unregisterSmsReceiver, so the
     * null check there prevents registering twice.
     */
    private var smsReceiver: SmsConsentReceiver? = null
    /**
     * Holds a code that arrived when no dialog with the verification tag was found. It is not
     * reset after use, so every later showVerificationDialog prefills it again.
     */
    private var lastSmsCode: String? = null

    // Receives the SMS user-consent result and extracts the verification code from the message
    val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string, so the regex below finds nothing and
                // code is null.
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()

                // Takes the first run of 4 to 8 digits standing alone between word boundaries; for
                // "Your code is 482913." this yields "482913", while a 9-digit run yields nothing.
                val code = Regex("""\b(\d{4,8})\b""").find(message)?.groupValues?.getOrNull(1)

                // The tag must match the one used in showVerificationDialog, or the code is only
                // buffered in lastSmsCode.
                val fragment = childFragmentManager.findFragmentByTag("verificationDialogDuplicate")
                if (fragment is VerificationCodeDialog && code != null && !code.isBlank()) {
                    fragment.fillCode(code)
                } else if (code != null && !code.isBlank()) {
                    lastSmsCode = code
                }
                applySmsCode(code)
            }

            when {
                // Runs whether or not consent was granted: while the dialog is still added,
                // consent is armed again for the next SMS; otherwise the receiver is released.
                isVerificationDialogShown() -> startSmsUserConsent()
                else -> unregisterSmsReceiver()
            }
        }

    /**
     * Shows the toolbar with a centered title chosen by SIM type: the eSIM title for eSIM
     * subscriptions, the phone title for every other type. It also shows the back button and hides
     * the drawer and the product selector.
     */
    override fun onStart() {
        super.onStart()

        mainActivity.apply {
            setToolbarVisible(true)

            // With no selected subscription the title is left unchanged, but the visibility calls
            // below still run.
            CurrentUserData.selectedSubscription?.let {
                val title = getString(
                    when (it.simType) {
                        SimType.ESIM.value -> R.string.esim_duplicate_toolbar_title
                        else -> R.string.phone_duplicate_toolbar_title
                    }
                )

                setToolbarTitle(title, Gravity.CENTER, true)
            }

            setBackButtonVisible(true)
            setMenuDrawerVisible(false)
            setProductSelectorVisible(false)
        }
    }

    override fun handleBackPress(): Boolean {
        // Back always goes to the SIM_DUPLICATE screen and then returns true.
        navigateToFragmentWithDefaults(ScreenId.SIM_DUPLICATE.id)

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All subscription-dependent labels are set only when a subscription is selected; without
        // one the layout's own texts stay.
        CurrentUserData.selectedSubscription?.let { curSub ->

            val isEsim = curSub.simType == SimType.ESIM.value

            updateDocumentViews()

            // Both branches link the same compatibility PDF, built on the configured base URL.
            val documentesURL = AppConfig.baseUrl() + "documentos/listado-dispositivos-homologados-compatibles-con-esim.pdf"

            when {
                isEsim -> {
                    binding.subtitleLabel.highlightWords(
                        getString(R.string.sign_up_esim_master_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_first_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_second_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_third_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_fourth_label) to (true to R.color.link)
                    )
                    binding.subtitleLabel.setClickableLink(getString(R.string.sign_up_esim_fourth_label), documentesURL)

                }
                else -> {
                    // Non-eSIM subscriptions replace the title and subtitle text before
                    // highlighting, so the highlight and link calls act on the SIM subtitle.
                    binding.titleLabel.text = getString(R.string.phone_number_duplicate_toolbar_title)
                    binding.subtitleLabel.text = getString(R.string.sign_up_sim_label)
                    binding.subtitleLabel.highlightWords(
                        getString(R.string.sign_up_esim_master_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_first_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_second_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_third_label) to (true to R.color.gray_dark),
                        getString(R.string.sign_up_esim_fourth_label) to (true to R.color.link)
                    )
                    binding.subtitleLabel.setClickableLink(getString(R.string.sign_up_esim_fourth_label), documentesURL)
                }
            }
        }

        // Compares against whatever title is shown at this point, which the non-eSIM branch above
        // has already overwritten.
        if (binding.titleLabel.text == getString(R.string.add_your_email_title))
        { binding.thirdButton.setText(R.string.submit) }
        else    { binding.thirdButton.setText(R.string.add_your_email_now) }


        // The first tap fills slot 1; once slot 1 holds a URI, every further tap picks for slot 2
        // and replaces it. The picker result arrives later, so the name observers refresh the
        // views again.
        binding.firstCard.setOnClickListener {
            if (viewModel.firstDocumentUri.value == null)
                pickDocument(1)
            else
                pickDocument(2)

            updateDocumentViews()
        }

        // The email and password fields are reused to show the picked document names; their close
        // icons clear slot 1 and slot 2 respectively.
        binding.emailLayout.apply {
            endIconMode = END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
            setEndIconOnClickListener { viewModel.clearDocument(1) }
        }
        binding.passwordLayout.apply {
            endIconMode = END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
            setEndIconOnClickListener { viewModel.clearDocument(2) }
        }

        // Contact data is requested on each expansion, and the contactData observer then fills the
        // email field and phoneSuffix.
        binding.secondCard.setOnClickListener {
            if (emailExpanded.not()) {
                viewModel.loadContactData()
                expandEmailEditor()
            } else {
                collapseEmailEditor()
            }
        }

        binding.firstButton.setOnClickListener { submitEmail() }
        binding.secondButton.setOnClickListener { submitEmail() }

        // Builds the request from the picked documents. If either URI cannot be converted, the
        // helper returns null and the click ends without any feedback.
        binding.thirdButton.setOnClickListener {
            val isEsim = CurrentUserData.selectedSubscription?.simType == SimType.ESIM.value

            // Placeholder with empty fields, sent as is when no document is picked; the button is
            // normally disabled in that case by updateConfirmButtonState.
            var document1 = Document("", "")
            var document2: Document? = null

            val file1Uri = viewModel.firstDocumentUri.value
            val file2Uri = viewModel.secondDocumentUri.value

            val context= requireContext()

            if (file1Uri != null) {
                val data1 = obtenerBytesYTipoDeContenidoCodificadosEnBase64(
                    context,
                    file1Uri
                ) ?: return@setOnClickListener
                // The helper's pair goes into Document in swapped order: second element first,
                // then first.
                document1 = Document(data1.second, data1.first)
            }

            if (file2Uri != null) {
                val data2 = obtenerBytesYTipoDeContenidoCodificadosEnBase64(
                    context,
                    file2Uri
                ) ?: return@setOnClickListener

                // With only a slot-2 file, that file becomes document1. With both files, it
                // becomes document2 only when the view model's uri2send is set; otherwise it is
                // dropped.
                if (file1Uri == null)
                    document1 = Document(data2.second, data2.first)
                else if (viewModel.uri2send != null)
                    document2 = Document(data2.second, data2.first)
            }

            CurrentUserData.selectedSubscription?.let { curSub ->
                if (isEsim) {
                    // For eSIM, origin and destination SIM types are both the current type, making
                    // this a same-type duplicate.
                    val changeRequest = ChangeOrDuplicateRequest(
                        curSub.msisdn,
                        curSub.simType ?: "",
                        curSub.simType ?: "",
                        document1,
                        document2,
                        viewModel.requestReference.value,
                        null,
                        null,
                        null
                    )

                    // When verification is required the built request is not sent here; the dialog
                    // receives the same subscription, documents and reference instead.
                    if (viewModel.verificationRequired.value == true)
                        showVerificationDialog(isEsim, ChangeType.ESIM_DUPLICATE, phoneSuffix)
                        else viewModel.submitChangeRequest(
                            changeRequest.copy(pin_code = null),
                            isEsim,
                            ChangeType.ESIM_DUPLICATE
                        )

                } else {
                    // Micro and nano SIMs move to eSIM; any other type, including a null one, maps
                    // to micro SIM.
                    val newSim = when (curSub.simType) {
                        SimType.MICRO_SIM.value, SimType.NANO_SIM.value -> SimType.ESIM.value
                        else -> SimType.MICRO_SIM.value
                    }

                    // For example, a nano subscription sends origin nano and destination eSIM with
                    // ChangeType.SIM_CHANGE.
                    val changeRequest = ChangeOrDuplicateRequest(
                        curSub.msisdn,
                        curSub.simType ?: "",
                        newSim,
                        document1,
                        document2,
                        viewModel.requestReference.value,
                        null,
                        null,
                        null
                    )

                    if (viewModel.verificationRequired.value == true)
                        showVerificationDialog(isEsim, ChangeType.SIM_CHANGE, phoneSuffix)
                        else viewModel.submitChangeRequest(
                            changeRequest.copy(pin_code = null),
                            isEsim,
                            ChangeType.SIM_CHANGE
                        )
                }
            }
        }

        // The positive button always leads to the MI_TARJETA_SIM screen, and the dialog cannot be
        // cancelled.
        observeLiveData(viewModel.simChangeError) {
            alertDialogConfirmDefaults(
                getString(R.string.generic_error_dialog_title),
                getString(R.string.generic_error_dialog_message),
                null,
                R.drawable.ic_contact_us,
                ContextCompat.getColor(binding.root.context, R.color.primary),
                false,
                cancelableAction = null,
                getString(R.string.generic_close),
                positiveButtonAction = {
                    this@DuplicateEmailFragment.navigateToFragmentWithDefaults(
                        ScreenId.MI_TARJETA_SIM.id
                    )
                }
            )

            // This fires on each emission of simChangeError, which includes failures passed in by
            // the verification dialog's onOrderCreated.
            AnalyticsTracker.sendPhysicalSimChangeEvent("yes", requireActivity() as MainActivity)
        }

        // Same dialog as above, for the eSIM path; onOrderCreated posts here when isEsim is true,
        // and a "yes" duplicate event is sent.
        observeLiveData(viewModel.duplicateError) {
            alertDialogConfirmDefaults(
                getString(R.string.generic_error_dialog_title),
                getString(R.string.generic_error_dialog_message),
                null,
                R.drawable.ic_contact_us,
                ContextCompat.getColor(binding.root.context, R.color.primary),
                false,
                cancelableAction = null,
                getString(R.string.generic_close),
                positiveButtonAction = {
                    this@DuplicateEmailFragment.navigateToFragmentWithDefaults(
                        ScreenId.MI_TARJETA_SIM.id
                    )
                }
            )

            AnalyticsTracker.sendEsimDuplicateEvent("yes", requireActivity() as MainActivity)
        }

        // Either name changing refreshes both slots and the button, since the divider and icon
        // depend on both.
        observeLiveData(viewModel.firstDocumentName) {
            updateDocumentViews()
            updateConfirmButtonState()
        }
        observeLiveData(viewModel.secondDocumentName) {
            updateDocumentViews()
            updateConfirmButtonState()
        }

        // A null contact or email clears the field; for the number "612345678" phoneSuffix becomes
        // "78", and a one-character number is kept whole.
        observeLiveData(viewModel.contactData) { contact ->
            binding.confirmInput.setText(contact?.personal_data?.email ?: "")
            phoneSuffix = contact?.personal_data?.phoneNumber?.let { if (it.length >= 2) it.takeLast(2) else it } ?: ""
        }
        // Submission needs a reference, so the button re-evaluates whenever it changes.
        observeLiveData(viewModel.requestReference) { updateConfirmButtonState() }
    }

    override fun onDestroyView() {
        // Unregisters before the superclass tears down so the broadcast receiver does not outlive
        // the view.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Enabled only with at least one document in either slot and a non-null request reference.
     */
    private fun updateConfirmButtonState() {
        binding.thirdButton.isEnabled =
            (viewModel.firstDocumentUri.value != null || viewModel.secondDocumentUri.value != null) &&
            viewModel.requestReference.value != null
    }

    /**
     * Both email buttons route here; the same text is stored as email and as confirmation, so they
     * always match.
     */
    fun submitEmail() {
        if (isValidEmail(binding.confirmInput.text.toString())) {
            viewModel.setEmail(binding.confirmInput.text.toString())
            viewModel.setConfirmEmail(binding.confirmInput.text.toString())
            collapseEmailEditor()
            binding.confirmLayout.error = null
        } else {
            binding.confirmLayout.error = getString(R.string.invalid_email_dialog_message)
        }
    }

    /**
     * Opens any openable content limited to images and PDFs; the request code tells
     * onActivityResult which slot to fill.
     */
    fun pickDocument(numberUrl: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        }

        if (numberUrl == 1) {
            startActivityForResult(intent, frontDocumentRequestCode)
        } else {
            startActivityForResult(intent, backDocumentRequestCode)
        }
    }

    /**
     * Each request code fills only its own slot, passing null for the other; cancelled picks or
     * null data change nothing.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == frontDocumentRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.saveUri(data.data, null, requireActivity())
        }
        if (requestCode == backDocumentRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            viewModel.saveUri(null, data.data, requireActivity())
        }
    }

    /**
     * Two distinct values so front and back picks can be told apart in onActivityResult.
     */
    val frontDocumentRequestCode = 223
    val backDocumentRequestCode = 224

    /**
     * Shows each slot's field only while its URI is set and clears its text when empty.
     */
    private fun updateDocumentViews() {
        if (viewModel.firstDocumentUri.value != null) {
            binding.emailLayout.visibility = View.VISIBLE
            binding.emailInput.setText(viewModel.firstDocumentName.value)
        } else {
            binding.emailLayout.visibility = View.GONE
            binding.emailInput.setText("")
        }

        if (viewModel.secondDocumentUri.value != null) {
            binding.passwordLayout.visibility = View.VISIBLE
            binding.passwordInput.setText(viewModel.secondDocumentName.value)
        } else {
            binding.passwordLayout.visibility = View.GONE
            binding.passwordInput.setText("")
        }

        // The add icon hides only when both slots are filled, as no further document can be
        // attached.
        if (viewModel.firstDocumentUri.value != null && viewModel.secondDocumentUri.value != null)
            binding.firstIcon.visibility = View.GONE
        else
            binding.firstIcon.visibility = View.VISIBLE

        val dividerVisibility = if (binding.emailLayout.visibility == View.VISIBLE || binding.passwordLayout.visibility == View.VISIBLE)
            View.VISIBLE else View.GONE

        binding.firstDivider.visibility = dividerVisibility
    }

    /**
     * Expanded state shows only firstButton; collapsing hides both buttons, so secondButton is
     * never visible from these two methods.
     */
    fun expandEmailEditor() {
        emailExpanded = true
        binding.secondIcon.rotation = 90f
        binding.secondButton.visibility = View.GONE
        binding.firstButton.visibility = View.VISIBLE
        binding.confirmLayout.visibility = View.VISIBLE
        binding.secondDivider.visibility = View.VISIBLE
    }

    fun collapseEmailEditor() {
        emailExpanded = false
        binding.secondIcon.rotation = 0f
        binding.secondButton.visibility = View.GONE
        binding.firstButton.visibility = View.GONE
        binding.confirmLayout.visibility = View.GONE
        binding.secondDivider.visibility = View.GONE
    }

    fun isValidEmail(email: String): Boolean = Regex("^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})").matches(email)

    @Suppress("unused")
    override fun setupUi() {
        // NO-OP
    }

    /**
     * Sends the "no" analytics event matching the failing endpoint. It then delegates with
     * closeActivity forced to false whatever the caller passed.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        when (appErrorInfo.endpoint) {
            "ESIM_DUPLICATE" -> AnalyticsTracker.sendEsimDuplicateEvent("no", requireActivity() as MainActivity)
            "ESIM_CHANGE" -> AnalyticsTracker.sendEsimChangeEvent("no", requireActivity() as MainActivity)
            "SIM_CHANGE" -> AnalyticsTracker.sendPhysicalSimChangeEvent("no", requireActivity() as MainActivity)
            "SIM_DUPLICATE" -> AnalyticsTracker.sendPhysicalSimDuplicateEvent("no", requireActivity() as MainActivity)

            else -> { /* NO-OP */
            }
        }
        super.showError(appErrorInfo, false)
    }

    /**
     * Starts user consent and registers the receiver once. The receiver only launches the consent
     * intent while the dialog is shown. Any thrown error is swallowed, leaving no receiver.
     */
    private fun startSmsRetriever() {
        try {
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
                .addOnSuccessListener { }
                .addOnFailureListener { }

            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { intent ->
                    if (isVerificationDialogShown()) {
                        consentLauncher.launch(intent)
                    }
                }
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

                // The send permission limits who may deliver the broadcast; exported because it
                // comes from another app's process.
                ContextCompat.registerReceiver(
                    requireContext(),
                    smsReceiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Unregister errors, such as a receiver that was never registered, are ignored; the field is
     * cleared in every case so the next start registers afresh.
     */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (e: Exception) {
            }
        }
        smsReceiver = null
    }

    /**
     * Blank or null codes are ignored; without the dialog the code is buffered for
     * showVerificationDialog to apply.
     */
    private fun applySmsCode(code: String?) {
        if (code.isNullOrBlank()) return

        val dialog = childFragmentManager.findFragmentByTag("verificationDialogDuplicate") as? VerificationCodeDialog

        when (dialog) {
            null -> {
                lastSmsCode = code
            }
            else -> {
                dialog.fillCode(code)
            }
        }
    }

    /**
     * False both when no fragment has the tag and when it exists but is not added.
     */
    private fun isVerificationDialogShown(): Boolean =
        childFragmentManager.findFragmentByTag("verificationDialogDuplicate")?.isAdded == true

    /**
     * A null sender lets consent match a message from any number; errors are ignored, so a failed
     * start simply yields no SMS prompt.
     */
    private fun startSmsUserConsent() {
        try {
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
                .addOnSuccessListener { }
                .addOnFailureListener { }
        } catch (e: Throwable) {
        }
    }

    /**
     * The destination type uses the same mapping as the submit handler for SIM_CHANGE; every other
     * change type keeps the current type.
     */
    private fun showVerificationDialog(
        isEsim: Boolean,
        changeType: ChangeType,
        phoneSuffix: String
    ) {
        CurrentUserData.selectedSubscription?.let { curSub ->
            val currentICC = curSub.simType ?: ""
            val newICC = when (changeType) {
                ChangeType.SIM_CHANGE -> when (currentICC) {
                    SimType.MICRO_SIM.value, SimType.NANO_SIM.value -> SimType.ESIM.value
                    else -> SimType.MICRO_SIM.value
                }
                else -> currentICC
            }

            val dialog = VerificationCodeDialog.newInstance(
                isEsimButton = isEsim,
                esimChange = changeType,
                phoneNumber = phoneSuffix,
                msisdn = curSub.msisdn,
                originSimType = currentICC,
                destinationSimType = newICC,
                uri1 = viewModel.firstDocumentUri.value,
                uri2 = viewModel.secondDocumentUri.value,
                email = viewModel.requestReference.value,
                null,
                null
            )

            // The listener keeps SMS listening tied to the dialog: resend re-arms consent, while
            // cancel and order creation release the receiver.
            dialog.setListener(object : VerificationCodeDialog.Listener {
                override fun onResend() {
                    if (isVerificationDialogShown()) startSmsUserConsent()
                }
                override fun onCancelled() {
                    unregisterSmsReceiver()
                }
                override fun onBackendError(errorMessage: String) {
                    alertDialogDefaults(
                        resources.getString(R.string.generic_error_dialog_title),
                        resources.getString(R.string.generic_error_dialog_message),
                        errorMessage,
                        R.drawable.ic_warning,
                        ContextCompat.getColor(binding.root.context, R.color.gray_dark),
                        false,
                        null,
                        getString(R.string.generic_ok),
                        positiveButtonAction = {

                        }
                    )
                }

                // Posting the order id into the view model's error LiveData triggers the observers
                // above, which show their dialog and send the "yes" event.
                override fun onOrderCreated(orderId: OrderId, isEsim: Boolean) {
                    unregisterSmsReceiver()

                    if (isEsim) viewModel.mutableDuplicateError.value = orderId
                    else viewModel.mutableSimChangeError.value = orderId
                }
            })

            // The tag here is the one every lookup in this class searches for.
            dialog.show(childFragmentManager, "verificationDialogDuplicate")
            startSmsRetriever()
            startSmsUserConsent()
            // Fills the buffered code through the instance rather than a tag lookup.
            lastSmsCode?.let { dialog.fillCode(it) }
        }
    }
}
