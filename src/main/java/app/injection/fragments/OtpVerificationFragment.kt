/*
 * Collects a six-digit one-time code, from typing, paste or fillCodeFields, and sends it to the
 * view model once every field holds a character. It then reacts to each PinCodeResult the view
 * model publishes. The text watchers, the paste filter and fillCodeFields all end in
 * submitIfComplete, which uses lastSubmittedCode to avoid sending the same code twice; handleState
 * clears that guard on results that allow another try. The autofilling flag is raised while fields
 * are set in bulk, so the per-field watchers skip focus moves and early submits. A CountDownTimer
 * drives the resend button's label and enabled state, and the submitting flag decides whether the
 * button comes back when the countdown ends. Arguments must come from newInstance, because
 * onCreate throws when the functionality or msisdn argument is missing.
 */
package app.injection.fragments

import melbelia.R

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.binding.LottieFormBinding
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.setVerificationInstruction

/**
 * The dialog cannot be cancelled: onCreate clears isCancelable, which blocks back-press dismissal,
 * and onStart blocks taps outside. Within this class it closes only through the close icon or the
 * dismiss calls in handleState.
 */
class OtpVerificationFragment :
    BaseInjectedFragmentA<LottieFormBinding, NetflixLinkViewModel>(R.layout.custom_dialog_message, NetflixLinkViewModel::class.java) {

    // Dependencies
    private var listener: OtpListener? = null
    /**
     * May be null. It is passed to the view model and used again after every state to set the
     * instruction text.
     */
    private var phoneNumber: String? = null
    /**
     * Both lateinit values are assigned in onCreate, so reading them before onCreate throws.
     */
    private lateinit var msisdn: String
    private lateinit var functionality: String

    // Timer state
    private var resendTimerRunning = false
    /**
     * Set by the Disabled state and cleared by most other results; onFinish reads it to keep the
     * resend button disabled while a check is pending.
     */
    private var submitting = false
    /**
     * True only while fields are filled in bulk, so afterTextChanged returns at once for each
     * setText; submitIfComplete is then called a single time afterwards.
     */
    private var autofilling = false
    /**
     * Holds a code passed to fillCodeFields before the view existed. onViewCreated applies it only
     * when it has exactly six characters; a four- or five-character value leads to sendPin
     * instead.
     */
    private var pendingCode = ""
    /**
     * The countdown runs 60 × 1000 = 60000 ms with 1000 ms ticks.
     */
    private val resendTimeoutSeconds: Int
        get() = 60
    private var countDownTimer: CountDownTimer? = null

    // Cached strings
    private lateinit var resendButtonInitialText: String

    /**
     * Cleared on Blocked, WrongCodeError and Success, so the same six digits can be sent again
     * after those results.
     */
    private var lastSubmittedCode: String? = null

    interface OtpListener {
        fun onSuccess(url: String)
        fun onError(message: String)
        fun onDismissed()
        fun onResendRequested()
    }

    /**
     * The listener is picked up only when the host context implements OtpListener; otherwise
     * setListener must supply it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OtpListener) {
            listener = context
        }
    }

    // Drops the listener when the fragment is detached from its host.
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    // Sizes the dialog to the screen width minus the side margins.
    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Example: a 1080 px screen with a 144 px margin gives 1080 − 288 = 792 px. The height
            // wraps the content.
            val width = resources.displayMetrics.widthPixels -
                        2 * resources.getDimensionPixelSize(R.dimen.dimen_3xl_48)
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    // Stops the resend countdown.
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCountDown()
        resendTimerRunning = false
    }

    fun setListener(l: OtpListener) { this.listener = l }

    // onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        val args = requireArguments()
        phoneNumber = args.getString("ARG_PHONE_NUMBER")
        functionality = args.getString("ARG_FUNCIONALITY")
            ?: throw IllegalStateException("FUNCIONALITY (ARG_FUNCIONALITY) cannot be null")
        msisdn = args.getString("ARG_MSISDN")
            ?: throw IllegalStateException("MSISDN (ARG_MSISDN) cannot be null")
        // Runs before onViewCreated, which may call sendPin on the same view model.
        viewModel.setRequestData(functionality, msisdn, phoneNumber)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, including the close icon and the terminal states in
        // handleState, so the view model is reset before the listener hears about it.
        viewModel.reset()
        listener?.onDismissed()
    }

    // onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached so the timer and the state branches can restore the label after the countdown
        // text replaces it.
        resendButtonInitialText = getString(R.string.text_resend_now)
        binding.button.text = resendButtonInitialText
        // Posted so the close icon's hit rectangle is read after layout, when it has real bounds.
        binding.root.post { expandCloseHitArea() }

        // Order matters: digit i of a code always goes into field i.
        val codeFields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )

        // Spreads pasted digits across the fields
        val pasteFilter = InputFilter { source, start, end, dest, dstart, dend ->
            filterPastedCode(
                codeFields,
                source,
                start,
                end,
                dest,
                dstart,
                dend
            )
        }

        // Filters
        for (field in codeFields) {
            // The paste filter comes before LengthFilter(1), so a multi-character insertion is
            // caught and spread before it could be cut to one character.
            field.filters = arrayOf(pasteFilter) + InputFilter.LengthFilter(1)
        }

        binding.ivSmsClose.setOnClickListener { dismiss() }

        // State observer
        viewModel.state.observe(viewLifecycleOwner) { state -> handleState(codeFields, state) }

        // Text watcher
        for (field in codeFields) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Returns early during bulk fills and after the fragment is detached, because
                    // the body touches binding and the view model.
                    if (!isAdded || context == null || autofilling) return
                    val content = s?.toString().orEmpty()

                    // Same spreading as the paste filter, for a field that ends up holding several
                    // characters. For example, "12-34 56" keeps 123456 and puts one digit in each
                    // field.
                    if (content.length > 1) {
                        val digits = content.filter { it.isDigit() }.take(6)
                        if (digits.isNotEmpty()) {
                            autofilling = true
                            // Clearing first means a shorter digit run leaves the later fields
                            // empty instead of keeping old digits.
                            codeFields.forEach { it.text?.clear() }
                            digits.forEachIndexed { i, ch -> codeFields.getOrNull(i)?.setText(ch.toString()) }
                            codeFields.last().clearFocus()
                            autofilling = false
                            codeFields.forEach { it.setBackgroundResource(R.drawable.single_otp_background) }
                            binding.lyErrorAnimation.visibility = View.GONE
                            submitIfComplete()
                            return
                        }
                    }

                    codeFields.forEach { it.setBackgroundResource(R.drawable.single_otp_background) }
                    val currentState = viewModel.state.value
                    // An error layout shown for Cancelled, Disabled or WrongCodeError stays
                    // visible while the user edits; it is hidden only for other states.
                    if (currentState !is PinCodeResult.Cancelled &&
                        currentState !is PinCodeResult.Disabled &&
                        currentState !is PinCodeResult.WrongCodeError
                    ) {
                        binding.lyErrorAnimation.visibility = View.GONE
                    }

                    // A field with one character moves focus forward, and an emptied field moves
                    // focus back, so deleting walks left across the fields.
                    if (s?.length == 1 && field != codeFields.last()) codeFields[codeFields.indexOf(field) + 1].requestFocus()
                    if (s?.length == 0 && field != codeFields.first()) codeFields[codeFields.indexOf(field) - 1].requestFocus()
                    submitIfComplete()
                }
            })
        }

        // A complete pending code is written into the fields, and the watchers then submit it.
        // Otherwise a fresh code is requested.
        if (pendingCode.length == 6) {
            pendingCode.forEachIndexed { i, ch -> codeFields.getOrNull(i)?.setText(ch.toString()) }
        } else {
            viewModel.sendPin()
        }
        binding.button.setOnClickListener { onResendClicked() }
    }

    // Timer
    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Stops the countdown and restores the label. The binding is touched only while the fragment
     * is attached.
     */
    private fun resetResendState() {
        cancelCountDown()
        resendTimerRunning = false
        if (context != null && isAdded) {
            binding.button.text = resendButtonInitialText
        }
    }

    /**
     * Fully resets the fields, including re-enabling them after the five-attempt lockout, and
     * hides both error views.
     */
    private fun clearCodeFields() {
        val fields = listOf(binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput)
        for (field in fields) {
            field.text?.clear()
            field.isEnabled = true
            field.setBackgroundResource(R.drawable.single_otp_background)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }

    /**
     * Enlarges the close icon's touch area by the size_m_16 dimension on every side. It does
     * nothing if the parent is not a View.
     */
    private fun expandCloseHitArea() {
        if (!isAdded || context == null) return
        val target = binding.ivSmsClose
        val parent = target.parent as? View ?: return
        val rect = Rect()
        target.getHitRect(rect)
        val extra = resources.getDimensionPixelSize(R.dimen.size_m_16)
        rect.top -= extra; rect.left -= extra
        rect.bottom += extra; rect.right += extra
        parent.touchDelegate = TouchDelegate(rect, target)
    }

    // State handler
    private fun handleState(
        codeFields: List<EditText>,
        state: PinCodeResult
    ) {
        // The visibility rules are applied before the branch, so branches such as
        // TooManyVerificationCodes and Expired can override them afterwards.
        val showError = state is PinCodeResult.Cancelled ||
                state is PinCodeResult.Disabled ||
                state is PinCodeResult.WrongCodeError
        binding.lyErrorAnimation.visibility = if (showError) View.VISIBLE else View.GONE
        binding.textError.visibility = if (state is PinCodeResult.WrongCodeError) View.VISIBLE else View.GONE
        binding.animationViewAuth.visibility =
            if (state is PinCodeResult.Cancelled || state is PinCodeResult.Disabled) View.VISIBLE else View.GONE

        when (state) {
            is PinCodeResult.Blocked -> {
                codeFields.forEach { it.setBackgroundResource(R.drawable.single_otp_background) }
                // A Blocked result starts the resend countdown.
                startResendTimer()
                lastSubmittedCode = null   // allow retry
            }
            is PinCodeResult.Disabled -> {
                submitting = true
                binding.button.isEnabled = false
            }
            is PinCodeResult.Cancelled -> {
                binding.button.isEnabled = false
                resetResendState()
            }
            is PinCodeResult.WrongCodeError -> {
                submitting = false
                binding.textError.text = state.message
                codeFields.forEach { it.setBackgroundResource(R.drawable.single_otp_background_error) }
                // At five or more wrong attempts the fields and the resend button stay disabled
                // until clearCodeFields or Locked re-enables them.
                if (state.wrongAttempts >= 5) {
                    codeFields.forEach { it.isEnabled = false }
                    binding.button.isEnabled = false
                    resetResendState()
                } else {
                    // While a countdown runs, the button state is left to the timer. Otherwise
                    // resend is allowed while attempts ≤ maxAttempts.
                    if (!resendTimerRunning) {
                        binding.button.isEnabled = viewModel.attempts <= viewModel.maxAttempts
                        binding.button.text = resendButtonInitialText
                    }
                }
                lastSubmittedCode = null
            }
            is PinCodeResult.PinServiceUnavailable -> {
                submitting = false
                // Shows an error dialog with the service message and its error code as footer,
                // then closes this dialog.
                alertDialogDefaults(
                    resources.getString(R.string.error_title),
                    resources.getString(R.string.error_dialog_title),
                    state.message,
                    R.drawable.ic_delete,
                    androidx.core.content.ContextCompat.getColor(
                        binding.root.context,
                        R.color.black
                    ),
                    false,
                    positiveButtonTitle = getString(R.string.ok_button),
                    positiveButtonAction = {},
                    footerTitle = state.errorCode
                )
                dismiss()
            }

            is PinCodeResult.Success -> {
                submitting = false
                // The listener is called before dismiss, so onSuccess arrives before onDismissed.
                listener?.onSuccess(state.url)
                dismiss()
                lastSubmittedCode = null
            }

            is PinCodeResult.BackendError -> {
                submitting = false
                listener?.onError(state.message)
                dismiss()
            }

            is PinCodeResult.TooManyVerificationCodes -> {
                submitting = false
                // Also disables resend and stops any countdown, so the user can only close the
                // dialog.
                viewModel.attempts = 6
                binding.textError.text = state.message
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.button.isEnabled = false
                resetResendState()
            }

            is PinCodeResult.Expired -> {
                submitting = false
                binding.textError.text = getString(R.string.invalid_code_message)
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.button.isEnabled = false
                resetResendState()
            }

            is PinCodeResult.Locked -> {
                // Restores everything to an editable state and stops any countdown, so resend is
                // available at once.
                submitting = false
                codeFields.forEach {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.single_otp_background)
                }
                binding.lyErrorAnimation.visibility = View.GONE
                binding.button.isEnabled = true
                binding.button.text = resendButtonInitialText
                cancelCountDown()
                resendTimerRunning = false
            }
        }

        // Refreshed after every state, whichever branch ran.
        binding.textInstruction.setVerificationInstruction(phoneNumber)
    }

    /**
     * Clears and refocuses the fields before resendPin, so the new code starts in the first field.
     */
    private fun onResendClicked() {
        clearCodeFields()
        binding.firstInput.requestFocus()
        viewModel.resendPin()
        listener?.onResendRequested()
    }

    private fun filterPastedCode(
        codeFields: List<EditText>, source: CharSequence, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // An InputFilter result of "" discards the insertion, and null keeps it. Pasting
        // "a1b2c3d4" fills the first four fields with 1234 and returns "", so the field that
        // received the paste keeps nothing extra. A pasted run with no digits is simply dropped.
        val pasted = source.subSequence(start, end).toString()
        if (pasted.length > 1) {
            val digits = pasted.filter { it.isDigit() }.take(6)
            if (digits.isNotEmpty()) {
                autofilling = true
                codeFields.forEach { it.text?.clear() }
                digits.forEachIndexed { i, ch -> codeFields.getOrNull(i)?.setText(ch.toString()) }
                codeFields.last().clearFocus()
                autofilling = false
                submitIfComplete()
            }
            return ""
        }
        // A single character is kept only if it is a digit; a letter is rejected with "".
        return when {
            pasted.isEmpty() -> null
            pasted[0].isDigit() -> null
            else -> ""
        }
    }

    private fun startResendTimer() {
        // Without a view there is no button to update, so only the flag is reset.
        if (context == null || !isAdded) {
            resendTimerRunning = false; return
        }
        cancelCountDown()
        resendTimerRunning = true
        binding.button.isEnabled = false
        countDownTimer = object : CountDownTimer(resendTimeoutSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Stops the timer if the fragment detached while it ran, since the binding would
                // no longer be usable.
                if (!isAdded || context == null) { cancel(); resendTimerRunning = false; return }
                // Integer division truncates: 59999 ms shows 59.
                val seconds = millisUntilFinished / 1000
                binding.button.text =
                    getString(R.string.text_resend_now_with_timer, seconds)
            }

            override fun onFinish() {
                if (!isAdded || context == null) {
                    resendTimerRunning = false
                    return
                }
                resendTimerRunning = false
                // Both branches restore the label, but the button comes back only when no code
                // check is pending.
                if (submitting) {
                    binding.button.isEnabled = false
                    binding.button.text = resendButtonInitialText
                } else {
                    binding.button.isEnabled = true
                    binding.button.text = resendButtonInitialText
                }
            }
        }
        countDownTimer?.start()
    }

    private fun submitIfComplete() {
        val fields = listOf(
            binding.firstInput, binding.secondInput, binding.thirdInput,
            binding.fourthInput, binding.fifthInput, binding.sixthInput
        )

        val code = fields.joinToString("") { it.text.toString() }
        // Only a full six-character code that differs from the last submission is sent. Retyping
        // the same code after WrongCodeError works because that branch clears lastSubmittedCode.
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.confirmNetflixCode(code)
        }
    }

    fun fillCodeFields(code: String) {
        // Codes under four characters are ignored and longer ones are cut to six. A four- or
        // five-character code fills only the leading fields, so nothing is submitted until the
        // user completes it.
        if (code.length < 4) return
        val digits = code.take(6)
        if (context != null && isAdded) {
            val fields = listOf(
                binding.firstInput, binding.secondInput, binding.thirdInput,
                binding.fourthInput, binding.fifthInput, binding.sixthInput
            )
            autofilling = true
            fields.forEachIndexed { i, f ->
                f.setText(digits.getOrNull(i)?.toString() ?: "")
            }
            fields.last().clearFocus()
            autofilling = false
            submitIfComplete()
        } else {
            // Kept for onViewCreated when the view does not exist yet.
            pendingCode = digits
        }
    }

    companion object {
        /**
         * The keys written here are the ones onCreate reads back.
         */
        fun newInstance(phoneNumber: String?, functionality: String, msisdn: String): OtpVerificationFragment {
            return OtpVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_PHONE_NUMBER", phoneNumber)
                    putString("ARG_FUNCIONALITY", functionality)
                    putString("ARG_MSISDN", msisdn)
                }
            }
        }
    }
}
