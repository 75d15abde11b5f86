/*
 * Collects a six-digit verification code in a non-cancelable dialog, one digit per field, sends it
 * to the view model for checking and reports the outcome to a Listener. onCreate reads the
 * arguments: a JSON address payload, which may carry a prefilled pin, and a phone number.
 * onViewCreated then either autofills and submits that pin or asks the view model to send a code.
 * Typing, pasting and fillCode all end in submitEnteredCode, which forwards only a complete code
 * that was not just sent. The stateLiveData observer drives the fields, error area, spinner and
 * the submit button, which doubles as a resend control with a countdown.
 */
package app.verification2

import app.R
import app.ui.binding.PaymentFormBaseBinding
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import melbelia.entity.AddressData
import melbelia.entity.AddressNormalized

import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.setVerificationInstruction

class VerificationCodeFragment : HiltScreenBaseA<PaymentFormBaseBinding, DeliveryAddressViewModel>(R.layout.payment_dialog_form, DeliveryAddressViewModel::class.java) {
    private var listener: Listener? = null
    /**
     * Last code passed to verifyCode; the text watcher fires on every field edit, so without this
     * check the same full code would be sent again and again. It is reset to null after each
     * result and on resend so the same digits can be retried.
     */
    private var lastSubmittedCode: String? = null

    /**
     * True while code writes several fields at once; afterTextChanged returns early so the writes
     * don't trigger focus jumps or extra partial submissions.
     */
    private var isAutoFilling = false
    /**
     * Pin waiting for the view, set from the arguments in onCreate or by fillCode before the view
     * exists. onViewCreated applies it only at exactly six characters, so a stored "1234" leads to
     * sendPinCode instead.
     */
    private var pendingPinCode: String = ""

    private var phoneNumber: String? = null

    /**
     * True from Verifying until a result state arrives; onFinish reads it to keep the button
     * disabled while a check is running.
     */
    private var isLoading = false
    /**
     * While true, ErrorWithAttempts leaves the button's text and enabled state to the countdown.
     */
    private var isResendCountingDown = false
    private var countDownTimer: android.os.CountDownTimer? = null
    /**
     * Countdown length; the timer ticks every second, and integer division of the remaining
     * milliseconds shows 59,400 ms as 59.
     */
    private val RESEND_TIMEOUT_SECONDS = 60

    /**
     * Assigned in onViewCreated before any timer or state callback reads it.
     */
    private lateinit var resendButtonInitialText: String

    private fun cancelResendTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops the countdown and restores the button label; the label is written only while a view,
     * and so the binding, exists.
     */
    private fun resetResendButton() {
        cancelResendTimer()
        isResendCountingDown = false
        // Only modify UI if view exists
        view?.let {
            binding.submitButton.text = resendButtonInitialText
        }
    }

    /**
     * Used by the resend click: empties all six fields, re-enables any disabled after too many
     * wrong attempts and removes error styling. Each clear runs the text watcher, which moves
     * focus backwards, so the caller sets focus afterwards.
     */
    private fun clearCodeFields() {
        listOf(
            binding.nameField, binding.surnameField, binding.emailField,binding.phoneField,
            binding.addressField, binding.cityField
        ).forEach {
            it.text?.clear()
            it.isEnabled = true
            it.setBackgroundResource(R.drawable.field_background)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }


    /**
     * Started on CodeSent: disables the button for the timeout and shows the remaining seconds in
     * its label.
     */
    private fun startResendTimer() {
        // Guard: don't start timer if view is destroyed
        if (view == null) {
            isResendCountingDown = false
            return
        }
        
        // Cancels any earlier timer so only one countdown writes to the button.
        cancelResendTimer()
        isResendCountingDown = true
        binding.submitButton.isEnabled = false
        countDownTimer = object : android.os.CountDownTimer(RESEND_TIMEOUT_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Guard against fragment being detached or view destroyed during callback
                if (!isAdded || view == null) {
                    cancel()
                    isResendCountingDown = false
                    return
                }
                val seconds = millisUntilFinished / 1000
                binding.submitButton.text = getString(app.R.string.pf_timeout, seconds)
            }
            override fun onFinish() {
                // Guard against fragment being detached or view destroyed during callback
                if (!isAdded || view == null) {
                    isResendCountingDown = false
                    return
                }
                isResendCountingDown = false
                // If a verification is still running when the countdown ends, the button stays
                // disabled; the label is restored in both cases.
                if (isLoading) {
                    binding.submitButton.isEnabled = false
                    binding.submitButton.text = resendButtonInitialText
                } else {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                }
            }
        }.start()
    }


