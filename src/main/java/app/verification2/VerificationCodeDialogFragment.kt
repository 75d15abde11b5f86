/*
 * Collects a six-digit SMS verification code for a purchase in a dialog, passes it to
 * ResourcePurchaseViewModel and reacts to the OrderPinState values that the view model publishes.
 * onCreate parses the purchase JSON from the arguments and hands it to the view model.
 * onViewCreated then either applies a stored pin code or asks for a code to be sent. The six
 * single-character fields share one paste filter and one kind of text watcher, and every edit ends
 * in submitIfComplete, which verifies only a full code that differs from the last one sent.
 * renderState drives the resend button, its 60-second countdown, the error visuals and the
 * listener callbacks. Any code that writes field text must set updatingCodeFields around the write
 * so the watchers do not handle their own changes.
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
import android.widget.EditText
import app.ui.binding.EditFormBinding4
import app.ui.dialog.alertDialogDefaults
import androidx.core.content.ContextCompat
import melbelia.entity.HandsetProductRQRDTO
import melbelia.entity.ResourcePurchaseRQRDTO
import app.ui.dialog.setVerificationInstruction

/**
 * viewModel and binding are used here without being declared, so they come from HiltScreenBaseC,
 * typed to this view model and the binding inflated from edit_form4.
 */
