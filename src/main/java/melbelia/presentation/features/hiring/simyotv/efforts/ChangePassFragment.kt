/*
 * Runs the TV password change screen: two password fields are checked live through the view model,
 * and submitting opens a one-time-code dialog that sends the new password with the code. While
 * that dialog is open, the SMS User Consent flow listens for an incoming message, pulls the code
 * out and fills it into the dialog. submitNewPassword shows the dialog, then registers the
 * receiver and starts listening. Each consent result either restarts listening or, once the dialog
 * is gone, unregisters. The receiver, a code that arrived before a dialog existed, and the phone
 * digits from the view-model state are kept in fields shared by these steps.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import melbelia.R
import app.ui.binding.HiringFormBinding
import app.pin.SmsConsentReceiver
import app.pin.OtpVerificationFragment
import app.hiring.tv.ChangePassFragmentBase
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.format.navigateToFragmentWithDefaults
import app.model.ProductType
import app.model.ScreenId
import analytics.AnalyticsTracker
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults

class ChangePassFragment :
    ChangePassFragmentBase<HiringFormBinding, PasswordChangeViewModel>(
        R.layout.fragment_melbelia_tv_change_pass,
        PasswordChangeViewModel::class.java,
    ) {

    /**
     * Set by the state observer to the last two characters of the phone number, or the whole
     * number if it is shorter; stays "" until the observer has run.
     */
    private var phoneLastDigits: String = ""
    /**
     * Non-null only while registered; the null check in registerSmsReceiver keeps it from being
     * registered twice.
     */
    private var smsReceiver: SmsConsentReceiver? = null
    /**
     * Holds a code that arrived when no dialog with the tag could be found; submitNewPassword
     * fills it into the next dialog it shows.
     */
    private var lastSmsCode: String? = null

    // SMS User Consent result: pulls the 4-8 digit code out of the received message
    val consentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            // The code must be a whole run of 4 to 8 digits, and the first such run wins: "Code 12
            // is 98765." gives "98765", while "123456789" gives null, which deliverSmsCode
            // ignores.
            val code = Regex("\\b(\\d{4,8})\\b").find(message)?.groupValues?.getOrNull(1)
            deliverSmsCode(code)
        }
        // Runs on both accept and cancel, so another message, such as one sent after a resend, can
        // still be caught while the dialog is open.
        if (isVerificationDialogShown()) startSmsRetriever() else unregisterSmsReceiver()
    }

    override fun setupUi() {
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume; the result reaches the state observer that sets
        // phoneLastDigits.
        viewModel.loadPersonalData()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/tv/password", mainActivity)
        mainActivity.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.tv_change_pass_title), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }
    }

    override fun onDestroyView() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is ignored here; this runs before super while the context is still available.
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        smsReceiver = null
        super.onDestroyView()
    }

    override fun handleBackPress(): Boolean {
        // Back always goes to the TV screen, and returning true marks the press as handled.
        navigateToFragmentWithDefaults(this, ScreenId.MELBELIA_TV.id)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setVisibilityPrice(false)
        setHintWithRequiredMark(binding.textinputSavePass, getString(R.string.tv_change_pass_new_hint))
        setHintWithRequiredMark(binding.textinputRepeatPass, getString(R.string.tv_change_pass_repeat_hint))

        viewModel.state.observe(viewLifecycleOwner) { state ->
            phoneLastDigits = state?.personal_data?.phoneNumber.orEmpty().let {
                if (it.length >= 2) it.takeLast(2) else it
            }
        }

        // Starts disabled; updateSubmitState below recomputes it for any text already in the
        // fields.
        binding.submitButton.isEnabled = false

        binding.edittextSavePass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                updateStartIconTint(binding.textinputSavePass, s?.toString())
                // The colour is posted rather than set directly so it reads the transformation
                // method after the view has applied it.
                schedulePasswordColor(binding.edittextSavePass)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edittextRepeatPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                updateStartIconTint(binding.textinputRepeatPass, s?.toString())
                schedulePasswordColor(binding.edittextRepeatPass)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        updateSubmitState()
        updateStartIconTint(binding.textinputSavePass, binding.edittextSavePass.text?.toString())
        updateStartIconTint(binding.textinputRepeatPass, binding.edittextRepeatPass.text?.toString())

        binding.submitButton.setOnClickListener {
            val newPassword = binding.edittextSavePass.text?.toString().orEmpty()
            val repeatPassword = binding.edittextRepeatPass.text?.toString().orEmpty()
            // Both errors are cleared first, so after validation only the field named by the
            // current result shows an error.
            binding.textinputSavePass.error = null
            binding.textinputRepeatPass.error = null

            val validation = viewModel.validateNewPassword(newPassword, repeatPassword)
            when (validation) {
                is PasswordValidationResult.Valid -> submitNewPassword(newPassword)
                is PasswordValidationResult.ErrorNewPass -> binding.textinputSavePass.error = validation.message
                is PasswordValidationResult.ErrorRepeatPass -> binding.textinputRepeatPass.error = validation.message
            }
        }

        schedulePasswordColor(binding.edittextSavePass)
        schedulePasswordColor(binding.edittextRepeatPass)
    }

    fun setHintWithRequiredMark(inputLayout: TextInputLayout, baseHint: String) {
        val fullHint = "$baseHint *"
        val spannable = SpannableString(fullHint)
        val asteriskColor = ContextCompat.getColor(requireContext(), R.color.text_primary_strong)
        val asteriskSpan = ForegroundColorSpan(asteriskColor)
        // The span covers only the added asterisk: "New password" becomes "New password *" (length
        // 14) and span 13 to 14 colours the "*" alone.
        spannable.setSpan(asteriskSpan, fullHint.length - 1, fullHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        inputLayout.hint = spannable
    }

    private fun updateSubmitState() {
        val newPassword = binding.edittextSavePass.text?.toString().orEmpty()
        val repeatPassword = binding.edittextRepeatPass.text?.toString().orEmpty()

        // An emptied field loses its error without being validated, so a blank field never shows a
        // stale message.
        if (newPassword.isBlank()) {
            binding.textinputSavePass.error = null
        }
        if (repeatPassword.isBlank()) {
            binding.textinputRepeatPass.error = null
        }

        // Validation runs only when both fields have text; the button is enabled only for a Valid
        // result.
        if (newPassword.isBlank() || repeatPassword.isBlank()) {
            binding.submitButton.isEnabled = false
            return
        }

        when (val validation = viewModel.validateNewPassword(newPassword, repeatPassword)) {
            is PasswordValidationResult.Valid -> {
                binding.textinputSavePass.error = null
                binding.textinputRepeatPass.error = null
                binding.submitButton.isEnabled = true
            }
            is PasswordValidationResult.ErrorNewPass -> {
                binding.textinputSavePass.error = validation.message
                binding.textinputRepeatPass.error = null
                binding.submitButton.isEnabled = false
            }
            is PasswordValidationResult.ErrorRepeatPass -> {
                binding.textinputRepeatPass.error = validation.message
                binding.textinputSavePass.error = null
                binding.submitButton.isEnabled = false
            }
        }
    }

    private fun registerSmsReceiver() {
        // Any exception from Play services or from registration is swallowed, and the screen
        // carries on without SMS autofill.
        runCatching {
            // A null sender means a message from any number can be offered for consent.
            SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
            if (smsReceiver == null) {
                smsReceiver = SmsConsentReceiver { intent -> launchConsent(intent) }
                // Only broadcasts from senders holding SmsRetriever.SEND_PERMISSION are delivered;
                // the receiver is exported so the Play services broadcast can reach it.
                ContextCompat.registerReceiver(
                    requireContext(),
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    private fun unregisterSmsReceiver() {
        // Unlike onDestroyView this ignores any Exception, and the field is cleared either way so
        // a later registration starts fresh.
        smsReceiver?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (ignored: Exception) {
            }
        }
        smsReceiver = null
    }

    private fun launchConsent(intent: Intent) {
        // A consent intent that arrives after the dialog has closed is dropped without showing the
        // consent prompt.
        if (isVerificationDialogShown()) consentLauncher.launch(intent)
    }

    // Hands the code to the open dialog, or keeps it until the dialog is shown
    private fun deliverSmsCode(code: String?) {
        if (code.isNullOrBlank()) return
        // The tag must match the one used in dialog.show in submitNewPassword, or codes are always
        // stored instead of filled.
        val dialog = parentFragmentManager.findFragmentByTag("verificationDialogMelbeliaTv") as? OtpVerificationFragment
        if (dialog != null) {
            dialog.fillCodeFields(code)
        } else {
            lastSmsCode = code
        }
    }

    private fun isVerificationDialogShown(): Boolean {
        val dialog = parentFragmentManager.findFragmentByTag("verificationDialogMelbeliaTv")
        // A fragment found by tag but no longer added counts as not shown.
        return dialog != null && dialog.isAdded
    }

    private fun startSmsRetriever() {
        // Failures are ignored, as in registerSmsReceiver.
        runCatching { SmsRetriever.getClient(requireContext()).startSmsUserConsent(null) }
    }

    fun submitNewPassword(newPassword: String) {
        // The first subscription whose payment type maps to MELBELIA_TV is used. A null list gives no
        // match.
        val subscription = CurrentUserData.subscriptions.value?.firstOrNull {
            ProductType.fromString(it.paymentType) == ProductType.MELBELIA_TV
        }
        // Falls back to "" when no subscription matches.
        val msisdn = subscription?.msisdn.orEmpty()

        // phoneLastDigits is "" until the state observer has run. msisdn is "" when no
        // subscription maps to MELBELIA_TV.
        val dialog = OtpVerificationFragment.newInstanceForChangePassword(phoneLastDigits, msisdn, newPassword, "TV_CHANGE_PASSWORD")
        dialog.setListener(object : OtpVerificationFragment.VerificationListener {
            override fun onBackendError(errorCode: String?, errorMessage: String?) {
                // Code "665" shows a fixed message from resources; any other code shows the
                // backend's own errorMessage.
                if (errorCode == "665") {
                    alertDialogDefaults(
                        getString(R.string.verification_error_title),
                        getString(R.string.tv_change_pass_code_subtitle),
                        getString(R.string.tv_change_pass_code_message),
                        R.drawable.ic_dialog_error,
                        ContextCompat.getColor(binding.root.context, R.color.accent_highlight),
                        false,
                        positiveButtonTitle = getString(R.string.dialog_understood),
                        positiveButtonAction = {}
                    )
                } else {
                    alertDialogDefaults(
                        getString(R.string.verification_error_title),
                        getString(R.string.tv_change_pass_error_subtitle),
                        errorMessage,
                        R.drawable.ic_dialog_error,
                        ContextCompat.getColor(binding.root.context, R.color.accent_highlight),
                        false,
                        positiveButtonTitle = getString(R.string.dialog_understood),
                        positiveButtonAction = {}
                    )
                }
            }
            override fun onSubmitResult(success: Boolean) {
                // The receiver is dropped and the analytics event is sent whether or not the
                // change succeeded; only success goes on to show the confirmation.
                unregisterSmsReceiver()
                AnalyticsTracker.sendSimpleEvent("simyotv_password_change", activity as? MainActivity)
                if (!success) return
                alertDialogConfirmDefaults(
                    resources.getString(R.string.netflix_link_title),
                    resources.getString(R.string.tv_change_pass_done_subtitle),
                    resources.getString(R.string.tv_change_pass_done_message),
                    R.drawable.ic_dialog_alert,
                    ContextCompat.getColor(binding.root.context, R.color.dialog_icon_color),
                    false,
                    positiveButtonTitle = getString(R.string.dialog_close),
                    positiveButtonAction = {
                        navigateToFragmentWithDefaults(this@ChangePassFragment, ScreenId.MELBELIA_TV.id)
                    }
                )
            }
            override fun onResendRequested() {
                // Restarts listening so the code in the resent message can be picked up.
                if (isVerificationDialogShown()) startSmsRetriever()
            }
            override fun onDismissed() {
                // Closing the dialog without a result still unregisters the receiver so it does
                // not outlive the dialog.
                unregisterSmsReceiver()
            }
        })
        // The dialog is shown before the receiver is registered, so isVerificationDialogShown can
        // find it by this tag when a consent intent arrives.
        dialog.show(parentFragmentManager, "verificationDialogMelbeliaTv")
        registerSmsReceiver()
        startSmsRetriever()
        // A code that arrived before this dialog existed is filled in right away.
        lastSmsCode?.let { dialog.fillCodeFields(it) }
    }

    // Deferred until the view has applied its transformation method
    fun schedulePasswordColor(editText: TextInputEditText) {
        // post queues the call to run after the current UI work, including pending text and
        // transformation updates.
        editText.post { applyPasswordTextColor(editText) }
    }

    private fun applyPasswordTextColor(editText: TextInputEditText) {
        // A masked field gets the strong colour; a field showing its text in plain form gets the
        // empty-input colour.
        val isPasswordType = editText.transformationMethod is PasswordTransformationMethod
        val color = if (isPasswordType) ContextCompat.getColor(requireContext(), R.color.text_primary_strong) else ContextCompat.getColor(requireContext(), R.color.input_text_empty)
        editText.setTextColor(color)
    }

    fun updateStartIconTint(inputLayout: TextInputLayout, text: String?) {
        // The start icon uses the empty-input colour while the text is null or blank and the
        // strong colour once something is typed.
        val color = if (text.isNullOrBlank()) ContextCompat.getColor(requireContext(), R.color.input_text_empty) else ContextCompat.getColor(requireContext(), R.color.text_primary_strong)
        inputLayout.setStartIconTintList(ColorStateList.valueOf(color))
    }
}
