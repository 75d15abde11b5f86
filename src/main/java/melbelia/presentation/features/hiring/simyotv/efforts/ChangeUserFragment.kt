/*
 * Runs a screen where the user types an email into two fields and confirms the change through a
 * one-time-code dialog. Each edit runs validateInputs, which asks the view model to check the pair
 * and then sets the field errors and enables or disables submit. A valid click opens
 * OtpVerificationFragment under a fixed tag and registers an SMS consent receiver. A code read
 * from an approved message goes into the open dialog, or is kept for the next one. The dialog's
 * listener callbacks unregister the receiver and show error or success alerts.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.hiring.tv.ChangeUserFragmentBase
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import app.model.ProductType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.pin.OtpVerificationFragment
import app.pin.SmsConsentReceiver

/**
 * Acts as the OTP dialog's VerificationListener, so resend, dismissal, backend errors and the
 * submit result all come back to this fragment.
 */
class ChangeUserFragment : ChangeUserFragmentBase<EmailChangeViewModel>(
    R.layout.fragment_melbelia_tv_change_user,
    EmailChangeViewModel::class.java
), OtpVerificationFragment.VerificationListener {

    /**
     * Last two characters of the personal-data phone number, refreshed by the state observer; for
     * example "600123456" gives "56", and a missing number gives "".
     */
    private var phoneLastDigits: String = ""
    private var msisdn: String = ""
    
    /**
     * Non-null only while a consent receiver is registered; every unregister path sets it back to
     * null, so the next start registers afresh.
     */
    private var smsReceiver: SmsConsentReceiver? = null
    /**
     * Holds a code that arrived while no dialog was found by tag; showVerificationDialog fills it
     * into the next dialog it opens.
     */
    private var lastSmsCode: String? = null

    override fun setupUi() {
        // Placeholder, everything is setup in onViewCreated
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadPersonalData in onResume feeds this state, so the digits passed to the dialog are
        // the ones from the latest load.
        observeLiveData(viewModel.state) { data ->
            phoneLastDigits = data?.personal_data?.phoneNumber?.takeLast(2) ?: ""
        }

        // Submit starts disabled; the validateInputs call below may enable it if both fields
        // already hold valid text.
        binding.submitButton.isEnabled = false
        binding.headerView.setVisibilityPrice(false)

        setupHints()
        refreshIconTints()

        binding.edittextSaveMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
                updateStartIconTint(binding.textinputSaveEmail, s?.toString())
            }
        })
        binding.edittextRepeatMail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                validateInputs()
                updateStartIconTint(binding.textinputRepeatEmail, s?.toString())
            }
        })

        // Runs once before any edit, so the button and errors match whatever text the fields hold
        // when the view is created.
        validateInputs()

        binding.submitButton.setOnClickListener { onSaveClick(it) }
    }

    private fun validateInputs() {
        // The local names phone and email hold the first and second email fields, in the order
        // validateEmail receives them.
        val phone = binding.edittextSaveMail.text?.toString() ?: ""
        val email = binding.edittextRepeatMail.text?.toString() ?: ""

        // Blanking a field clears only its own error; an error on the other field stays until the
        // next full validation.
        if (phone.isBlank()) binding.textinputSaveEmail.error = null
        if (email.isBlank()) binding.textinputRepeatEmail.error = null

        // If either field is blank, the view model is not asked, so no error appears until both
        // have text.
        if (phone.isBlank() || email.isBlank()) {
            binding.submitButton.isEnabled = false
            return
        }

        // At most one field shows an error at a time: each failing branch sets one error, clears
        // the other and disables submit.
        when (val result = viewModel.validateEmail(phone, email)) {
            is EmailValidationResult.Valid -> {
                binding.textinputSaveEmail.error = null
                binding.textinputRepeatEmail.error = null
                binding.submitButton.isEnabled = true
            }
            is EmailValidationResult.ErrorSaveEmail -> {
                binding.textinputSaveEmail.error = result.message
                binding.textinputRepeatEmail.error = null
                binding.submitButton.isEnabled = false
            }
            is EmailValidationResult.ErrorRepeatEmail -> {
                binding.textinputRepeatEmail.error = result.message
                binding.textinputSaveEmail.error = null
                binding.submitButton.isEnabled = false
            }
        }
    }

    fun setupHints() {
        setHintWithRequiredMark(binding.textinputSaveEmail, getString(R.string.simyotv_email_current_email_hint))
        setHintWithRequiredMark(binding.textinputRepeatEmail, getString(R.string.simyotv_email_new_email_repeat_hint))
    }

    private fun setHintWithRequiredMark(layout: TextInputLayout, baseHint: String) {
        // A hint "Email" becomes "Email *" (length 7), and the span covers index 6 to 7, so only
        // the asterisk is colored.
        val text = "$baseHint *"
        val spannable = SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.light_blue)),
                text.length - 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        layout.hint = spannable
    }

    fun refreshIconTints() {
        updateStartIconTint(binding.textinputSaveEmail, binding.edittextSaveMail.text?.toString())
        updateStartIconTint(binding.textinputRepeatEmail, binding.edittextRepeatMail.text?.toString())
    }

    private fun updateStartIconTint(layout: TextInputLayout, text: String?) {
        // Non-blank text gives light_blue; null, empty or whitespace-only text gives
        // gray_secondary.
        val colorRes = if (!text.isNullOrBlank()) R.color.light_blue else R.color.gray_secondary
        layout.setStartIconTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), colorRes)))
    }

    fun showVerificationDialog() {
        // Uses the first subscription whose payment type maps to MELBELIA_TV. With none, msisdn is
        // "".
        val melbeliaTvSub = CurrentUserData.subscriptions.value?.find {
            ProductType.fromPaymentType(it.paymentType) == ProductType.MELBELIA_TV
        }
        msisdn = melbeliaTvSub?.msisdn ?: ""

        // The trimmed text of the first field is sent to the dialog as its email argument.
        val phone = binding.edittextSaveMail.text?.toString()?.trim()
        val dialog = OtpVerificationFragment.newInstance(
            pPhoneNumber = phoneLastDigits,
            msisdn = msisdn,
            email = phone,
            funcionality = "TV_CHANGE_EMAIL"
        )
        // The listener is set before show, so callbacks from the dialog reach this fragment; the
        // tag must match the lookups in handleSmsCode and isVerificationDialogShown.
        dialog.setListener(this)
        dialog.show(parentFragmentManager, "verificationDialogMelbeliaTv")
        startSmsRetriever()
        stopSmsRetriever()
        // Fills in a code that was stored earlier by handleSmsCode when no dialog existed.
        lastSmsCode?.let { dialog.fillCodeFields(it) }
    }

    private fun startSmsRetriever() {
        try {
            // The consent request is issued on every call, but the receiver is registered only
            // when none is held, so repeated calls do not register it twice.
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
            if (smsReceiver == null) {
                val receiver = SmsConsentReceiver { intent -> launchConsent(intent) }
                smsReceiver = receiver
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // Registration requires the SmsRetriever send permission from the broadcaster and
                // is exported; any Throwable here is swallowed, and the screen carries on without
                // SMS autofill.
                ContextCompat.registerReceiver(
                    requireContext(),
                    receiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        } catch (e: Throwable) {}
    }

    private fun unregisterSmsReceiver() {
        // Can be called again after the receiver is gone: with none held it only resets the field,
        // and unregister errors are swallowed.
        smsReceiver?.let { try { requireContext().unregisterReceiver(it) } catch (e: Exception) {} }
        smsReceiver = null
    }

    private fun handleSmsCode(code: String?) {
        // A null or blank code, for example when the regex found no match, is ignored and does not
        // overwrite a stored code.
        if (!code.isNullOrBlank()) {
            val dialog = parentFragmentManager.findFragmentByTag("verificationDialogMelbeliaTv") as? OtpVerificationFragment
            if (dialog != null) {
                dialog.fillCodeFields(code)
            } else {
                lastSmsCode = code
            }
        }
    }

    private fun isVerificationDialogShown(): Boolean {
        val dialog = parentFragmentManager.findFragmentByTag("verificationDialogMelbeliaTv")
        // A dialog that has been added but is not visible yet counts as not shown, and this
        // affects launchConsent and the consent result handling.
        return dialog != null && dialog.isVisible
    }

    private fun stopSmsRetriever() {
        try {
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        } catch (e: Throwable) {}
    }

    private fun onSaveClick(view: View) {
        val phone = binding.edittextSaveMail.text?.toString() ?: ""
        val email = binding.edittextRepeatMail.text?.toString() ?: ""
        
        // Both errors are cleared before validating again, so only the error from the current
        // result is shown; this path leaves the button's enabled state unchanged.
        binding.textinputSaveEmail.error = null
        binding.textinputRepeatEmail.error = null

        when (val result = viewModel.validateEmail(phone, email)) {
            is EmailValidationResult.Valid -> {
                showVerificationDialog()
            }
            is EmailValidationResult.ErrorSaveEmail -> {
                binding.textinputSaveEmail.error = result.message
            }
            is EmailValidationResult.ErrorRepeatEmail -> {
                binding.textinputRepeatEmail.error = result.message
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Personal data reloads on every resume, and that refreshes phoneLastDigits through the
        // state observer.
        viewModel.loadPersonalData()
        AnalyticsTracker.trackScreenName(
            "/melbelia/privatearea/customer/tv/email",
            mainActivity
        )
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(
                getString(R.string.simyotv_product_name),
                gravity = Gravity.CENTER,
                addRightSpace = true
            )
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so the context is still available; only
        // IllegalArgumentException is caught here, unlike unregisterSmsReceiver.
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (e: IllegalArgumentException) {
                // Already unregistered
            }
        }
        smsReceiver = null
        super.onDestroyView()
    }


    private fun launchConsent(consentIntent: Intent) {
        // A consent intent that arrives while the dialog is not visible is dropped without
        // launching.
        if (isVerificationDialogShown()) {
            consentLauncher.launch(consentIntent)
        }
    }

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, as registerForActivityResult requires it to happen before the fragment starts.
     */
    private val consentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val msg = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: ""
            // Takes the first standalone run of 4 to 8 digits: "Code 123456." gives "123456",
            // while "123" or "123456789" gives null.
            val code = Regex("""\b(\d{4,8})\b""").find(msg)?.groupValues?.getOrNull(1)
            handleSmsCode(code)
        }
        // Runs whether or not the user approved; once the dialog is gone, the receiver is
        // unregistered.
        if (isVerificationDialogShown()) {
            stopSmsRetriever()
        } else {
            unregisterSmsReceiver()
        }
    }

    override fun onResendRequested() {
        // A resend does not register a new receiver; it only calls stopSmsRetriever, and only
        // while the dialog is visible.
        if (isVerificationDialogShown()) {
            stopSmsRetriever()
        }
    }

    override fun onDismissed() {
        unregisterSmsReceiver()
    }

    override fun onBackendError(errorCode: String?, errorMessage: String?) {
        // Code 622 gets its own message with close and accept buttons, and the backend's
        // errorMessage is not shown; any other code shows errorMessage with a single accept
        // button.
        if (errorCode == "622") {
            val title = getString(R.string.general_error_title)
            val message = getString(R.string.dialog_invalid_otp_msg)
            val cancelText = getString(R.string.dialog_close_btn)
            val errorColor = ContextCompat.getColor(binding.root.context, R.color.status_red)
            val acceptText = getString(R.string.dialog_shadow_warning_default_action_text)
            alertDialogDefaults(
                title = title,
                subtitle = message,
                icon = R.drawable.warning_icon,
                iconTint = errorColor,
                cancelable = false,
                positiveButtonTitle = acceptText,
                negativeButtonTitle = cancelText,
                positiveButtonAction = {}
            )
        } else {
            val title = getString(R.string.general_error_title)
            val message = getString(R.string.dialog_verification_error_msg)
            val errorColor = ContextCompat.getColor(binding.root.context, R.color.status_red)
            val acceptText = getString(R.string.dialog_shadow_warning_default_action_text)
            alertDialogDefaults(
                title = title,
                subtitle = message,
                message = errorMessage,
                icon = R.drawable.warning_icon,
                iconTint = errorColor,
                cancelable = false,
                positiveButtonTitle = acceptText,
                positiveButtonAction = {}
            )
        }
    }

    override fun onSubmitResult(success: Boolean) {
        // The receiver is released on both success and failure, before any alert is shown.
        unregisterSmsReceiver()

        if (!success) {
            alertDialogDefaults(
                title = getString(R.string.general_error_title),
                subtitle = getString(R.string.dialog_verification_error_msg),
                icon = R.drawable.warning_icon,
                iconTint = ContextCompat.getColor(binding.root.context, R.color.status_red),
                cancelable = false,
                positiveButtonTitle = getString(R.string.dialog_shadow_warning_default_action_text),
                positiveButtonAction = {}
            )
            // Returning here keeps failed submits out of the analytics event and the success
            // dialog.
            return
        }
        
        AnalyticsTracker.sendSimpleEvent("simyotv_user_change", activity as? MainActivity)

        val title = resources.getString(R.string.dialog_shadow_success_title)
        val message = resources.getString(R.string.simyotv_change_user_success_message)
        val cancelText = resources.getString(R.string.dialog_shadow_cancel_default_action_text)
        val cancelColor = ContextCompat.getColor(binding.root.context, R.color.status_green)
        val confirmText = getString(R.string.simyotv_back_to_product)
        
        // Only the positive button navigates back to the MELBELIA_TV screen; the cancel button has
        // no action passed, and the dialog cannot be dismissed by tapping outside.
        alertDialogConfirmDefaults(
            title = title,
            subtitle = message,
            icon = R.drawable.success_icon,
            iconTint = cancelColor,
            cancelable = false,
            positiveButtonTitle = confirmText,
            negativeButtonTitle = cancelText,
            positiveButtonAction = {
                navigateToFragmentWithDefaults(ScreenId.MELBELIA_TV.id)
            }
        )
    }
}
