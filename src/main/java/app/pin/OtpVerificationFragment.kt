/*
 * Shows a six-field one-time-code entry dialog that confirms a TV account change (password,
 * parental PIN or email) through TvChangeViewModel. onCreate reads the arguments written by the
 * factory methods and hands them to the view model. onViewCreated wires input filters, text
 * watchers and an observer on viewModel.state, then either applies a pending auto-filled code or
 * asks the view model to send a code. Each edit ends in submitCodeIfComplete, which calls
 * confirmChange once per distinct six-character code. handleViewState maps each PinResult to field
 * styling, error panels, resend-button state and listener calls, while a 60-second CountDownTimer
 * gates the resend button.
 */
package app.pin

import melbelia.R

import app.di.BaseBindingFragment
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.ui.binding.EditFormBinding2
import app.ui.dialog.alertDialogDefaults
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import app.ui.dialog.setVerificationInstruction

class OtpVerificationFragment :
    BaseBindingFragment<EditFormBinding2, TvChangeViewModel>(
        R.layout.edit_form,
        TvChangeViewModel::class.java,
    ) {
    /**
     * Host callbacks. The listener comes from onAttach when the host Context implements this
     * interface, or from setListener, and is cleared in onDetach so no callback reaches a detached
     * host.
     */
    interface VerificationListener {
        fun onBackendError(errorCode: String?, message: String?)

        fun onSubmitResult(ok: Boolean)

        fun onResendRequested()

        fun onDismissed()
    }

    private var listener: VerificationListener? = null

    private var phoneNumber: String? = null

    /**
     * Read only by the countdown's onFinish to decide whether the resend button is re-enabled.
     * Locked sets it true and most other results set it false.
     */
    var isLoading: Boolean = false

    /**
     * Raised while code writes several fields in one batch, so the per-field TextWatchers skip
     * focus moves and submissions until the batch is done. submitCodeIfComplete is then called
     * once.
     */
    var isAutoFilling: Boolean = false

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists. resetResendButton,
     * Loading, AttemptError and onFinish restore the button label from it.
     */
    lateinit var resendButtonInitialText: String

    /**
     * True while the resend cooldown runs. AttemptError leaves the resend button untouched while
     * this is set.
     */
    var resendPending = false
    /**
     * Converted to a 60_000 ms CountDownTimer with 1000 ms ticks in startResendCountdown.
     */
    val resendTimeoutSeconds = 60
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last code passed to confirmChange, so repeated watcher callbacks with the same six digits
     * don't resubmit. It is cleared on Idle, AttemptError and BackendError so the same digits can
     * be sent again.
     */
    private var lastSubmittedCode: String? = null
    /**
     * Digits stored by fillCodeFields before the view exists. onViewCreated applies them only if
     * exactly six characters long, otherwise it requests a new code.
     */
    var pendingCode: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host doesn't implement the interface, any listener given earlier through
        // setListener is kept.
        if (context is VerificationListener) {
            listener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks use binding, so it must not outlive the view.
        cancelCountdown()
        // No timer remains to clear the flag, so it is reset here.
        resendPending = false
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Nulling the reference makes repeated calls no-ops and lets startResendCountdown replace the
     * timer cleanly.
     */
    private fun cancelCountdown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * Stops the cooldown and restores the label but leaves the enabled state alone. Callers such
     * as Expired, TooManyVerificationCodes, Cancelled and AttemptError at five attempts disable
     * the button themselves.
     */
    private fun resetResendButton() {
        cancelCountdown()
        resendPending = false
        if (context != null && isAdded) {
            binding.submitButton.text = resendButtonInitialText
        }
    }

    /**
     * Clears all six OTP input fields and restores them to the default
     * (non-error) state, resetting enabled state, text and background.
     */
    private fun clearCodeFields() {
        listOf(
            binding.inputFirst,
            binding.inputSecond,
            binding.inputThird,
            binding.inputFourth,
            binding.inputFifth,
            binding.inputSixth,
        ).forEach {
            it.text?.clear()
            it.isEnabled = true
            it.setBackgroundResource(R.drawable.bg_otp_input)
        }
        // Error panels are hidden too, so a resend starts from a neutral screen.
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }

    /**
     * Enlarges the close icon's touch target by extra_large_margin on every side through a
     * TouchDelegate on its parent. It runs from binding.root.post so layout has produced real
     * bounds. Example: a hit rect of (0,0,48,48) with an extra size of 16 becomes (-16,-16,64,64).
     */
    private fun expandCloseButtonHitArea() {
        if (context == null || !isAdded) return

        val expanded = binding.ivSmsClose

        val parentView = expanded.parent as? View ?: return

        val hitRect = Rect()
        expanded.getHitRect(hitRect)

        val extraSize = resources.getDimensionPixelSize(R.dimen.extra_large_margin)

        hitRect.top -= extraSize
        hitRect.left -= extraSize
        hitRect.bottom += extraSize
        hitRect.right += extraSize

        // A view holds a single touchDelegate, so this replaces any delegate set earlier on the
        // parent.
        parentView.touchDelegate = TouchDelegate(hitRect, expanded)
    }

    companion object Factory {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"

        private const val ARG_MSISDN = "ARG_MSISDN"

        private const val ARG_EMAIL = "ARG_EMAIL"

        private const val ARG_PARENTAL_PIN = "ARG_PARENTAL_PIN"

        private const val ARG_PASSWORD = "ARG_PASSWORD"

        private const val ARG_FUNCIONALITY = "ARG_FUNCIONALITY"

        /**
         * Each factory stores the phone number, msisdn and functionality plus one payload key.
         * onCreate picks the payload key from the functionality string, so this email variant
         * needs "TV_CHANGE_EMAIL". The email may be null.
         */
        fun newInstance(
            pPhoneNumber: String?,
            msisdn: String,
            email: String?,
            funcionality: String,
        ): OtpVerificationFragment {
            val fragment = OtpVerificationFragment()

            val bundle = Bundle()
            bundle.putString(ARG_PHONE_NUMBER, pPhoneNumber)
            bundle.putString(ARG_MSISDN, msisdn)
            bundle.putString(ARG_EMAIL, email)
            bundle.putString(ARG_FUNCIONALITY, funcionality)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Pairs with "TV_CHANGE_PARENTAL_PIN". onCreate dismisses if the stored PIN is blank.
         */
        fun newInstanceForChangeParentalPin(
            pPhoneNumber: String?,
            msisdn: String,
            parentalPin: String,
            funcionality: String,
        ): OtpVerificationFragment {
            val fragment = OtpVerificationFragment()

            val bundle = Bundle()
            bundle.putString(ARG_PHONE_NUMBER, pPhoneNumber)
            bundle.putString(ARG_MSISDN, msisdn)
            bundle.putString(ARG_PARENTAL_PIN, parentalPin)
            bundle.putString(ARG_FUNCIONALITY, funcionality)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Pairs with "TV_CHANGE_PASSWORD". onCreate dismisses if the stored password is blank.
         */
        fun newInstanceForChangePassword(
            pPhoneNumber: String?,
            msisdn: String,
            password: String,
            funcionality: String,
        ): OtpVerificationFragment {
            val fragment = OtpVerificationFragment()

            val bundle = Bundle()
            bundle.putString(ARG_PHONE_NUMBER, pPhoneNumber)
            bundle.putString(ARG_MSISDN, msisdn)
            bundle.putString(ARG_PASSWORD, password)
            bundle.putString(ARG_FUNCIONALITY, funcionality)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Fills the six OTP input fields with the digits of [code].
     * If the fragment view is not yet created, stores the code in [pendingCode]
     * to be applied in onViewCreated.
     */
    fun fillCodeFields(code: String) {
        // Codes under four characters are ignored and longer ones are cut to six. Example:
        // "12345678" becomes "123456". "12345" fills five fields and leaves the sixth empty, so
        // nothing is submitted.
        if (code.length < 4) return

        val digits = code.take(6)

        if (context == null || !isAdded) {
            pendingCode = digits
            return
        }

        val fields =
            listOf(
                binding.inputFirst,
                binding.inputSecond,
                binding.inputThird,
                binding.inputFourth,
                binding.inputFifth,
                binding.inputSixth,
            )

        // Fields are written in one batch under isAutoFilling, and focus leaves the last field.
        // One submitCodeIfComplete call follows once all digits are in place.
        isAutoFilling = true
        fields.forEachIndexed { index, editText ->
            editText.setText(digits.getOrNull(index)?.toString().orEmpty())
        }
        fields.last().clearFocus()
        isAutoFilling = false
        submitCodeIfComplete()
    }

    fun setListener(listener: VerificationListener) {
        this.listener = listener
    }

    override fun onResume() {
        super.onResume()

        // The dialog width is the screen width minus large_margin on both sides, and the height
        // wraps content. Example: a 1080 px screen with a 24 px margin gives 1032 px.
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            val horizontalMarginPx =
                resources.getDimensionPixelSize(R.dimen.large_margin) * 2

            val width = displayMetrics.widthPixels - horizontalMarginPx
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        // Prevents dismissal when tapping outside the dialog area.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses don't close the dialog. Only the close icon or a terminal result dismisses
        // it.
        isCancelable = false

        val bundle = requireArguments()
        phoneNumber = bundle.getString(ARG_PHONE_NUMBER)
        val msisdn = bundle.getString(ARG_MSISDN) ?: ""
        val funcionality = bundle.getString(ARG_FUNCIONALITY) ?: ""

        // The functionality string selects which payload to read. The password and PIN flows reset
        // the view model and dismiss when the value is null or blank. The email flow passes the
        // email even when null, and unknown values dismiss.
        when (funcionality) {
            "TV_CHANGE_PASSWORD" -> {
                // Change-TV password: restore password from arguments
                val password = bundle.getString(ARG_PASSWORD)
                if (password == null || password.isBlank()) {
                    viewModel.reset()
                    dismiss()
                } else {
                    viewModel.setRequestDataForPassword(msisdn, phoneNumber, password, funcionality)
                }
            }

            "TV_CHANGE_PARENTAL_PIN" -> {
                // Change-TV parental PIN: restore parental PIN from arguments
                val parentalPin = bundle.getString(ARG_PARENTAL_PIN)
                if (parentalPin == null || parentalPin.isBlank()) {
                    viewModel.reset()
                    dismiss()
                } else {
                    viewModel.setRequestDataForParentalPin(
                        msisdn,
                        phoneNumber,
                        parentalPin,
                        funcionality,
                    )
                }
            }

            "TV_CHANGE_EMAIL" -> {
                // Change-TV email: restore email from arguments
                val email = bundle.getString(ARG_EMAIL)
                val emailRequest = ChangeMelbeliaTvEmailRequest(email, null)
                viewModel.setRequestData(msisdn, phoneNumber, emailRequest, funcionality)
            }

            else -> {
                viewModel.reset()
                dismiss()
            }
        }
    }

    /**
     * Every dismissal path resets the view model and notifies onDismissed. On Success,
     * onSubmitResult is called before dismiss, so it precedes onDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.reset()
        listener?.onDismissed()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        resendButtonInitialText = getString(R.string.login_btn_resend)
        binding.submitButton.text = resendButtonInitialText
        // Posted so the hit-rect expansion runs after the first layout pass.
        binding.root.post { expandCloseButtonHitArea() }

        val fields =
            listOf(
                binding.inputFirst,
                binding.inputSecond,
                binding.inputThird,
                binding.inputFourth,
                binding.inputFifth,
                binding.inputSixth,
            )

        // Catches multi-character input from a paste or keyboard autofill. Digits are spread one
        // per field, up to six, and "" is returned so the receiving field keeps none of the pasted
        // text. Example: "Code 12-34 56" fills 1,2,3,4,5,6. A single non-digit is rejected with
        // "", and null accepts a single digit or a deletion.
        val pastefilter =
            InputFilter { source, start, end, _, _, _ ->
                val pasted = source.subSequence(start, end).toString()

                if (pasted.length > 1) {
                    val digits =
                        pasted
                            .filter { it.isDigit() }
                            .take(6)
                    if (digits.isNotEmpty()) {
                        isAutoFilling = true
                        fields.forEach { it.text?.clear() }
                        digits.forEachIndexed { index, ch ->
                            fields.getOrNull(index)?.setText(ch.toString())
                        }
                        fields.last().clearFocus()
                        isAutoFilling = false
                        submitCodeIfComplete()
                    }
                    ""
                } else if (pasted.isNotEmpty() && !pasted[0].isDigit()) {
                    ""
                } else {
                    null
                }
            }

        // The paste filter comes before LengthFilter(1) so it sees the whole pasted text before
        // truncation. The single characters it writes pass both filters.
        fields.forEach { it.filters = arrayOf(pastefilter, InputFilter.LengthFilter(1)) }

        binding.ivSmsClose.setOnClickListener { onCloseClicked(it) }

        // Bound to viewLifecycleOwner so handleViewState never runs after the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            handleViewState(fields, it)
        }

        fields.forEachIndexed { index, editText ->
            editText.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Programmatic batch writes and a detached fragment are skipped.
                        if (isAdded && context != null && !isAutoFilling) {
                            // A field holding more than one character is spread across all fields
                            // as the paste filter does. Error backgrounds and the error panel are
                            // cleared before one submission.
                            if ((s?.toString() ?: "").length > 1) {
                                val digits =
                                    (s?.toString() ?: "")
                                        .filter { it.isDigit() }
                                        .take(6)
                                if (digits.isNotEmpty()) {
                                    isAutoFilling = true
                                    fields.forEach { it.text?.clear() }
                                    digits.forEachIndexed { ch, c ->
                                        fields.getOrNull(ch)?.setText(c.toString())
                                    }
                                    fields.last().clearFocus()

                                    isAutoFilling = false
                                    fields.forEach {
                                        it.setBackgroundResource(R.drawable.bg_otp_input)
                                    }
                                    binding.lyErrorAnimation.visibility = View.GONE
                                    submitCodeIfComplete()
                                    return
                                }
                            }

                            // Any manual edit drops the red error backgrounds.
                            fields.forEach {
                                it.setBackgroundResource(R.drawable.bg_otp_input)
                            }
                            // The error panel stays visible for Expired, Locked and AttemptError
                            // so typing doesn't hide those messages. Otherwise it is hidden.
                            val currentState = viewModel.state.value
                            if (currentState !is PinResult.Expired &&
                                currentState !is PinResult.Locked &&
                                currentState !is PinResult.AttemptError
                            ) {
                                binding.lyErrorAnimation.visibility = View.GONE
                            }
                            // One character moves focus forward and an emptied field moves it
                            // back. The last field never advances and the first never goes back.
                            if (s?.length == 1 && index + 1 < fields.size) {
                                fields[index + 1].requestFocus()
                            }

                            if (s?.length == 0 && index - 1 >= 0) {
                                fields[index - 1].requestFocus()
                            }

                            submitCodeIfComplete()
                        }
                    }
                },
            )
        }

        // Written with watchers attached and isAutoFilling false, so each field's watcher runs and
        // the sixth digit triggers the submission.
        if (pendingCode.length == 6) {
            // Apply pending code stored by fillCodeFields() before the view was ready.
            pendingCode.forEachIndexed { i, ch ->
                fields.getOrNull(i)?.setText(ch.toString())
            }
        } else {
            // Without a pending full code, the view model is asked to send a code.
            viewModel.sendPinCode()
        }

        binding.submitButton.setOnClickListener { onResendClicked(it) }
    }

    private fun onCloseClicked(viewClicked: View) {
        dismiss()
    }

    /**
     * Starts from clean fields focused on the first input. The cooldown itself starts only when
     * the view model emits Idle to handleViewState.
     */
    private fun onResendClicked(viewClicked: View) {
        clearCodeFields()
        binding.inputFirst.requestFocus()
        viewModel.retry()
        listener?.onResendRequested()
    }

    /**
     * Panel visibility is first derived from the result type: the error panel for Expired, Locked
     * and AttemptError, the error text only for AttemptError, and the animation for Expired and
     * Locked. Per-state branches then adjust it, and TooManyVerificationCodes and Cancelled
     * override the panels. The instruction text is refreshed on every emission.
     */
    private fun handleViewState(
        fields: List<EditText>,
        pResult: PinResult,
    ) {
        binding.lyErrorAnimation.visibility =
            if (pResult is PinResult.Expired || pResult is PinResult.Locked || pResult is PinResult.AttemptError) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.textError.visibility =
            if (pResult is PinResult.AttemptError) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.animationViewAuth.visibility =
            if (pResult is PinResult.Expired || pResult is PinResult.Locked) {
                View.VISIBLE
            } else {
                View.GONE
            }

        when (pResult) {
            is PinResult.Idle -> {

                // Idle starts the resend cooldown and allows resubmission of any code.
                fields.forEach { it.setBackgroundResource(R.drawable.bg_otp_input) }
                startResendCountdown()
                lastSubmittedCode = null
            }

            is PinResult.Loading -> {
                // Loading re-enables the fields and the resend button with its plain label and
                // stops any cooldown.
                isLoading = false
                fields.forEach {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.bg_otp_input)
                }
                binding.lyErrorAnimation.visibility = View.GONE
                binding.submitButton.isEnabled = true
                binding.submitButton.text = resendButtonInitialText
                cancelCountdown()
                resendPending = false
            }

            is PinResult.AttemptError -> {
                isLoading = false
                binding.textError.text = pResult.message

                fields.forEach { it.setBackgroundResource(R.drawable.bg_otp_input_error) }

                // Five or more wrong attempts locks the fields and the button. Otherwise a running
                // cooldown keeps the button as is, or the button is enabled while attempts <=
                // maxAttempts. Example: attempts 3 and max 3 enable it, while 4 disables it.
                if (pResult.wrongAttempts >= 5) {
                    fields.forEach { it.isEnabled = false }
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                } else if (resendPending) {
                    // Countdown still running: the resend button keeps its state.
                } else {
                    binding.submitButton.isEnabled =
                        viewModel.attempts <= viewModel.maxAttempts
                    binding.submitButton.text = resendButtonInitialText
                }

                // Cleared so re-entering the same digits after an error sends them again.
                lastSubmittedCode = null
            }

            is PinResult.TooManyVerificationCodes -> {
                isLoading = false
                // The view model's attempt count is overwritten and resend is disabled, with the
                // message shown in the error panel.
                viewModel.attempts = 6
                binding.textError.text = pResult.message
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.submitButton.isEnabled = false
                resetResendButton()
            }

            is PinResult.PinServiceUnavailable -> {
                isLoading = false
                val titleMessage = resources.getString(R.string.error_default_title)
                val okButton = resources.getString(R.string.error_default_ok_button)
                val message = pResult.message
                val acceptText = getString(R.string.accept)
                // An error alert is shown with the error code as the negative button title, then
                // the code dialog closes.
                alertDialogDefaults(
                    titleMessage,
                    okButton,
                    message,
                    R.drawable.ic_indicators_error,
                    ContextCompat.getColor(binding.root.context, R.color.red01),
                    false,
                    positiveButtonTitle = acceptText,
                    positiveButtonAction = {},
                    negativeButtonTitle = pResult.errorCode,
                )

                dismiss()
            }

            is PinResult.BackendError -> {
                isLoading = false
                // The backend error goes to the host before the dialog closes.
                listener?.onBackendError(pResult.errorCode, pResult.message)
                dismiss()
                lastSubmittedCode = null
            }

            is PinResult.Expired -> {
                binding.submitButton.isEnabled = false
                resetResendButton()
            }

            is PinResult.Locked -> {
                // Marking loading keeps the button disabled even when the cooldown's onFinish
                // runs.
                isLoading = true
                binding.submitButton.isEnabled = false
            }

            is PinResult.Success -> {
                isLoading = false
                listener?.onSubmitResult(pResult.isOK)
                dismiss()
            }

            is PinResult.Cancelled -> {
                isLoading = false

                // Shows a fixed max-attempts message and permanently disables resend for this
                // dialog.
                binding.textError.text = getString(R.string.max_email_attemps)

                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.submitButton.isEnabled = false
                resetResendButton()
            }
        }

        binding.textInstruction.setVerificationInstruction(
            phoneNumber,
        )
    }

    /**
     * Starts the resend cooldown countdown and disables the resend button
     * until the timer finishes or the fragment is destroyed.
     */
    private fun startResendCountdown() {
        // Without a view only the flag is cleared, so no timer writes to a missing binding.
        if (context == null || !isAdded) {
            resendPending = false
            return
        }

        // Any earlier timer is cancelled so only one countdown updates the button.
        cancelCountdown()
        resendPending = true
        binding.submitButton.isEnabled = false

        countDownTimer =
            object : CountDownTimer(resendTimeoutSeconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    if (isAdded && context != null) {
                        // Integer division rounds down. Example: 59_400 ms left shows 59.
                        val secondsLeft = millisUntilFinished / 1000
                        binding.submitButton.text =
                            getString(R.string.login_btn_resend_seconds, secondsLeft)
                    } else {
                        cancel()
                        resendPending = false
                    }
                }

                override fun onFinish() {
                    if (isAdded && context != null) {
                        resendPending = false
                        // The button comes back only if no Locked state set isLoading.
                        binding.submitButton.isEnabled = !isLoading
                        binding.submitButton.text = resendButtonInitialText
                    } else {
                        resendPending = false
                    }
                }
            }.start()
    }

    private fun submitCodeIfComplete() {
        // Concatenates the six fields' text, so empty fields make the code shorter than six
        // characters.
        val code =
            listOf(
                binding.inputFirst,
                binding.inputSecond,
                binding.inputThird,
                binding.inputFourth,
                binding.inputFifth,
                binding.inputSixth,
            ).joinToString("") { it.text.toString() }

        // Only a full six-character code that differs from the last submission is sent. Example:
        // after "123456" is sent, retyping the last 6 sends nothing until an error or Idle clears
        // lastSubmittedCode.
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.confirmChange(code)
        }
    }
}
