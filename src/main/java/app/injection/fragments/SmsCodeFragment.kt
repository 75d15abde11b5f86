/*
 * Runs a six-digit SMS code check in a dialog that cannot be cancelled by back press or outside
 * touch, and reports through Listener whether the plan change succeeded. onCreate hands the
 * arguments to the view model. onViewCreated then sets up six one-character fields, a paste filter
 * and a text watcher, and either fills a code that arrived early or asks the view model to send
 * one. Each complete code not yet submitted goes to verifyPinAndChangePlan. renderState draws
 * every emitted state and may dismiss the dialog, while a countdown gates the resend button until
 * the view is destroyed.
 */
package app.injection.fragments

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
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.ui.binding.AbstractLottieFormBinding
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.setVerificationInstruction
import melbelia.data.exception.DataException

/**
 * Build instances with newInstance. onCreate throws IllegalStateException when functionality,
 * MSISDN or the new plan is missing from the arguments.
 */
class SmsCodeFragment : BaseBindingFragment<AbstractLottieFormBinding, PlanChangeViewModel>(
    layoutId = R.layout.restart_device_form,
    viewModelClass = PlanChangeViewModel::class.java
) {

    /**
     * Set either by onAttach, when the host context implements Listener, or by setListener.
     * onDetach clears it, so callbacks after detach are dropped.
     */
    private var listener: Listener? = null

    private var phoneNumber: String? = null
    private lateinit var msisdn: String
    private lateinit var functionality: String

    private var oldPlan: String? = null
    private lateinit var newPlan: String

    /**
     * True while code spreads digits across the fields programmatically. The text watcher then
     * returns early, so these setText calls neither move focus nor submit one digit at a time.
     */
    private var isAutoFilling: Boolean = false
    /**
     * Read only by the resend timer's onFinish. While true, the button stays disabled after the
     * countdown ends.
     */
    private var isLoading = false
    /**
     * Last code sent for verification; it stops the same six digits from being sent twice. Error
     * branches in renderState reset it so the user can retry the same code.
     */
    private var lastSubmittedCode: String? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * Tells renderState not to enable the resend button on a wrong code while the countdown is
     * still showing.
     */
    private var resendTimerRunning: Boolean = false
    private lateinit var resendButtonInitialText: String

    /**
     * Countdown length in seconds. It becomes 60 × 1000 = 60000 ms in startResendTimer.
     */
    val resendSeconds = 60

    // Code received before the view existed; filled in once the fields are created.
    var pendingCode: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resendButtonInitialText = getString(R.string.new_sim_question_request_sms_button_action)
        binding.button.text = resendButtonInitialText

        // Posted so the measurement runs after layout, when the close button's hit rectangle has
        // real bounds.
        binding.root.post { expandCloseButtonTouchArea() }


        val codeFields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )

        // Returning "" from an InputFilter drops the typed text and returning null keeps it. Both
        // outcomes are decided in filterPastedCode.
        val pasteFilter = InputFilter { source, start, end, _, _, _ ->
            filterPastedCode(
                codeFields,
                source,
                start,
                end
            )
        }
        // The paste filter runs before LengthFilter(1), so a pasted multi-digit string is caught
        // and spread across the fields before it can be cut to one character.
        codeFields.forEach { field ->
            field.filters = arrayOf(pasteFilter, InputFilter.LengthFilter(1))
        }

        binding.ivSmsClose.setOnClickListener { onCloseClicked() }

        viewModel.state
            .observe(viewLifecycleOwner) { state ->
                renderState(codeFields, state)
            }

        codeFields.forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // The watcher also fires for programmatic changes. The isAutoFilling guard
                    // skips those made while digits are being spread.
                    if (!isAdded || context == null || isAutoFilling) return

                    val input = s?.toString().orEmpty()

                    // Several characters at once: spread the digits over all fields
                    if (input.length > 1) {
                        val digits = input.filter { it.isDigit() }
                            .take(codeFields.size)
                        if (digits.isNotEmpty()) {
                            isAutoFilling = true
                            codeFields.forEach { it.text?.clear() }
                            digits.forEachIndexed { index, c ->
                                codeFields.getOrNull(index)?.setText(c.toString())
                            }
                            // Clearing focus from the last field after a spread keeps focus off
                            // the fields while the code is submitted.
                            codeFields.last().clearFocus()
                            isAutoFilling = false
                            codeFields.forEach { field ->
                                field.setBackgroundResource(R.drawable.edittext_rounded_background)
                            }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitCodeIfComplete()
                            return
                        }
                    }

                    // After any edit the red borders go away, but the error panel stays visible
                    // for Cancelled, Disabled and WrongCodeError, the states in which renderState
                    // shows it.
                    val state = viewModel.state.value
                    codeFields.forEach { field ->
                        field.setBackgroundResource(R.drawable.edittext_rounded_background)
                    }
                    when (state) {
                        is DataPinResult.Cancelled,
                        is DataPinResult.Disabled,
                        is DataPinResult.WrongCodeError -> Unit
                        else -> binding.lyErrorAnimation.visibility = View.GONE
                    }
                    // One character moves focus forward and an empty field moves it back. For
                    // example, typing into the third field (index 2) focuses index 3, and clearing
                    // it focuses index 1. The first and last fields do not wrap.
                    if (s != null && s.length == 1) {
                        val idx = codeFields.indexOf(editText)
                        val next = idx + 1
                        if (next < codeFields.size) codeFields[next].requestFocus()
                    }
                    if (s != null && s.isEmpty()) {
                        val idx = codeFields.indexOf(editText)
                        val prev = idx - 1
                        if (prev >= 0) codeFields[prev].requestFocus()
                    }
                    submitCodeIfComplete()
                }
            })
        }

        // Only a full six-character pending code is used; a shorter one falls through to sending a
        // new SMS. Each setText runs through the watcher, so focus advances and the sixth digit
        // triggers submission.
        if (pendingCode.length == 6) {
            pendingCode.forEachIndexed { index, c ->
                codeFields.getOrNull(index)?.setText(c.toString())
            }
        } else {
            viewModel.sendPinCode()
        }
        binding.button.setOnClickListener { onResendClicked() }

    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The dialog fills the screen width minus a large_margin on each side. For example, 1080
        // px with a 24 px margin gives 1080 − 48 = 1032 px. The height wraps the content.
        val horizontalMargin = resources.getDimensionPixelSize(R.dimen.large_margin) * 2
        val width = resources.displayMetrics.widthPixels - horizontalMargin
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // The arguments are passed to the view model here, before onViewCreated, so sendPinCode
        // there already has the request data.
        val args = requireArguments()
        phoneNumber = args.getString(ARG_PHONE_NUMBER)
        functionality =
            args.getString(ARG_FUNCIONALITY) ?: throw IllegalStateException("functionality (ARG_FUNCIONALITY) cannot be null")
        msisdn = args.getString(ARG_MSISDN) ?: throw IllegalStateException("MSISDN (ARG_MSISDN) cannot be null")
        oldPlan = args.getString(ARG_OLD_PLAN)
        newPlan = args.getString(ARG_NEW_PLAN)
            ?: throw IllegalStateException("NEW_PLAN (NEW_PLAN) cannot be null")
        viewModel.setRequestData(functionality, msisdn, phoneNumber, oldPlan, newPlan)

    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Resetting the view model clears its state for the next time the dialog is shown, then the
     * host is told that the dialog closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.reset()
        listener?.onDismissed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps its callbacks from touching the binding of a destroyed
        // view.
        cancelResendTimer()
        resendTimerRunning = false
    }

    private fun cancelResendTimer() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    private fun resetResendState() {
        cancelResendTimer()
        resendTimerRunning = false
        // The button text is only restored while the fragment is attached, because the binding is
        // not accessed otherwise.
        if (isAdded && context != null) {
            binding.button.text = resendButtonInitialText
        }
    }

    /**
     * Clearing each field fires the text watcher, which moves focus backwards. No submission
     * follows, because the joined code is then shorter than six characters.
     */
    private fun clearCodeFields() {
        val codeFields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )
        codeFields.forEach { field ->
            field.text?.clear()
            field.isEnabled = true
            field.setBackgroundResource(R.drawable.edittext_rounded_background)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }

    private fun expandCloseButtonTouchArea() {
        if (!isAdded || context == null) return
        val closeButton = binding.ivSmsClose
        val parent = closeButton.parent as? View ?: return
        val hitRect = Rect()
        closeButton.getHitRect(hitRect)
        // The rectangle grows by extra_large_margin on every side. For example, a 48 px square
        // with 16 px extra becomes 80 px. A parent holds only one TouchDelegate, so this replaces
        // any earlier one.
        val extra = resources.getDimensionPixelSize(R.dimen.extra_large_margin)
        hitRect.top -= extra
        hitRect.left -= extra
        hitRect.bottom += extra
        hitRect.right += extra
        parent.touchDelegate = TouchDelegate(hitRect, closeButton)
    }

    private fun renderState(
        codeFields: List<EditText>,
        state: DataPinResult
    ) {
        // The error panel shows for Cancelled, Disabled and WrongCodeError, the message text only
        // for WrongCodeError, and the animation only for Cancelled and Disabled. Branches below
        // may override these defaults.
        binding.lyErrorAnimation.visibility =
            if (
                state is DataPinResult.Cancelled ||
                state is DataPinResult.Disabled ||
                state is DataPinResult.WrongCodeError
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.textError.visibility =
            if (state is DataPinResult.WrongCodeError) View.VISIBLE else View.GONE

        binding.animationViewAuth.visibility =
            if (state is DataPinResult.Cancelled || state is DataPinResult.Disabled) View.VISIBLE else View.GONE

        when (state) {
            is DataPinResult.BackendError -> {
                isLoading = false
                listener?.onBackendError(state.message)
                dismiss()
                lastSubmittedCode = null
            }

            is DataPinResult.ShowGenericError -> {
                listener?.onError(state.exception)
                dismiss()
                lastSubmittedCode = null
            }

            is DataPinResult.PinServiceUnavailable -> {
                isLoading = false
                val title = resources.getString(R.string.the_service_is_not_available)
                val body = resources.getString(R.string.please_try_again_later)
                val subBody = state.message
                val bg = ContextCompat.getColor(
                    binding.root.context,
                    R.color.top_banner_background_success
                )
                // A separate alert reports the outage with the state's message and error code,
                // then this dialog closes.
                alertDialogDefaults(
                    fragment = this,
                    title = title,
                    subtitle = body,
                    message = subBody,
                    icon = R.drawable.ic_exclamation,
                    iconTint = bg,
                    positiveButtonTitle = getString(R.string.ok_button),
                    positiveButtonAction = { },
                    cancelable = false,
                    footerTitle = state.errorCode
                )
                dismiss()
            }

            is DataPinResult.Cancelled -> {
                binding.button.isEnabled = false
                resetResendState()
            }

            is DataPinResult.Disabled -> {
                // isLoading is set so that the resend button stays disabled even when a running
                // countdown finishes.
                isLoading = true
                binding.button.isEnabled = false
            }

            is DataPinResult.WrongCodeError -> {
                isLoading = false
                binding.textError.text = state.message
                codeFields.forEach { it.setBackgroundResource(R.drawable.edittext_rounded_background_error) }
                // After five or more wrong attempts, all fields and the resend button are disabled
                // and any countdown stops. Below that, the button is only re-enabled when no
                // countdown is running and the view model's attemptCount does not exceed
                // maxAttempts.
                if (state.wrongAttempts >= 5) {
                    codeFields.forEach { it.isEnabled = false }
                    binding.button.isEnabled = false
                    resetResendState()
                } else if (resendTimerRunning) {
                    // Resend timer still running: the button stays disabled
                } else {
                    if (viewModel.attemptCount > viewModel.maxAttempts) {
                        binding.button.isEnabled = false
                    } else {
                        binding.button.isEnabled = true
                    }
                    binding.button.text = resendButtonInitialText
                }
                lastSubmittedCode = null
            }

            is DataPinResult.Blocked -> {
                codeFields.forEach { it.setBackgroundResource(R.drawable.edittext_rounded_background) }
                // Blocked starts the 60-second countdown, which disables resend until it finishes.
                startResendTimer()
                lastSubmittedCode = null
            }

            is DataPinResult.Success -> {
                isLoading = false
                listener?.onVerified(state.changed)
                dismiss()
            }

            is DataPinResult.Locked -> {
                isLoading = false
                codeFields.forEach {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.edittext_rounded_background)
                }
                binding.lyErrorAnimation.visibility = View.GONE
                binding.button.isEnabled = true
                binding.button.text = resendButtonInitialText
                cancelResendTimer()
                resendTimerRunning = false
            }

            is DataPinResult.Expired -> {
                isLoading = false
                binding.textError.text = getString(R.string.code_expired_title)
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.button.isEnabled = false
                resetResendState()
            }

            is DataPinResult.TooManyVerificationCodes -> {
                isLoading = false
                // The attempt count is overwritten here; the WrongCodeError branch reads it when
                // it compares attemptCount with maxAttempts.
                viewModel.attemptCount = 6
                binding.textError.text = state.message
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.button.isEnabled = false
                resetResendState()
            }
        }

        // The instruction text is redrawn after every state, including states that dismissed the
        // dialog.
        binding.textInstruction.setVerificationInstruction(phoneNumber)
    }


    private fun onResendClicked() {
        clearCodeFields()
        // Focus is requested after clearCodeFields, because clearing leaves focus wherever the
        // watcher last moved it.
        binding.firstInput.requestFocus()
        viewModel.retrySendPin()
        listener?.onResendRequested()
    }

    private fun submitCodeIfComplete() {
        val codeFields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )
        // Joins the six fields in order. For example, "1","2","3","4","5","6" gives "123456". Any
        // empty field makes the length less than 6, so nothing is sent.
        val code = codeFields.joinToString(separator = "") { it.text.toString() }

        // The same complete code is not resent until a renderState branch clears
        // lastSubmittedCode.
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.verifyPinAndChangePlan(code)
        }
    }

    // Spreads a pasted code over the fields; single characters pass only if they are digits.
    private fun filterPastedCode(
        codeFields: List<EditText>,
        source: CharSequence,
        start: Int,
        end: Int
    ): CharSequence? {
        // Only the inserted span is examined. More than one character means a paste: up to six
        // digits are spread across the fields and the original insertion is dropped. For example,
        // "12-34 56" becomes fields 1 to 6.
        val input = source.subSequence(start, end).toString()
        if (input.length > 1) {
            val digits = input.filter { it.isDigit() }
                .take(codeFields.size)
            if (digits.isNotEmpty()) {
                isAutoFilling = true
                codeFields.forEach { it.text?.clear() }
                digits.forEachIndexed { index, c ->
                    codeFields.getOrNull(index)?.setText(c.toString())
                }
                codeFields.last().clearFocus()
                isAutoFilling = false
                submitCodeIfComplete()
            }
            return ""
        } else if (input.isEmpty()) {
            // An empty span is a deletion and passes unchanged, so backspace keeps working.
            return null
        } else if (!input[0].isDigit()) {
            return ""
        }
        return null
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun startResendTimer() {
        if (!isAdded || context == null) {
            resendTimerRunning = false
            return
        }
        cancelResendTimer()
        resendTimerRunning = true
        binding.button.isEnabled = false
        // Ticks every second, showing the whole seconds left. For example, 59500 ms displays 59.
        // If the fragment is detached mid-count, the timer cancels itself.
        countDownTimer = object : CountDownTimer(resendSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded && context != null) {
                    binding.button.text = getString(R.string.new_sim_question_resend_button_seconds, millisUntilFinished / 1000)
                } else {
                    cancel()
                    resendTimerRunning = false
                }
            }

            override fun onFinish() {
                if (isAdded && context != null) {
                    resendTimerRunning = false
                    // Both branches restore the original label; only whether the button is enabled
                    // depends on isLoading.
                    if (isLoading) {
                        binding.button.isEnabled = false
                        binding.button.text = resendButtonInitialText
                    } else {
                        binding.button.isEnabled = true
                        binding.button.text = resendButtonInitialText
                    }
                } else {
                    resendTimerRunning = false
                }
            }
        }.start()
    }

    interface Listener {
        fun onBackendError(message: String)
        fun onError(exception: DataException)
        fun onResendRequested()
        fun onDismissed()
        fun onVerified(changed: Boolean)
    }

    // Fills the fields with a received code, or keeps it until the view exists.
    fun fillCode(code: String) {
        // Codes shorter than four characters are ignored and longer ones are cut to six. For
        // example, "12345678" fills "123456".
        if (code.length < 4) return
        val digits = code.take(6)

        // Before the fragment is attached the code is only stored. onViewCreated uses it only when
        // it has six characters.
        if (!isAdded || context == null) {
            pendingCode = digits
            return
        }

        val codeFields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )
        isAutoFilling = true
        // Positions beyond the code's length are set to "", so a four-digit code leaves the last
        // two fields empty and submitCodeIfComplete sends nothing.
        codeFields.forEachIndexed { index, field ->
            field.setText(digits.getOrNull(index)?.toString() ?: "")
        }
        codeFields.last().clearFocus()
        isAutoFilling = false

        // Called directly, because the watcher was suppressed during the fill.
        submitCodeIfComplete()
    }

    companion object {
        const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        const val ARG_MSISDN = "ARG_MSISDN"
        const val ARG_FUNCIONALITY = "ARG_FUNCIONALITY"
        const val ARG_OLD_PLAN = "OLD_PLAN"
        const val ARG_NEW_PLAN = "NEW_PLAN"

        /**
         * oldPlan is non-null here, although onCreate reads it as optional. All five values travel
         * in the arguments bundle, so they survive recreation of the fragment.
         */
        fun newInstance(
            phoneNumber: String?,
            functionality: String,
            msisdn: String,
            oldPlan: String,
            newPlan: String
        ): SmsCodeFragment =
            SmsCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                    putString(ARG_FUNCIONALITY, functionality)
                    putString(ARG_MSISDN, msisdn)
                    putString(ARG_OLD_PLAN, oldPlan)
                    putString(ARG_NEW_PLAN, newPlan)
                }
            }
    }
}
