/*
 * Shows a dialog that collects a six-digit verification code in six single-character fields, sends
 * it to PersonalDataPinViewModel and reports the result to a VerificationListener. onCreate parses
 * the JSON DTO from the arguments and may take a prefilled code from it. onViewCreated then either
 * submits that code or asks the view model to send one. Typing, pasting and setCode all fill the
 * fields while isFilling silences the text watchers, and each path ends in submitIfComplete. The
 * observed uiState drives visibility, field styling, the resend button and a 60-second
 * CountDownTimer, and terminal states dismiss the dialog.
 */
package app.verification2

import melbelia.R

import com.google.gson.Gson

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
import android.view.ViewGroup
import app.ui.binding.LottieEditFormBase
import app.ui.dialog.LogLevel
import app.ui.dialog.alertDialog
import app.verification2.PinState.BackendError
import app.verification2.PinState.CodeSent
import app.verification2.PinState.ErrorWithAttempts
import app.verification2.PinState.Idle
import app.verification2.PinState.PinServiceUnavailable
import app.verification2.PinState.ResendLimitReached
import app.verification2.PinState.Sending
import app.verification2.PinState.TooManyVerificationCodes
import app.verification2.PinState.Verified
import app.verification2.PinState.Verifying
import androidx.core.content.ContextCompat
import melbelia.entity.PersonalDataRQRDTO
import app.ui.dialog.setVerificationInstruction