    /**
     * Joins the six fields in order; LengthFilter keeps each at one character, so the length is 6
     * only when all are filled. With fields 1,2,3,empty,5,6 the result is "12356", length 5, and
     * nothing is sent.
     */
    private fun submitEnteredCode() {
        val code = listOf(
            binding.nameField, binding.surnameField, binding.emailField, binding.phoneField,
            binding.addressField, binding.cityField
        ).joinToString("") { it.text.toString() }
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            LogLevel.VERBOSE
            viewModel.verifyCode(code)
        }
    }

    /**
     * Host callbacks, set by onAttach when the host context implements them or by setListener, and
     * cleared in onDetach.
     */
    interface Listener {
        fun onVerified(code: String)
        fun onError(message: String)
        fun onResend()
        fun onDismissed()
    }

    companion object {
        private const val ARG_ADDRESS_DATA = "ARG_ADDRESS_DATA"
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        /**
         * Packs the address JSON and phone number into the arguments that onCreate reads; a null
         * phone number is stored as null.
         */
        fun newInstance(addressDataJson: String, phoneNumber: String?): VerificationCodeFragment {
            return VerificationCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ADDRESS_DATA, addressDataJson)
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement Listener leaves any listener given earlier through
        // setListener in place.
        if (context is Listener) {
            listener = context
        } else {
            LogLevel.VERBOSE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer with the view so its callbacks don't outlive the binding.
        cancelResendTimer()
        isResendCountingDown = false
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // Fills the code fields from outside the fragment
    fun fillCode(code: String) {
        // Codes under four characters are dropped and longer ones cut to six: "12345678" becomes
        // "123456". A five-character code fills five fields, leaving the sixth empty, so
        // submitEnteredCode sends nothing.
        val safeCode = if (code.length >= 4) code.take(6) else return // Ignore codes that are too short
        
        // Verify view and fragment state
        if (view == null || !isAdded) {
            // View not ready - store for later
            pendingPinCode = safeCode
            return
        }
        
        // View is ready - fill immediately
        val fields = listOf(
            binding.nameField, binding.surnameField, binding.emailField, binding.phoneField,
            binding.addressField, binding.cityField
        )
        // Suppresses the text watcher; the input filters still run and pass each single digit.
        isAutoFilling = true
        fields.forEachIndexed { i, field ->
            field.setText(safeCode.getOrNull(i)?.toString() ?: "")
        }
        fields.last().clearFocus()
        isAutoFilling = false
        // One submit after all fields are written, instead of one per field.
        submitEnteredCode()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val metrics = resources.displayMetrics
            val margin = resources.getDimensionPixelSize(R.dimen.payment_dialog_margin)
            // Dialog spans the screen minus a margin on each side; a 1080 px screen with a 48 px
            // margin gives 984 px.
            val width = metrics.widthPixels - (2 * margin)
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps can't close the dialog; it closes via the close icon,
        // success or the closing error states.
        isCancelable = false
        arguments?.getString(ARG_PHONE_NUMBER)?.let {
            phoneNumber = it
        }
        val addressJson = arguments?.getString(ARG_ADDRESS_DATA)
        // Null, blank, or the literal "undefined" in any case and with surrounding spaces count as
        // no data: the address is reset and the dialog closes.
        if (!addressJson.isNullOrBlank() && addressJson.trim().lowercase() != "undefined") {
            try {
                val addressData = Gson().fromJson(addressJson, AddressData::class.java)
                // A missing pin becomes "", which makes onViewCreated request a new code.
                pendingPinCode = addressData.pinCode ?: ""
                addressData.addressNormalized?.let { address ->
                    viewModel.setAddress(address)
                }
            } catch (e: Exception) {
                // Unparseable JSON is handled like missing data.
                LogLevel.VERBOSE
                viewModel.setAddress(AddressNormalized())
                dismiss()
            }
        } else {
            LogLevel.VERBOSE
            viewModel.setAddress(AddressNormalized())
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path resets the view model; on success the host gets onVerified before
        // onDismissed.
        viewModel.reset()
        listener?.onDismissed() // Notify parent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Cached label that the timer and state handlers restore to the button.
        resendButtonInitialText = getString(R.string.email_input_field_send_button)
        binding.submitButton.text = resendButtonInitialText
        
        // Install close icon touch delegate only after layout is measured
        binding.root.post {
            installCloseTouchDelegate()
        }
        
        val codeFields = listOf(
            binding.nameField, binding.surnameField, binding.emailField, binding.phoneField,
            binding.addressField, binding.cityField
        )
        // Input filter for digits only, one digit per field
        val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val input = source.subSequence(start, end).toString()
            if (input.length > 1) {
                // Handle paste
                val digits = input.filter { it.isDigit() }.take(codeFields.size)
                if (digits.isNotEmpty()) {
                    isAutoFilling = true
                    codeFields.forEach { it.text?.clear() }
                    digits.forEachIndexed { i, c ->
                        codeFields.getOrNull(i)?.setText(c.toString())
                    }
                    codeFields.last().clearFocus()
                    isAutoFilling = false;
                    submitEnteredCode();
                }
                ""
            } else if (input.isEmpty()) {
                // Empty input is a deletion and is allowed.
                null // allow deletion
            } else if (!input[0].isDigit()) {
                ""
            } else null
        }

        // The digit filter comes before LengthFilter so a paste is seen whole before it would be
        // cut to one character.
        codeFields.forEach { field ->
            field.filters = arrayOf(inputFilter, InputFilter.LengthFilter(1))
        }

        // Close icon (x) closes the dialog immediately
        binding.ivSmsClose.setOnClickListener {
            // Dismissal goes through onDismiss, which resets the view model and notifies the host.
            dismiss()
        }

        // Observe state
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.lyErrorAnimation.visibility = if (
                state is VerificationState.Sending ||
                state is VerificationState.Verifying ||
                state is VerificationState.ErrorWithAttempts) View.VISIBLE else View.GONE
            // These defaults follow the state type; the branches below may override them.
            binding.textError.visibility = if (state is VerificationState.ErrorWithAttempts) View.VISIBLE else View.GONE;
            binding.animationViewAuth.visibility = if (state is VerificationState.Sending || state is VerificationState.Verifying) View.VISIBLE else View.GONE;
            when (state) {

                is VerificationState.Sending -> {
                    binding.submitButton.isEnabled = false;
                    // A new send cancels any countdown and restores the label.
                    resetResendButton();
                }

                is VerificationState.Verifying -> {
                    binding.animationViewAuth.visibility =  View.VISIBLE;
                    binding.lyErrorAnimation.visibility = View.VISIBLE;
                    binding.textError.visibility = View.GONE;
                    isLoading = true;
                    binding.submitButton.isEnabled = false;
                };
                is VerificationState.CodeSent -> { startResendTimer(); lastSubmittedCode = null }
                is VerificationState.Success -> {
                    // The code handed to the host comes from the state; dismiss then triggers
                    // reset and onDismissed.
                    isLoading = false;
                    listener?.onVerified(state.code)
                    dismiss()
                    lastSubmittedCode = null
                }
                is VerificationState.ErrorWithAttempts -> {
                    isLoading = false;
                    binding.textError.text = state.message
                    // Every field gets the error background until the next manual edit or Idle.
                    codeFields.forEach { it.setBackgroundResource(R.drawable.field_error_background) }
                    binding.animationViewAuth.visibility = View.GONE;binding.lyErrorAnimation.visibility = View.VISIBLE;
                    binding.textError.visibility = View.VISIBLE
                    // From five wrong attempts on, fields and the button are disabled and the
                    // countdown is cleared, so no further entry or resend is possible from this
                    // screen until Idle.
                    if (state.wrongAttempts >= 5) {
                        codeFields.forEach { it.isEnabled = false }
                        binding.submitButton.isEnabled = false
                        resetResendButton()
                    } else {
                        // Don't override button state if timer is active
                        if (isResendCountingDown) {
                            // Timer is running, don't touch button
                            LogLevel.VERBOSE
                        } else {
                            // Strictly greater: attempts equal to maxAttempts still enable the
                            // button.
                            if(viewModel.attempts>viewModel.maxAttempts){
                                binding.submitButton.isEnabled = false
                            }else{
                                binding.submitButton.isEnabled = true
                            }
                            binding.submitButton.text = resendButtonInitialText
                        }
                    }
                    // Cleared so editing back to the same digits submits them again.
                    lastSubmittedCode = null
                }
                // The server reported too many verification codes; resending is blocked
                is VerificationState.TooManyVerificationCodes -> {
                    isLoading = false;
                    // Set directly on the view model so its attempt count reflects the server's
                    // block.
                    viewModel.attempts = 6;
                    binding.textError.text = state.message
                    binding.lyErrorAnimation.visibility = View.VISIBLE;
                    binding.textError.visibility = View.VISIBLE
                    // Disable resend immediately
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
                is VerificationState.BackendError -> {
                    isLoading = false;
                    // Report the error and close
                    listener?.onError(state.message)
                    // Backend errors are passed to the host and the dialog closes.
                    dismiss()
                }
                is VerificationState.AttemptsExhausted -> {
                    isLoading = false;
                    binding.textError.text = getString(R.string.payment_verification_attempts_exhausted)
                    binding.lyErrorAnimation.visibility = View.VISIBLE;
                    binding.textError.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
                is VerificationState.PinServiceUnavailable -> {
                    isLoading = false;
                    // Show dialog with instructions from strings
                    alertDialogDefaults(
                        fragment = this@VerificationCodeFragment,
                        title = resources.getString(R.string.payment_pin_service_unavailable_title),
                        subtitle = resources.getString(R.string.payment_pin_service_unavailable_message),
                        message = state.message,
                        icon = R.drawable.simply_flow,
                        iconTint = ContextCompat.getColor(binding.root.context, app.R.color.purple_400),
                        positiveButtonTitle = getString(app.R.string.close),
                        positiveButtonAction = { },
                        footerTitle = state.errorCode
                    )
                    dismiss();
                }
                is VerificationState.Idle -> {
                    isLoading = false;
                    // Idle restores editable fields, normal styling and an enabled button with no
                    // countdown.
                    codeFields.forEach { field ->
                        field.isEnabled = true
                        field.setBackgroundResource(R.drawable.field_background)
                    }
                    binding.lyErrorAnimation.visibility = View.GONE
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                    cancelResendTimer()
                    isResendCountingDown = false
                }

            }

            // Refreshed on every state change from the phone number in the arguments.
            binding.textInstruction.setVerificationInstruction(phoneNumber)

        }
        codeFields.forEach { field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (isAutoFilling) return

                    val input = s?.toString() ?: ""
                    // Field text longer than one character is spread across the fields like a
                    // paste, then submitted, skipping the single-digit handling below.
                    if (input.length > 1) {
                        // Handle auto-complete and paste
                        val digits = input.filter { it.isDigit() }.take(codeFields.size)
                        if (digits.isNotEmpty()) {
                            isAutoFilling = true
                            codeFields.forEach { it.text?.clear() }
                            digits.forEachIndexed { i, c ->
                                codeFields.getOrNull(i)?.setText(c.toString())
                            }
                            codeFields.last().clearFocus()
                            isAutoFilling = false
                            codeFields.forEach { it.setBackgroundResource(R.drawable.field_background) }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitEnteredCode()
                            return
                        }
                    }

                    // Any manual edit removes the error styling from all fields.
                    codeFields.forEach { it.setBackgroundResource(R.drawable.field_background) }
                    binding.lyErrorAnimation.visibility = View.GONE

                    // A filled field moves focus forward; the last field keeps focus.
                    if (s?.length == 1) {
                        val idx = codeFields.indexOf(field)
                        if (idx < codeFields.size - 1) codeFields[idx + 1].requestFocus()
                    }
                    // An emptied field moves focus back; the first field keeps focus.
                    if (s?.length == 0) {
                        val idx = codeFields.indexOf(field)
                        if (idx > 0) codeFields[idx - 1].requestFocus()
                    }

                    // Always use submitEnteredCode for validation
                    submitEnteredCode()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

// Apply pending pinCode if exists
        if (pendingPinCode.length == 6) {
            // The pin is written with the watcher suppressed and submitted once. The input filter
            // still rejects non-digits, so "12a456" leaves the third field empty, the joined code
            // has five characters, and neither verifyCode nor sendPinCode is called.
            val pins=pendingPinCode;
            isAutoFilling = true
            pins.forEachIndexed { i, c ->
                codeFields.getOrNull(i)?.setText(c.toString())
            }
            isAutoFilling = false
            submitEnteredCode()
        } else {
            // If format is invalid or no pin code, request a code
            viewModel.sendPinCode()
        }

        // The submit button acts as resend: it clears the fields, focuses the first, forgets the
        // last code so the same digits can be sent again, asks for a new code and tells the host.
        binding.submitButton.setOnClickListener {
            clearCodeFields()
            binding.nameField.requestFocus();
            lastSubmittedCode = null
            viewModel.resendPinCode();
            listener?.onResend()
        }
    }

    private fun installCloseTouchDelegate() {

        // The posted call can run after the view is destroyed; it does nothing then.
        if (!isAdded || view == null) return

        val icon = binding.ivSmsClose
        // The delegate is installed on the icon's parent, whose coordinates getHitRect uses.
        val parent = icon.parent as? View ?: return

        val hitRect = Rect()
        icon.getHitRect(hitRect)

        val offset = resources.getDimensionPixelSize(R.dimen.payment_icon_touch_delegate_offset)

        // Widens the touch area by the offset on each side; a 48 px icon at 0..48 with a 12 px
        // offset takes touches from -12 to 60, 72 px across.
        hitRect.top -= offset
        hitRect.left -= offset
        hitRect.bottom += offset
        hitRect.right += offset

        parent.touchDelegate = TouchDelegate(hitRect, icon)
    }

}