class VerificationCodeDialogFragment :
    HiltScreenBaseC<ResourcePurchaseViewModel, EditFormBinding4>(
        R.layout.edit_form4,
        ResourcePurchaseViewModel::class.java
    ) {

    /**
     * Callbacks to the host. onAttach fills the listener when the host context implements this
     * interface, and setListener can replace it; every call site uses a null-safe call.
     */
    interface VerificationListener {
        fun onBackendError(message: String)
        fun onOrderPlaced(code: String, orderId: String)
        fun onDismissed()
        fun onCloseRequested()
        fun onResendRequested()
    }

    /**
     * True from OrderVerifying until a result state arrives; onFinish of the countdown reads it to
     * keep the resend button disabled during verification.
     */
    private var submitting = false
    /**
     * While true, afterTextChanged returns at once, so programmatic writes do not move focus,
     * clear error visuals or re-enter the paste handling.
     */
    private var updatingCodeFields = false
    /**
     * Holds a code that arrives before the view exists, either from the payload's pinCode or from
     * fillCode; onViewCreated applies it only if it has exactly six characters.
     */
    private var pendingCode: String = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stops the same six digits from being verified twice; it is cleared after a resend, an error,
     * a newly sent code or a backend error so the same code can be entered again.
     */
    private var lastSubmittedCode: String? = null
    private lateinit var resendButtonInitialText : String
    private var listener: VerificationListener? = null
    private val resendTimeoutSeconds = 60
    /**
     * Tracks whether the resend timer is active, so the error rendering does not re-enable the
     * button mid-countdown.
     */
    private var countdownRunning = false
    private var phoneNumber : String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VerificationListener) {
            listener = context
        }
    }

    companion object {
        fun newInstance(purchaseDataJson : String, phoneNumber: String?) = VerificationCodeDialogFragment().also {
            it.arguments = Bundle().apply {
                putString("ARG_PURCHASE_DATA", purchaseDataJson)
                putString("ARG_PHONE_NUMBER", phoneNumber)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer with the view, because its callbacks write to binding.
        cancelCountdown()
        countdownRunning = false
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses cannot dismiss the dialog; together with setCanceledOnTouchOutside in
        // onStart, only the close icon, a result state or a failed setup closes it.
        isCancelable = false
        phoneNumber = arguments?.getString("ARG_PHONE_NUMBER")
        val json = arguments?.getString("ARG_PURCHASE_DATA")

        // A blank payload or the literal text undefined, in any case and with surrounding spaces,
        // counts as missing.
        val isValidJson = !json.isNullOrBlank() &&
                json.trim().lowercase() != "undefined"

        if (isValidJson) {
            try {
                val data = Gson().fromJson(json, ResourcePurchaseRQRDTO::class.java)

                pendingCode = data.pinCode?.trim().orEmpty()
                viewModel.setPurchaseData(data)

            } catch (e: Exception) {
                // If parsing throws, the view model still receives an all-empty payload before the
                // dialog dismisses itself.
                viewModel.setPurchaseData(
                    ResourcePurchaseRQRDTO(
                        msisdn = "",
                        handsetProducts = listOf(HandsetProductRQRDTO("", null)),
                        paymentWithMgmCode = "",
                        pinCode = ""
                    )
                )
                dismiss()
            }
        } else {
            viewModel.setPurchaseData(
                ResourcePurchaseRQRDTO(
                    msisdn = "",
                    handsetProducts = listOf(HandsetProductRQRDTO("", null)),
                    paymentWithMgmCode = "",
                    pinCode = ""
                )
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            val screenWidth = resources.displayMetrics.widthPixels
            val margin = resources.getDimensionPixelSize(R.dimen.margin_small) * 2
            window.setLayout(screenWidth - margin, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including after a successful verification, so the view
        // model never keeps state into the next dialog.
        viewModel.reset()
        listener?.onDismissed()
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onCloseRequested()
        dismiss()
    }

    fun setListener(listener: VerificationListener) {
        this.listener = listener
    }

    fun fillCode(code: String) {
        // Codes shorter than four characters are ignored and longer ones are cut to six; for
        // example, "1234567" becomes "123456".
        if (code.length < 4) return
        val normalizedCode = code.take(6)

        // Before the view exists or while detached, the code is only stored; a code of four or
        // five characters stored this way is not applied later.
        if (view == null || !isAdded) {
            pendingCode = normalizedCode
            return
        }

        val codeFields = listOf(
            binding.firstInput,
            binding.secondInput,
            binding.thirdInput,
            binding.fourthInput,
            binding.fifthInput,
            binding.sixthInput
        )
        updatingCodeFields = true
        // A code with fewer than six characters leaves the remaining fields empty, because
        // getOrNull returns null for them.
        codeFields.forEachIndexed { index, field ->
            field.setText(normalizedCode.getOrNull(index)?.toString().orEmpty())
        }
        codeFields.last().clearFocus()
        updatingCodeFields = false
        submitIfComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resendButtonInitialText = getString(R.string.verification_resend)
        binding.submitButton.text = resendButtonInitialText

        // Posted so the icon's hit rect is read after layout, when it has real bounds.
        binding.root.post {
            attachSmsCloseTouchArea()
        }

        val codeFields = listOf(
            binding.firstInput,
            binding.secondInput,
            binding.thirdInput,
            binding.fourthInput,
            binding.fifthInput,
            binding.sixthInput
        )

        val pastedCodeFilter = InputFilter { source, start, end, _, _, _ ->
            val incomingText = source.subSequence(start, end).toString()

            // Handles text longer than one character, such as a paste or an autofill. For example,
            // "12-34 56" keeps only its digits, "123456", and spreads them across the fields.
            // Returning "" then drops the original insertion, because the digits are already in
            // place.
            if (incomingText.length > 1) {
                val digits = incomingText.filter { it.isDigit() }.take(codeFields.size)

                if (digits.isNotEmpty()) {
                    updatingCodeFields = true
                    codeFields.forEach { it.text?.clear() }
                    digits.forEachIndexed { index, char ->
                        codeFields.getOrNull(index)?.setText(char.toString())
                    }
                    codeFields.last().clearFocus()
                    updatingCodeFields = false
                    submitIfComplete()
                }
                ""
            } else {
                // Single-character input: null keeps a digit or an empty change such as a
                // deletion, and "" rejects any other character.
                when {
                    incomingText.isEmpty() -> null
                    incomingText[0].isDigit() -> null
                    else -> ""
                }
            }
        }

        // The paste filter runs first, so it sees the whole inserted text before LengthFilter(1)
        // cuts it to one character.
        codeFields.forEach { field ->
            field.filters = arrayOf(
                pastedCodeFilter,
                InputFilter.LengthFilter(1)
            )
        }
        binding.ivSmsClose.setOnClickListener(::onCloseClicked)
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state -> renderState(codeFields, state) }

        // Each watcher captures its field's index so it can move focus forward or back among its
        // neighbours.
        codeFields.mapIndexed { index, field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (updatingCodeFields) return
                    val raw = s?.toString().orEmpty()
                    // Runs the same digit spreading as the paste filter, as a second path for
                    // multi-character text that reaches the field despite the filters; error
                    // visuals are cleared here as well.
                    if (raw.length > 1) {
                        val digits = raw.filter { it.isDigit() }.take(codeFields.size)
                        if (digits.isNotEmpty()) {
                            updatingCodeFields = true
                            codeFields.forEach { it.text?.clear() }
                            digits.forEachIndexed { i, char ->
                                codeFields.getOrNull(i)?.setText(char.toString())
                            }
                            codeFields.last().clearFocus()
                            updatingCodeFields = false

                            codeFields.forEach { field ->
                                field.setBackgroundResource(R.drawable.pin_box)
                            }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitIfComplete()
                            return
                        }
                    }

                    // Any manual edit removes the failure background and hides the error area left
                    // by an earlier OrderErrorWithAttempts.
                    codeFields.forEach { field ->
                        field.setBackgroundResource(R.drawable.pin_box)
                    }
                    binding.lyErrorAnimation.visibility = View.GONE

                    // Typing a digit into index 2 moves focus to index 3, and clearing index 2
                    // moves it back to index 1; the first and last fields do not move focus past
                    // the ends.
                    if (s?.length == 1 && index + 1 < codeFields.size) {
                        codeFields[index + 1].requestFocus()
                    }
                    if (s?.isEmpty() == true && index - 1 >= 0) {
                        codeFields[index - 1].requestFocus()
                    }
                    submitIfComplete()
                }
            })
        }

        // A full stored code fills the fields and is verified at once; in every other case the
        // view model is asked to send a code.
        if (pendingCode.length == 6) {
            updatingCodeFields = true
            pendingCode.forEachIndexed { index, char ->
                codeFields.getOrNull(index)?.setText(char.toString())
            }
            updatingCodeFields = false
            submitIfComplete()
        } else {
            viewModel.sendPinCode()
        }

        // submitButton serves as the resend button; its text starts as verification_resend and
        // shows the countdown while the timer runs.
        binding.submitButton.setOnClickListener(::onResendClicked)
    }

    private fun attachSmsCloseTouchArea() {
        if (!isAdded || view == null) return

        val closeIcon = binding.ivSmsClose
        val parent = closeIcon.parent as? View ?: return
        val hitRect = Rect()
        closeIcon.getHitRect(hitRect)

        // Enlarges the close icon's touch target by divider_thickness on each side through a
        // TouchDelegate on its parent.
        val extra = resources.getDimensionPixelSize(R.dimen.divider_thickness)
        hitRect.top -= extra
        hitRect.left -= extra
        hitRect.bottom += extra
        hitRect.right += extra

        parent.touchDelegate = TouchDelegate(hitRect, closeIcon)
    }

    private fun onResendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        clearCodeFields()
        binding.firstInput.requestFocus()
        // Cleared so that entering the same code again after a resend is verified.
        lastSubmittedCode = null
        viewModel.retry()
        listener?.onResendRequested()
    }

    private fun renderState(codeFields: List<EditText>, orderPinState: OrderPinState) {
        // These lines set the default visibilities for each state; the when block below overrides
        // some of them for specific states.
        binding.lyErrorAnimation.visibility =
            if (orderPinState is OrderPinState.OrderSending ||
                orderPinState is OrderPinState.OrderVerifying||
                orderPinState is OrderPinState.OrderErrorWithAttempts)
                View.VISIBLE
            else
                View.GONE

        binding.textError.visibility = if (orderPinState is OrderPinState.OrderErrorWithAttempts)
            View.VISIBLE else View.GONE
        binding.animationViewAuth.visibility =
            if (orderPinState is OrderPinState.OrderSending ||
                orderPinState is OrderPinState.OrderVerifying)
                View.VISIBLE
            else
                View.GONE
        when (orderPinState) {
            is OrderPinState.OrderIdle -> {
                // Idle unlocks every field, removes the failure styling, stops any countdown and
                // restores the resend button.
                submitting = false
                codeFields.forEach {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.pin_box)
                }
                binding.lyErrorAnimation.visibility = View.GONE
                binding.submitButton.isEnabled = true
                binding.submitButton.text = resendButtonInitialText
                cancelCountdown()
                countdownRunning = false
            }

            is OrderPinState.OrderSending -> {
                binding.submitButton.isEnabled = false
                // Sending stops any running countdown; it restarts only when OrderCodeSent
                // arrives.
                resetResendButton()
            }

            is OrderPinState.OrderVerifying -> {

                binding.animationViewAuth.visibility = View.VISIBLE
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.GONE
                submitting = true
                binding.submitButton.isEnabled = false

            }

            is OrderPinState.OrderVerified -> {
                submitting = false
                // The host receives the code and order id before the dialog closes, and onDismiss
                // then resets the view model.
                listener?.onOrderPlaced(orderPinState.code,orderPinState.orderId)
                dismiss()
            }

            is OrderPinState.OrderErrorWithAttempts -> {
                submitting = false
                binding.textError.text = orderPinState.message
                codeFields.forEach { field -> field.setBackgroundResource(R.drawable.pin_box_failure) }
                binding.animationViewAuth.visibility = View.GONE
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                // Five or more wrong attempts lock every field and the resend button and stop the
                // countdown; for example, wrongAttempts = 4 still allows editing.
                if (orderPinState.wrongAttempts >=5){
                    codeFields.forEach { it.isEnabled = false }
                    binding.submitButton.isEnabled = false
                    countdownRunning = false
                    resetResendButton()
                }else if (!countdownRunning) {
                    if (viewModel.attempts > viewModel.maxAttempts) {
                        binding.submitButton.isEnabled = false
                    } else {
                        binding.submitButton.isEnabled = true
                    }
                    binding.submitButton.text = resendButtonInitialText
                }
                lastSubmittedCode = null
            }

            is OrderPinState.OrderResendLimitReached -> {
                submitting = false
                binding.textError.text = getString(R.string.verification_max_tentativi)
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.submitButton.isEnabled = false
                resetResendButton()
            }

            is OrderPinState.OrderTooManyVerificationCodes -> {
                submitting = false
                // Sets attempts to 6, so later attempt checks in this dialog compare that value
                // with maxAttempts.
                viewModel.attempts = 6
                binding.textError.text = orderPinState.message
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.submitButton.isEnabled = false
                resetResendButton()
            }

            is OrderPinState.OrderCodeSent -> {
                // A freshly sent code starts the resend countdown and allows any code to be
                // submitted again.
                startCountdown()
                lastSubmittedCode = null
            }

            is OrderPinState.OrderPinServiceUnavailable -> {
                submitting = false
                // Shows a separate alert with the service error's message and code, then closes
                // this dialog.
                alertDialogDefaults(
                    title = getString(R.string.generic_error_title),
                    subtitle = getString(R.string.verification_error_message),
                    message = orderPinState.message,
                    icon = R.drawable.ic_info,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.rich_black_fogra_29),
                    positiveButtonTitle = getString(R.string.generic_error_button),
                    positiveButtonAction = { },
                    isCentered = false,
                    footerTitle = orderPinState.errorCode
                )
                dismiss()
            }

            is OrderPinState.OrderBackendError -> {
                submitting = false
                listener?.onBackendError(orderPinState.message)
                dismiss()
                lastSubmittedCode = null
            }
        }
        // The instruction text is rewritten with the phone number after every state, whatever the
        // state was.
        binding.textInstruction.setVerificationInstruction(phoneNumber)
    }



    private fun startCountdown() {
        // Without a view there is nothing to show, so the flag is cleared and no timer is created.
        if (view == null) {
            countdownRunning = false
            return
        }
        cancelCountdown()
        countdownRunning = true
        binding.submitButton.isEnabled = false
        // The timer runs for 60 × 1000 = 60000 ms and ticks once per second.
        countDownTimer = object : CountDownTimer(resendTimeoutSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick after the fragment has lost its view cancels the timer instead of writing
                // to binding.
                if (!isAdded || view == null) {
                    cancel()
                    countdownRunning = false
                    return
                }
                // Whole seconds are truncated; for example, 59400 ms left shows 59.
                val secondsLeft = millisUntilFinished / 1000
                binding.submitButton.text = getString(R.string.verification_resend_countdown, secondsLeft)
            }

            override fun onFinish() {
                if (!isAdded || view == null) {
                    countdownRunning = false
                    return
                }
                countdownRunning = false
                // If a verification is in progress when the timer ends, the button stays disabled
                // and only its text is restored.
                if (submitting) {
                    binding.submitButton.isEnabled = false
                    binding.submitButton.text = resendButtonInitialText
                }
                else {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                }
            }
        }.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops the timer and restores the label; the binding is touched only while a view exists.
     */
    private fun resetResendButton() {
        cancelCountdown()
        countdownRunning = false
        if (view != null) {
            binding.submitButton.text = resendButtonInitialText
        }
    }

    /**
     * Clears, re-enables and restyles every field. The clear runs without updatingCodeFields, so
     * the watchers run for each field and move focus between them as fields empty.
     */
    private fun clearCodeFields() {
        listOf(
            binding.firstInput,
            binding.secondInput,
            binding.thirdInput,
            binding.fourthInput,
            binding.fifthInput,
            binding.sixthInput
        ).forEach { field ->
            field.text?.clear()
            field.isEnabled = true
            field.setBackgroundResource(R.drawable.pin_box)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }

    private fun submitIfComplete() {
        val currentCode = listOf(
            binding.firstInput,
            binding.secondInput,
            binding.thirdInput,
            binding.fourthInput,
            binding.fifthInput,
            binding.sixthInput
        ).joinToString(separator = "") { field -> field.text.toString() }

        // Verifies only when all six fields hold one character each and the joined code differs
        // from the last submitted one; for example, "12345" waits, and "123456" entered twice is
        // sent once.
        if (currentCode.length == 6 && currentCode != lastSubmittedCode) {
            lastSubmittedCode = currentCode
            viewModel.verifyCode(currentCode)
        }
    }

}