class VerificationFragment : HiltScreenBaseB<LottieEditFormBase, PersonalDataPinViewModel>(
    R.layout.dialog_verification_personal,
    PersonalDataPinViewModel::class.java
) {

    private var phoneNumber: String? = null
    /**
     * Holds a code that arrived before the view existed, from the DTO's pinCode in onCreate or
     * from setCode; onViewCreated submits it only when it has exactly six characters.
     */
    var pendingCode: String = ""
    private var listener: VerificationListener? = null

    /**
     * True from Verifying until a result state arrives; onFinish reads it to keep the resend
     * button disabled while a verification is still running.
     */
    var isSubmitting = false
    /**
     * Set around programmatic setText loops so afterTextChanged returns early instead of moving
     * focus or submitting once per digit.
     */
    var isFilling = false

    /**
     * Assigned in onViewCreated; readers touch it only while a view exists, so it is set before
     * use.
     */
    lateinit var resendButtonInitialText: String
    var isResendTimerRunning = false

    // âœ… Timeout di un minuto per il reinvio codice
    val resendTimeoutSeconds: Int = 60
    /**
     * At most one timer is live, because cancelResendTimer both cancels and nulls it before any
     * restart.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The last six-digit string passed to verifyPinCode. It is cleared after errors, CodeSent,
     * BackendError and a manual resend so the same digits can be submitted again.
     */
    private var lastSubmittedCode: String? = null

    private fun cancelResendTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops the countdown and restores the label, touching binding only when a view exists; it
     * leaves the button's enabled state to the caller.
     */
    private fun resetResendButton() {
        cancelResendTimer()
        isResendTimerRunning = false
        if (view != null) {
            binding.submitButton.text = resendButtonInitialText
        }
    }
    /**
     * Empties, enables and restyles all six fields and hides the error block before a manual
     * resend.
     */
    private fun clearCodeFields() {
        listOf(binding.input1, binding.input2, binding.input3, binding.input4, binding.input5, binding.input6).forEach { input ->
            input.text?.clear()
            input.setEnabled(true)
            input.setBackgroundResource(R.drawable.bg_square_default)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }
    /**
     * Runs 60 000 ms with 1 000 ms ticks; the label shows millisUntilFinished / 1000 through
     * integer division, so 45 500 ms left shows 45. Without a view it only clears the running
     * flag.
     */
    private fun startResendTimer() {
        if (view == null) {
            isResendTimerRunning = false
            return
        }
        cancelResendTimer()
        isResendTimerRunning = true
        // The button stays disabled for the whole countdown; only onFinish or a later state
        // re-enables it.
        binding.submitButton.isEnabled = false

        countDownTimer = object : CountDownTimer((resendTimeoutSeconds * 1000L), 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // The timer can outlive the view, so once the fragment is detached or its view is
                // gone it stops itself rather than touching binding.
                if (isAdded && view != null) {
                    binding.submitButton.text = getString(
                        R.string.counter_minuti,
                        millisUntilFinished / 1000
                    )
                } else {
                    cancel()
                    isResendTimerRunning = false
                }
            }

            override fun onFinish() {
                if (isAdded && view != null) {
                    isResendTimerRunning = false
                    // A verification in flight keeps the button disabled even after the countdown
                    // ends; only the label is restored.
                    if (isSubmitting) {
                        binding.submitButton.isEnabled = false
                        binding.submitButton.text = resendButtonInitialText
                    } else {
                        binding.submitButton.isEnabled = true
                        binding.submitButton.text = resendButtonInitialText
                    }
                } else {
                    isResendTimerRunning = false
                }
            }

        }.start()
    }

    /**
     * Ignores codes shorter than four characters and cuts longer ones to six. A four-character
     * code leaves fields five and six empty, so submitIfComplete sends nothing. Without a view the
     * code waits in pendingCode.
     */
    fun setCode(code: String) {
        if (code.length < 4) return
        val cleanCode = code.take(6)
        if (view != null && isAdded) {
            val inputs = listOf(binding.input1, binding.input2, binding.input3, binding.input4, binding.input5, binding.input6)
            // Blocks the watchers so each setText neither moves focus nor triggers a partial
            // submit.
            isFilling = true
            inputs.forEachIndexed { i, v ->
                v?.setText(cleanCode.getOrNull(i)?.toString() ?: "")
            }
            inputs.last().clearFocus()
            isFilling = false

            submitIfComplete()
        } else {
            pendingCode = cleanCode
        }
    }

    /**
     * Takes the host context as listener when it implements the interface; otherwise setListener
     * supplies one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VerificationListener) {
            listener = context
        } else {
            LogLevel.VERBOSE
        }
    }

    /**
     * The countdown belongs to the view, so it is stopped here before onTick could reach a
     * destroyed binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelResendTimer()
        isResendTimerRunning = false
    }
    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }
    /**
     * Width is the screen width minus twice size_s24, so a 1080 px screen with a 24 px dimen gives
     * 1032 px. Height wraps content, and outside touches do not cancel.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val screenWidth = resources.displayMetrics.widthPixels
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.size_s24) * 2
            window.setLayout(screenWidth - horizontalMargin, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    fun setListener(l: VerificationListener) {
        listener = l
    }
    /**
     * The DTO JSON must be non-blank and not the literal "undefined". Otherwise, or if parsing
     * throws, an empty DTO is set and the dialog dismisses at once. A present pinCode becomes
     * pendingCode after trimming.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        phoneNumber = arguments?.getString(ARG_PHONE_NUMBER)
        val dataJson = arguments?.getString(ARG_PERSONAL_DATA)
        if (!dataJson.isNullOrBlank() &&
            dataJson.trim().lowercase() != "undefined"
        ) {
            try {
                val dto = Gson().fromJson(dataJson!!, PersonalDataRQRDTO::class.java)
                pendingCode = dto.pinCode?.trim() ?: ""
                viewModel.setPersonalDataDTO(dto)
            } catch (e: Exception) {
                viewModel.setPersonalDataDTO(PersonalDataRQRDTO())
                dismiss()
            }
        } else {
            viewModel.setPersonalDataDTO(PersonalDataRQRDTO())
            dismiss()
        }
    }
    /**
     * Every dismissal path, success and errors included, resets the view model and then calls
     * onDismissed, after any state-specific listener call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.reset()
        listener?.onDismissed()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resendButtonInitialText = getString(R.string.richiedi_nuovo_codice)
        binding.submitButton.text = resendButtonInitialText
        // Posted so the close icon is laid out before its hit rectangle is read.
        binding.root.post { setupCloseTouchArea() }

        val e = listOf(
            binding.input1,
            binding.input2,
            binding.input3,
            binding.input4,
            binding.input5,
            binding.input6
        )
        // Input longer than one character is treated as a paste. Up to six digits are spread
        // across the fields from the first, then a submit is tried, and the pasted text itself is
        // rejected with "". Single characters pass (null) only if they are digits. Pasting "12-34
        // 56" fills 1 to 6 and submits.
        val filter = InputFilter { source, start, end, _, _, _ ->
            val pasted = source.subSequence(start, end).toString()
            if (pasted.length > 1) {
                val digits = pasted.filter { it.isDigit() }.take(6)
                if (digits.isNotEmpty()) {
                    isFilling = true
                    e.forEach { it.text?.clear() }
                    digits.forEachIndexed { index, ch ->
                        e.getOrNull(index)?.setText(ch.toString())
                    }
                    e.last().clearFocus()
                    isFilling = false

                    this@VerificationFragment.submitIfComplete()
                }
                return@InputFilter ""
            }
            if (pasted.isEmpty() || pasted[0].isDigit()) null else ""
        }

        // The paste filter comes before LengthFilter(1), so it sees the pasted string whole rather
        // than already cut to one character.
        e.forEach { input ->
            input.filters = arrayOf(filter, InputFilter.LengthFilter(1))
        }
        binding.ivSmsClose.setOnClickListener {
            dismiss()
        }
        // Shared visibility is computed first for every state, and each branch may then override
        // it; the instruction text is refreshed on every emission.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->

            val isSending = state is Sending
            val isVerifying = state is Verifying
            val isErrorWithAttempts = state is ErrorWithAttempts
            binding.lyErrorAnimation.visibility = when {
                isSending || isVerifying || isErrorWithAttempts -> View.VISIBLE
                else -> View.GONE
            }
            binding.textError.visibility = if (isErrorWithAttempts) View.VISIBLE else View.GONE
            binding.animationViewAuth.visibility = when {
                isSending || isVerifying -> View.VISIBLE
                else -> View.GONE
            }
            when (state) {
                is BackendError -> {
                    isSubmitting = false
                    listener?.onBackendError(state.message)
                    dismiss()
                    lastSubmittedCode = null
                }

                is PinServiceUnavailable -> {
                    isSubmitting = false
                    alertDialog(
                        title = getString(R.string.unable_process_generic),
                        subtitle = getString(R.string.error_general_503),
                        message = state.message,
                        icon = R.drawable.ic_dialog_error,
                        iconTint = ContextCompat.getColor(binding.root.context, R.color.grey_400),
                        cancelable = false,
                        positiveButtonTitle = getString(R.string.ho_capito),
                        positiveButtonAction = {},
                        extra = state.errorCode
                    )
                    dismiss()
                }

                is Sending -> {
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }

                is Verifying -> {
                    binding.animationViewAuth.visibility = View.VISIBLE
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.GONE
                    isSubmitting = true
                    binding.submitButton.isEnabled = false
                }

                is ErrorWithAttempts -> {
                    isSubmitting = false
                    binding.textError.text = state.message
                    e.forEach { field ->
                        field.setBackgroundResource(R.drawable.bg_square_error)
                    }
                    binding.animationViewAuth.visibility = View.GONE
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE

                    when {
                        state.wrongAttempts >= 5 -> {
                            e.forEach { it.isEnabled = false }
                            binding.submitButton.isEnabled = false
                            resetResendButton()
                        }
                        isResendTimerRunning -> LogLevel.VERBOSE
                        else -> {
                            binding.submitButton.isEnabled = (viewModel.resendCount <= viewModel.maxResends)
                            binding.submitButton.text = resendButtonInitialText
                        }
                    }
                    lastSubmittedCode = null
                }

                is CodeSent -> {
                    startResendTimer()
                    lastSubmittedCode = null
                }

                is Verified -> {
                    isSubmitting = false
                    listener?.onVerified(state.code)
                    dismiss()
                }

                is Idle -> {
                    isSubmitting = false
                    e.forEach { input ->
                        input.isEnabled = true
                        input.setBackgroundResource(R.drawable.bg_square_default)
                    }
                    binding.lyErrorAnimation.visibility = View.GONE
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                    cancelResendTimer()
                    isResendTimerRunning = false
                }

                is ResendLimitReached -> {
                    isSubmitting = false
                    binding.textError.text = getString(R.string.richiesta_numero_di_invii_eccessiva)
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }

                is TooManyVerificationCodes -> {
                    isSubmitting = false
                    viewModel.setResendCount(6)
                    binding.textError.text = state.message
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
            }
            binding.textInstruction.setVerificationInstruction(phoneNumber)
        }

        // Each watcher handles multi-character content as a paste. Otherwise it clears error
        // styling, moves focus forward after one character and back when the field empties, then
        // tries to submit.
        e.forEach { field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (isFilling) return
                    val content = s?.toString() ?: ""

                    // Catches longer text that reaches a field despite the filters and spreads its
                    // digits the same way the InputFilter does.
                    if (content.length > 1) {
                        val digits = content.filter { it.isDigit() }.take(6)
                        if (digits.isNotEmpty()) {
                            val fields = listOf(binding.input1, binding.input2, binding.input3, binding.input4, binding.input5, binding.input6)
                            isFilling = true
                            fields.forEach { it.text?.clear() }
                            digits.forEachIndexed { i, ch -> fields.getOrNull(i)?.setText(ch.toString()) }
                            fields.last().clearFocus()
                            isFilling = false
                            fields.forEach { it.setBackgroundResource(R.drawable.bg_square_default) }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitIfComplete()
                            return
                        }
                    }

                    e.forEach {
                        it.setBackgroundResource(R.drawable.bg_square_default)
                    }
                    binding.lyErrorAnimation.visibility = View.GONE
                    // Typing in input3 moves focus to input4, and deleting in input3 moves it to
                    // input2; the first and last fields keep focus at the ends.
                    if (s?.length == 1) {
                        val next = e.indexOf(field) + 1
                        if (next < e.size) e[next].requestFocus()
                    }
                    if (s?.length == 0) {
                        val previous = e.indexOf(field) - 1
                        if (previous >= 0) e[previous].requestFocus()
                    }
                    submitIfComplete()
                }
            })
        }
        // A stored six-character code is shown without triggering the watcher and then submitted
        // once. Any other length, including a 4 or 5 character code kept by setCode, leads to a
        // fresh sendPinCode.
        if (pendingCode.length == 6) {
            isFilling = true
            pendingCode.forEachIndexed { i, ch ->
                e.getOrNull(i)?.setText(ch.toString())
            }
            isFilling = false
            submitIfComplete()
        } else {
            viewModel.sendPinCode()
        }
        // Clears the fields, refocuses the first one and drops lastSubmittedCode before asking for
        // a new code and notifying the listener.
        binding.submitButton.setOnClickListener {
            clearCodeFields()
            binding.input1.requestFocus()
            lastSubmittedCode = null
            viewModel.resendPinCode()
            listener?.onResendRequested()
        }
    }
    /**
     * Enlarges the close icon's touch area by margin_m8 on each side through the parent's
     * TouchDelegate, so a 24 px icon with 8 px extra answers on a 40 px square. It returns early
     * when detached or when the parent is not a View.
     */
    private fun setupCloseTouchArea() {
        if (!isAdded || view == null) return

        val icon = binding.ivSmsClose
        val parentView = icon.parent as? View ?: return

        val hitRect = Rect().apply { icon.getHitRect(this) }

        val extra = resources.getDimensionPixelSize(R.dimen.margin_m8)

        hitRect.top -= extra
        hitRect.left -= extra
        hitRect.bottom += extra
        hitRect.right += extra

        parentView.touchDelegate = TouchDelegate(hitRect, icon)
    }

    /**
     * Joins the six fields and submits only when all are filled and the result differs from the
     * last submission, so repeated calls from watchers and fill loops send one request.
     */
    private fun submitIfComplete() {
        val code = listOf(binding.input1, binding.input2, binding.input3, binding.input4, binding.input5, binding.input6).joinToString("") { it.text.toString() }
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            LogLevel.VERBOSE
            viewModel.verifyPinCode(code)
        }
    }

    /**
     * onDismissed follows every dismissal; the other callbacks come from the matching uiState
     * branches or the resend button.
     */
    interface VerificationListener {
        fun onBackendError(message: String)
        fun onVerified(code: String)
        fun onResendRequested()
        fun onDismissed()
    }
    companion object {
        private const val ARG_PERSONAL_DATA = "ARG_PERSONAL_DATA"
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"

        /**
         * The JSON is parsed in onCreate, and anything blank, "undefined" or unparsable closes the
         * dialog. The phone number may be null and feeds the instruction text.
         */
        fun newInstance(
            personalDataJson: String,
            phoneNumber: String?
        ): VerificationFragment =
            VerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PERSONAL_DATA, personalDataJson)
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                }
            }

    }
}
