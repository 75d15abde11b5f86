/*
 * A dialog fragment that collects a six-digit code across six one-character fields and passes it
 * to PinVerificationViewModel. onCreate reads the arguments packed by newInstance and hands them
 * to setRequestData before any view exists. onViewCreated then sets up input filters, text
 * watchers and a state observer, and either fills a pending code or asks the view model to send
 * one. Each ViewState updates field backgrounds, the error area, the resend button and a 60-second
 * CountDownTimer, while end states report to VerificationListener and dismiss. The flags
 * isAutoFilling, isLoading and isResendTimerRunning, plus lastSubmittedCode, link the filter,
 * watchers, timer and observer so that code-driven fills do not trigger per-digit work and one
 * code is not submitted twice.
 */
package app.verification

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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.binding.ProfileFormBinding
import app.ui.dialog.setVerificationInstruction
import app.ui.dialog.showInfoDialog
import melbelia.data.exception.DataException

class VerificationFragment : BaseBindingFragment<ProfileFormBinding, PinVerificationViewModel>(
    R.layout.profile_form_dialog,
    PinVerificationViewModel::class.java
) {

    /**
     * Set in onAttach when the host context implements VerificationListener, or through
     * setListener; cleared in onDetach.
     */
    private var listener: VerificationListener? = null
    private var phoneNumber: String? = null

    lateinit var functionality: String
    lateinit var newPlan: List<String>
    private var oldPlan: List<String>? = null

    /**
     * Multiplied by 1000 in startResendCountdown, so 60 gives a 60000 ms timer that ticks every
     * second.
     */
    val resendTimeoutSeconds = 60
    lateinit var msisdn: String
    private var isResendTimerRunning = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * submitCodeIfComplete skips a code equal to this one. It is reset to null on CodeSent, Error
     * and the dismissing error states, so the same digits can be sent again.
     */
    private var lastSubmittedCode: String? = null
    private lateinit var resendButtonInitialText: String
    /**
     * True while Verifying; when the countdown finishes while this is set, the resend button stays
     * disabled.
     */
    private var isLoading = false
    /**
     * Set while fields are filled in code, so each watcher's afterTextChanged returns early
     * instead of moving focus or submitting after every digit.
     */
    private var isAutoFilling = false
    /**
     * Holds a code that fillCode received before the view existed; onViewCreated uses it only when
     * it is exactly six characters long.
     */
    var pendingCode: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a context that implements VerificationListener replaces the listener; otherwise a
        // listener given through setListener stays.
        when (context) {
            is VerificationListener -> listener = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its callbacks do not touch the binding of a destroyed view.
        cancelCountDown()
        isResendTimerRunning = false
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width minus twice padding_large. For example, a 1080 px screen with
        // a 24 px padding_large gives 1032 px, and the height wraps content.
        dialog?.window?.apply {
            val dimen = resources.displayMetrics
            val padding = resources.getDimensionPixelSize(R.dimen.padding_large) * 2
            setLayout(dimen.widthPixels - padding, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with isCancelable = false in onCreate, this stops both outside taps and back
        // presses from closing the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // functionality, MSISDN and NEW_PLAN are required and throw IllegalStateException when
        // missing; the phone number and OLD_PLAN may be null.
        requireArguments().let {
            phoneNumber = it.getString(ARG_PHONE_NUMBER)
            functionality = it.getString(ARG_FUNCIONALITY)
                ?: throw IllegalStateException("functionality (ARG_FUNCIONALITY) cannot be null")
            msisdn = it.getString(ARG_MSISDN)
                ?: throw IllegalStateException("MSISDN (ARG_MSISDN) cannot be null")
            oldPlan = it.getStringArrayList("OLD_PLAN")
            newPlan = it.getStringArrayList("NEW_PLAN")
                ?: throw IllegalStateException("NEW_PLAN (NEW_PLAN) cannot be null")
        }
        // Runs before onViewCreated, so the request data is set before sendPinCode or
        // resendPinCode is called.
        viewModel.setRequestData(functionality, msisdn, phoneNumber, oldPlan, newPlan)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs on every dismiss path, including Success and the error states, so reset
        // and onDismissed follow each of them.
        viewModel.reset()
        listener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resendButtonInitialText = getString(R.string.verification_resend)
        binding.submitButton.text = resendButtonInitialText

        // Posted so the close icon is laid out first and getHitRect returns its real bounds.
        binding.root.post { expandSmsCloseTouchArea() }
        // Each of these views holds one digit, and a view's index in this list is that digit's
        // position in the code.
        val codeFields = listOf(
            binding.firstNameInput,
            binding.lastNameInput,
            binding.emailInput2,
            binding.phoneInput2,
            binding.addressInput,
            binding.cityInput
        )

        // InputFilter handles pasted multi-digit input on focused fields (fill + auto-verify).
        val smsAutofillFilter = InputFilter { source, start, end, _, _, _ ->
            val input = source.subSequence(start, end).toString()
            // A source longer than one character counts as a paste. Its digits are kept up to six,
            // so "12-34 56" becomes "123456" and fills every field. The filter returns "" so the
            // pasted text itself never lands in the current field.
            if (input.length > 1) {
                val pasted =
                    input.filter { it.isDigit() }.take(6)
                            if (pasted.isNotEmpty()) {
                                // isAutoFilling stays set while the fields are cleared and filled
                                // one by one, so the watchers skip them and submitCodeIfComplete
                                // runs only once afterwards.
                                isAutoFilling = true
                                binding.firstNameInput.text?.clear()
                                binding.lastNameInput.text?.clear()
                                binding.emailInput2.text?.clear()
                                binding.phoneInput2.text?.clear()
                                binding.addressInput.text?.clear()
                                binding.cityInput.text?.clear()
                                pasted.forEachIndexed { index, char ->
                                    codeFields.getOrNull(index)?.setText(char.toString())
                                }
                                codeFields.last().clearFocus()
                                isAutoFilling = false
                                submitCodeIfComplete()
                            }
                return@InputFilter ""
            }
            // A single typed character is kept only if it is a digit. An empty source, as from a
            // deletion, passes through, and other characters become nothing.
            if (input.isEmpty()) null
            else if (input[0].isDigit()) null
            else ""
        }
        // The autofill filter runs before LengthFilter(1), so a paste is handled before it would
        // be cut down to one character.
        codeFields.forEach { field ->
            field.filters = arrayOf(smsAutofillFilter, InputFilter.LengthFilter(1))
        }

        binding.ivSmsClose.setOnClickListener { dismiss() }
        // The loading area shows in Sending, Verifying and Error; the animation shows only in
        // Sending and Verifying, and the error text only in Error. Some branches below then change
        // these again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.lyErrorAnimation.visibility = if (state is ViewState.Sending || state is ViewState.Verifying || state is ViewState.Error) View.VISIBLE else View.GONE
            binding.textError.visibility = if (state is ViewState.Error) View.VISIBLE else View.GONE
            binding.animationViewAuth.isVisible = state is ViewState.Sending || state is ViewState.Verifying


            when (state) {
                is ViewState.Sending -> {
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
                is ViewState.CodeSent -> {
                    codeFields.forEach { it.setBackgroundResource(R.drawable.bg_input_filled) }
                    // The countdown disables resend for resendTimeoutSeconds. Clearing
                    // lastSubmittedCode lets a new code be submitted even if it matches the
                    // previous digits.
                    startResendCountdown()
                    lastSubmittedCode = null
                }
                is ViewState.Idle -> {
                    // Idle re-enables the fields and the resend button and stops any countdown.
                    isLoading = false
                    codeFields.forEach { field ->
                        field.isEnabled = true
                        field.setBackgroundResource(R.drawable.bg_input_filled)
                    }
                    binding.lyErrorAnimation.isVisible = false
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                    cancelCountDown()
                    isResendTimerRunning = false
                }
                is ViewState.Verifying -> {
                    isLoading = true
                    binding.submitButton.isEnabled = false
                }
                is ViewState.Success -> {
                    isLoading = false
                    listener?.onFinished(state.changed)
                    dismiss()
                }
                is ViewState.TooManyVerificationCodes -> {
                    isLoading = false
                    // The Error branch compares sendAttempts with maxSendAttempts to decide
                    // whether resend is enabled, so this value feeds that check.
                    viewModel.sendAttempts = 6
                    binding.textError.text = state.message
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
                is ViewState.Error -> {
                    isLoading = false
                    binding.textError.text = state.message
                    codeFields.forEach { it.setBackgroundResource(R.drawable.bg_input_filled_error) }
                    // Five or more wrong attempts disable every field and the resend button. Below
                    // that, and only when no countdown runs, resend is enabled while sendAttempts
                    // is at most maxSendAttempts: 3 of 5 enables it, 6 of 5 leaves it off.
                    if (state.wrongAttempts >= 5) {
                        codeFields.forEach { it.isEnabled = false }
                        binding.submitButton.isEnabled = false
                        resetResendButton()
                    } else if (!isResendTimerRunning) {
                        binding.submitButton.isEnabled = viewModel.sendAttempts <= viewModel.maxSendAttempts
                        binding.submitButton.text = resendButtonInitialText
                    }
                    lastSubmittedCode = null
                }
                is ViewState.LockedOut -> {
                    isLoading = false
                    binding.textError.text = getString(R.string.verification_locked)
                    binding.lyErrorAnimation.visibility = View.VISIBLE
                    binding.textError.visibility = View.VISIBLE
                    binding.submitButton.isEnabled = false
                    resetResendButton()
                }
                is ViewState.BackendError -> {
                    isLoading = false
                    // A backend error hands its message to onBackendError and closes the dialog.
                    listener?.onBackendError(state.message)
                    dismiss()
                    lastSubmittedCode = null
                }
                is ViewState.ShowGenericError -> {
                    listener?.onError(state.exception)
                    dismiss()
                    lastSubmittedCode = null
                }
                is ViewState.PinServiceUnavailable -> {
                    isLoading = false
                    // The info dialog is shown before this fragment dismisses itself; its negative
                    // button action is an empty lambda.
                    showInfoDialog(
                        title = getString(R.string.error_pin_service_title),
                        message = getString(R.string.error_pin_service_message_default),
                        textInfo = state.message,
                        icon = R.drawable.ic_error_icon,
                        iconTint = ContextCompat.getColor(binding.root.context, R.color.warning_color),
                        displayLogo = false,
                        negativeButtonLabel = getString(R.string.close_verification_cta),
                        negativeButtonAction = {},
                        errorCode = state.errorCode
                    )
                    dismiss()
                }
            }
            // The instruction text is refreshed from phoneNumber after every state, whatever
            // branch ran.
            binding.textInstruction.setVerificationInstruction(phoneNumber)
        }

        for (field in codeFields) {
            val index = codeFields.indexOf(field)
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Returns early when the fragment is detached or isAutoFilling is set, so
                    // code-driven fills do not move focus or submit after each digit.
                    if (!isAdded || context == null || isAutoFilling) return

                    // Safety net: catch multi-digit text if programmatic filter missed it
                    val newText = s?.toString().orEmpty()
                    if (newText.length > 1) {
                        // Handles text longer than one character the same way as a paste in the
                        // filter: it keeps up to six digits, spreads them over the fields and
                        // submits once.
                        val digits = newText.filter { it.isDigit() }.take(6)
                        if (digits.isNotEmpty()) {
                            isAutoFilling = true
                            codeFields.forEach { it.text?.clear() }
                            digits.forEachIndexed { idx, char ->
                                codeFields.getOrNull(idx)?.setText(char.toString())
                            }
                            codeFields.last().clearFocus()
                            isAutoFilling = false
                            codeFields.forEach { it.setBackgroundResource(R.drawable.bg_input_filled) }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitCodeIfComplete()
                            return
                        }
                    }

                    // Any edit removes the red error backgrounds, but the loading area is hidden
                    // only when the state is not Sending, Verifying or Error.
                    codeFields.forEach { it.setBackgroundResource(R.drawable.bg_input_filled) }
                    val currentState = viewModel.state.value
                    if (currentState !is ViewState.Sending &&
                        currentState !is ViewState.Verifying &&
                        currentState !is ViewState.Error
                    ) {
                        binding.lyErrorAnimation.visibility = View.GONE
                    }

                    // A typed digit moves focus to the next field, and clearing a field moves
                    // focus back; for example, deleting the third digit focuses the second field.
                    if (s?.length == 1 && index + 1 < codeFields.size) {
                        codeFields[index + 1].requestFocus()
                    }
                    if (s?.length == 0 && index - 1 >= 0) {
                        codeFields[index - 1].requestFocus()
                    }

                    submitCodeIfComplete()
                }
            })
        }

        // A six-character pendingCode is written into the fields, and their watchers submit it
        // once the sixth digit lands; otherwise a new code is requested.
        if (pendingCode.length == 6) {
            pendingCode.forEachIndexed { i, char ->
                codeFields.getOrNull(i)?.setText(char.toString())
            }
        } else {
            viewModel.sendPinCode()
        }
        // Resend clears the fields and errors, puts focus back on the first field, asks the view
        // model to resend and then notifies the listener.
        binding.submitButton.setOnClickListener {
            clearCodeFields()

            binding.firstNameInput.requestFocus()
            viewModel.resendPinCode()
            listener?.onResendRequested()
        }
    }

    /**
     * Grows the close icon's touch area by margin_small on each side through a TouchDelegate on
     * its parent. It returns early if the fragment is detached or the parent is not a View.
     */
    private fun expandSmsCloseTouchArea() {
        if (!isAdded || context == null) return
        val closeView = binding.ivSmsClose
        val parent = closeView.parent as? View ?: return
        val extraPx = resources.getDimensionPixelSize(R.dimen.margin_small)
        val hitRect = Rect()
        closeView.getHitRect(hitRect)
        hitRect.apply {
            top -= extraPx
            left -= extraPx
            bottom += extraPx
            right += extraPx
        }
        parent.touchDelegate = TouchDelegate(hitRect, closeView)
    }

    /**
     * Works when no timer exists; setting the field to null lets startResendCountdown start a
     * fresh timer.
     */
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Used by the locking states: it stops the countdown and restores the resend label but does
     * not enable the button.
     */
    private fun resetResendButton() {
        cancelCountDown()
        isResendTimerRunning = false
        // The label is changed only while the fragment is attached.
        if (context?.let { isAdded } == true) {
            binding.submitButton.text = resendButtonInitialText
        }
    }

    /**
     * Also re-enables the fields, undoing the lock that the Error branch applies after five or
     * more wrong attempts.
     */
    private fun clearCodeFields() {
        listOf(
            binding.firstNameInput,
            binding.lastNameInput,
            binding.emailInput2,
            binding.phoneInput2,
            binding.addressInput,
            binding.cityInput
        ).forEach { field ->
            field.text?.clear()
            field.isEnabled = true
            field.setBackgroundResource(R.drawable.bg_input_filled)
        }
        binding.lyErrorAnimation.isVisible = false
        binding.textError.isVisible = false
    }

    /**
     * Disables resend and counts down in one-second ticks; calling it again cancels the previous
     * timer first.
     */
    private fun startResendCountdown() {
        if (context == null || !isAdded) {
            isResendTimerRunning = false
            return
        }
        cancelCountDown()
        isResendTimerRunning = true
        binding.submitButton.isEnabled = false
        val totalMillis = resendTimeoutSeconds * 1000L
        countDownTimer = object : CountDownTimer(totalMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isAdded || context == null) {
                    cancel()
                    isResendTimerRunning = false
                    return
                }
                // Integer division floors the value, so 59400 ms left shows as 59.
                val seconds = millisUntilFinished / 1000
                binding.submitButton.text = getString(R.string.resend_otp, seconds)
            }
            override fun onFinish() {
                if (!isAdded || context == null) {
                    isResendTimerRunning = false
                    return
                }
                isResendTimerRunning = false
                // If verification is still running when the countdown ends, the button stays
                // disabled, and a later Idle or Error state decides whether to enable it.
                if (!isLoading) {
                    binding.submitButton.isEnabled = true
                    binding.submitButton.text = resendButtonInitialText
                } else {
                    binding.submitButton.isEnabled = false
                    binding.submitButton.text = resendButtonInitialText
                }
            }
        }.start()
    }

    /**
     * Joins the six fields and submits only when the result has exactly six characters and differs
     * from lastSubmittedCode. Repeated watcher calls with the same code therefore send it only
     * once.
     */
    private fun submitCodeIfComplete() {
        val allCodeFields = listOf(
            binding.firstNameInput,
            binding.lastNameInput,
            binding.emailInput2,
            binding.phoneInput2,
            binding.addressInput,
            binding.cityInput,
        )
        val code = allCodeFields.joinToString("") { it.text.toString() }
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.changeFiber(code)
        }
    }

    /**
     * Codes shorter than four characters are ignored, and longer ones are cut to six. Before the
     * view exists, the code is stored in pendingCode instead of being filled.
     */
    fun fillCode(code: String) {
        if (code.length < 4) return
        val normalized = code.take(6)
        if (context == null || !isAdded) {
            pendingCode = normalized
            return
        }
        val fields = listOf(
            binding.firstNameInput,
            binding.lastNameInput,
            binding.emailInput2,
            binding.phoneInput2,
            binding.addressInput,
            binding.cityInput,
        )
        isAutoFilling = true
        // Each field gets its digit or is emptied, so "1234" fills four fields, clears the last
        // two and is not submitted.
        fields.forEachIndexed { index, field ->
            field.setText(normalized.getOrNull(index)?.toString().orEmpty())
        }
        fields.last().clearFocus()
        isAutoFilling = false
        submitCodeIfComplete()
    }

    /**
     * If onAttach runs later and the context implements VerificationListener, that context
     * replaces this listener.
     */
    fun setListener(listener: VerificationListener) {
        this.listener = listener
    }

    /**
     * onFinished fires on Success, onBackendError and onError on the dismissing error states,
     * onResendRequested on the resend button, and onDismissed on every dismiss.
     */
    interface VerificationListener {
        fun onResendRequested()
        fun onDismissed()
        fun onBackendError(message: String)
        fun onFinished(changed: Boolean)
        fun onError(exception: DataException)
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        private const val ARG_FUNCIONALITY = "ARG_FUNCIONALITY"
        private const val ARG_MSISDN = "ARG_MSISDN"

        /**
         * Packs the arguments that onCreate reads; the "OLD_PLAN" and "NEW_PLAN" keys are string
         * literals that must match the ones used in onCreate.
         */
        fun newInstance(
            phoneNumber: String?,
            functionality: String,
            msisdn: String,
            oldPlan: ArrayList<String>?,
            newPlan: ArrayList<String>,
        ): VerificationFragment {
            val args = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putString(ARG_FUNCIONALITY, functionality)
                putString(ARG_MSISDN, msisdn)
                putStringArrayList("OLD_PLAN", oldPlan)
                putStringArrayList("NEW_PLAN", newPlan)
            }
            return VerificationFragment().apply {
                arguments = args
            }
        }
    }
}
