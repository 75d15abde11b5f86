/*
 * Runs a six-field SMS code dialog: it reads MSISDN, plan and phone from its arguments, passes
 * them to the view model, then prefills a stored code or asks for a PIN. Typing, pasting and
 * fillCode all put digits into the fields and end in submitCodeIfComplete, which sends each new
 * six-digit code to verifyPinAndContract. Every state the view model emits goes through
 * applyState, which sets error views, the resend button and its countdown, and reports final
 * outcomes to the listener before dismissing. The flags isAutoFilling, isSubmitting and
 * isCountingDown are shared by the text watchers, the timer and applyState.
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
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.ui.binding.ChatInputBaseBinding
import app.ui.dialog.alertDialogDefaults
import melbelia.data.exception.DataException
import app.ui.dialog.setVerificationInstruction

/*
* Fragment para la verificacion de codigo desde SMS.
* Soporta autofill de OTP.
*/
class VerificationCodeFragment :
    BaseInjectedFragmentD<ChatInputBaseBinding, NetflixContractViewModel>(
        R.layout.chat_input_base,
        NetflixContractViewModel::class.java
    ) {


    companion object {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        private const val ARG_MSISDN = "ARG_MSISDN"

        /**
         * Builds the fragment with its arguments; phoneNumber may be null, but onCreate throws if
         * msisdn or newPlan is missing.
         */
        fun newInstance(
            phoneNumber: String?,
            msisdn: String,
            newPlan: String
        ): VerificationCodeFragment {
            val fragment = VerificationCodeFragment()
            val args = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putString(ARG_MSISDN, msisdn)
                putString("NEW_PLAN", newPlan)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Callbacks to the host; onVerified, onBackendError and onDataError are each followed by
     * dismiss, and onDismissed is sent from onDismiss.
     */
    interface VerificationListener {
        fun onBackendError(message: String)
        fun onResendRequested()
        fun onDismissed()
        fun onVerified(changed: Boolean)
        fun onDataError(exception: DataException)
    }

    private lateinit var msisdn: String
    private lateinit var newPlan: String

    /**
     * Set true by the Disabled state and false by most other outcomes; while true, a finishing
     * resend countdown leaves the button disabled.
     */
    var isSubmitting = false
    /**
     * True while the resend timer runs; during that time WrongCodeError leaves the button's text
     * and enabled state to the timer.
     */
    var isCountingDown = false
    /**
     * Raised while code writes several digits at once, so each field's watcher returns early
     * instead of moving focus and submitting on every digit.
     */
    var isAutoFilling = false
    /**
     * Code stored by fillCode before the view exists; onViewCreated prefills it only when it holds
     * exactly six characters, otherwise a PIN is requested.
     */
    var pendingCode = ""

    /**
     * The six one-character inputs in code order; assigned in onViewCreated, so anything that
     * reads it must run after the view is created.
     */
    private lateinit var fields: List<EditText>


    private val resendTimeoutSeconds = 60
    private var countDownTimer: CountDownTimer? = null
    private var phoneNumber: String? = null
    private var oldPlan: String? = null
    private lateinit var resendButtonInitialText: String
    private var listener: VerificationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCanceledOnTouchOutside in onStart, the dialog closes only through
        // dismiss calls from the close button or applyState.
        isCancelable = false

        val args = requireArguments()
        phoneNumber = args.getString(ARG_PHONE_NUMBER)
        // Missing MSISDN or NEW_PLAN throws here rather than letting the view model run with
        // absent request data.
        msisdn = args.getString(ARG_MSISDN)
            ?: throw IllegalStateException("MSISDN (${ARG_MSISDN}) cannot be null")
        newPlan = args.getString("NEW_PLAN")
            ?: throw IllegalStateException("NEW_PLAN (${"NEW_PLAN"}) cannot be null")

        // Configuramos el ViewModel
        viewModel.setRequestData(
            msisdn = msisdn,
            phoneNumber = phoneNumber,
            oldPlan = oldPlan,
            newPlan = newPlan
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the listener only when the host implements the interface; otherwise a listener
        // given through setListener stays in place.
        if (context is VerificationListener) {
            listener = context
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept so the countdown and error states can restore the button label after it showed the
        // remaining seconds.
        resendButtonInitialText = getString(R.string.proceed)
        binding.sendButton.text = resendButtonInitialText

        // Posted so it runs after layout, when the close button's hit rectangle has its real size.
        binding.root.post { expandCloseTouchArea() }

        // Recogemos los 6 campos de código
        fields = listOf(
            binding.messageEdit,
            binding.nameEdit,
            binding.phoneEdit,
            binding.emailEdit,
            binding.addressEdit,
            binding.noteEdit
        )

        // Filters run in array order, so this one sees a multi-character paste before
        // LengthFilter(1) would cut it to a single character.
        val pasteFilter = InputFilter { source, start, end, _, _, _ ->
            filterPastedCode(source, start, end)
        }
        fields.forEach { editText ->
            editText.filters = arrayOf(
                pasteFilter,
                InputFilter.LengthFilter(1)
            )
        }

        binding.ivSmsClose.setOnClickListener { onCloseClicked() }

        // ViewModel.state
        viewModel.state.observe(viewLifecycleOwner, FunctionObserver { state ->
            applyState(state)
        })

        // TextWatchers
        fields.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // Text events can arrive after the fragment is detached; binding and view
                    // model access is skipped then.
                    if (!isAdded || context == null) return

                    if (isAutoFilling) {
                        return
                    }

                    val text = s?.toString().orEmpty()

                    // 1) Autofill de OTP si el contenido parece un código partido
                    //  -> más de un dígito en este campo.
                    if (text.length > 1) {
                        // Example: a field holding "12a34" gives digits "1234", which fill the
                        // first four fields; the code is then only four characters, so nothing is
                        // submitted.
                        val digits = text.filter { it.isDigit() }.take(fields.size)
                        if (digits.isNotEmpty()) {
                            isAutoFilling = true

                            // Clearing first leaves fields past the last digit empty instead of
                            // keeping old input.
                            fields.forEach { it.text?.clear() }
                            digits.forEachIndexed { i, ch ->
                                fields.getOrNull(i)?.setText(ch.toString())
                            }
                            fields.last().clearFocus()

                            isAutoFilling = false

                            fields.forEach {
                                it.setBackgroundResource(R.drawable.chat_input_edit_text_drawable)
                            }
                            binding.lyErrorAnimation.visibility = View.GONE

                            submitCodeIfComplete()
                            return
                        }
                    }

                    // 2) Si no, flujo normal (manual)
                    fields.forEach {
                        it.setBackgroundResource(R.drawable.chat_input_edit_text_drawable)
                    }

                    // ocultar la animación de error
                    val currentState = viewModel.state.value
                    // Cancelled, Disabled and WrongCodeError keep the error animation visible
                    // while the user edits.
                    if (currentState !is DataPinOutcome.Cancelled &&
                        currentState !is DataPinOutcome.Disabled &&
                        currentState !is DataPinOutcome.WrongCodeError
                    ) {
                        binding.lyErrorAnimation.visibility = View.GONE
                    }

                    // mover foco al siguiente / volver al anterior
                    if (s != null && s.length == 1 && index + 1 < fields.size) {
                        // A filled field passes focus forward and an emptied one passes it back,
                        // so repeated deletes walk toward the first field.
                        fields[index + 1].requestFocus()
                    }
                    if (s != null && s.isEmpty() && index - 1 >= 0) {
                        fields[index - 1].requestFocus()
                    }

                    // Runs after every manual edit; only a full six-character code that differs
                    // from the last submitted one reaches the view model.
                    submitCodeIfComplete()
                }
            })
        }

        // Pedimos PIN si no viene precargado
        if (pendingCode.length == 6) {
            // Each setText here fires that field's watcher with isAutoFilling false, so focus
            // moves along and the sixth digit triggers the submission.
            pendingCode.forEachIndexed { i, c ->
                fields.getOrNull(i)?.setText(c.toString())
            }
        } else {
            viewModel.sendPinCode()
        }

        // The same button is used to request a new code; its label and enabled state are driven by
        // applyState and the countdown.
        binding.sendButton.setOnClickListener {
            onResendClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val metrics = resources.displayMetrics
            val margin = resources.getDimensionPixelSize(R.dimen.dialog_horizontal_margin)
            // Example: a 1080 px wide screen with a 40 px margin gives a 1000 px wide dialog whose
            // height wraps its content.
            val width = metrics.widthPixels - margin * 2
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks write to the binding, so it stops together with the view.
        cancelCountdown()
        isCountingDown = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismiss, including those made from applyState, resets the view model before the
        // listener is told.
        viewModel.reset()
        listener?.onDismissed()
    }

    private fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    private fun resetResendState() {
        // Stops any running countdown and puts back the original label; the enabled state is left
        // to the caller.
        cancelCountdown()
        isCountingDown = false
        if (isAdded && context != null) {
            binding.sendButton.text = resendButtonInitialText
        }
    }

    /**
     * Also re-enables fields locked after five wrong attempts, so requesting a new code gives the
     * user input again.
     */
    private fun clearCodeFields() {
        fields.forEach { editText ->
            editText.text?.clear()
            editText.isEnabled = true
            editText.setBackgroundResource(R.drawable.chat_input_edit_text_drawable)
        }
        binding.lyErrorAnimation.visibility = View.GONE
        binding.textError.visibility = View.GONE
    }

    private fun expandCloseTouchArea() {
        if (!isAdded || context == null) return
        val closeButton = binding.ivSmsClose
        val parent = closeButton.parent as? View ?: return
        // Example: a 48x48 px hit rectangle with 16 px padding becomes 80x80 px around the button.
        val hitRect = Rect().also(closeButton::getHitRect)
        val padding = resources.getDimensionPixelSize(R.dimen.dialog_horizontal_margin_mini)
        hitRect.top -= padding
        hitRect.left -= padding
        hitRect.bottom += padding
        hitRect.right += padding
        // A parent view holds one TouchDelegate, so this replaces any delegate it had.
        parent.touchDelegate = TouchDelegate(hitRect, closeButton)
    }

    /**
     * Error view visibility is first set from the state type alone; some branches below then
     * override it, such as Expired showing both error views.
     */
    private fun applyState(state: DataPinOutcome) {
        val isCancelled = state is DataPinOutcome.Cancelled

        // footer/hints/loading
        binding.lyErrorAnimation.visibility =
            if (isCancelled || state is DataPinOutcome.Disabled
                || state is DataPinOutcome.WrongCodeError
            ) View.VISIBLE
            else View.GONE

        binding.textError.visibility =
            if (state is DataPinOutcome.WrongCodeError) View.VISIBLE
            else View.GONE

        binding.animationViewAuth.visibility =
            if (isCancelled || state is DataPinOutcome.Disabled) View.VISIBLE
            else View.GONE

        when (state) {

            is DataPinOutcome.BackendError -> {
                isSubmitting = false
                listener?.onBackendError(state.message)
                // Dismissing goes through onDismiss, which resets the view model and calls
                // onDismissed after onBackendError.
                dismiss()
                lastSubmittedCode = null
            }

            is DataPinOutcome.ShowGenericError -> {
                listener?.onDataError(state.exception)
                dismiss()
                lastSubmittedCode = null
            }

            is DataPinOutcome.PinServiceUnavailable -> {
                isSubmitting = false
                val title = getString(R.string.warning)
                val subTitle = getString(R.string.dialog_message_otp_error)
                // The alert is shown and this dialog is dismissed at once; its accept button does
                // nothing further.
                alertDialogDefaults(
                    title = title,
                    subtitle = subTitle,
                    message = state.message,
                    icon = R.drawable.icn_card_callme_warning,
                    iconTint = ContextCompat.getColor(binding.root.context, R.color.gray),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.accept),
                    positiveButtonAction = { ignoreResult() },
                    footerTitle = state.errorCode
                )
                dismiss()
            }

            is DataPinOutcome.Cancelled -> {
                binding.sendButton.isEnabled = false
                resetResendState()
            }

            is DataPinOutcome.Disabled -> {
                // Setting isSubmitting keeps the resend button disabled even when a running
                // countdown finishes.
                isSubmitting = true
                binding.sendButton.isEnabled = false
            }

            is DataPinOutcome.WrongCodeError -> {
                isSubmitting = false
                binding.textError.text = state.message
                fields.forEach {
                    it.setBackgroundResource(R.drawable.chat_input_edit_text_error)
                }

                // Example: wrongAttempts of 5 or more locks every field and the button; at 4 the
                // button follows the countdown or the attempt limit.
                if (state.wrongAttempts >= 5) {
                    fields.forEach { it.isEnabled = false }
                    binding.sendButton.isEnabled = false
                    resetResendState()
                } else {
                    if (isCountingDown) {
                        // seguimos en countdown
                    } else {
                        // The button stays disabled once the view model's attempt count passes
                        // maxAttempts.
                        if (viewModel.attemptCount > viewModel.maxAttempts) {
                            binding.sendButton.isEnabled = false
                        } else {
                            binding.sendButton.isEnabled = true
                        }
                        binding.sendButton.text = resendButtonInitialText
                    }
                }

                // Clearing the last code lets the user resend the same digits; for example a
                // rejected "123456" retyped is submitted again.
                lastSubmittedCode = null
            }

            is DataPinOutcome.Blocked -> {
                fields.forEach {
                    it.setBackgroundResource(R.drawable.chat_input_edit_text_drawable)
                }
                // Starts the 60-second countdown that keeps the resend button disabled until it
                // ends.
                startResendCountdown()
                lastSubmittedCode = null
            }

            is DataPinOutcome.Success -> {
                isSubmitting = false
                listener?.onVerified(state.changed)
                dismiss()
            }

            is DataPinOutcome.Locked -> {
                // Restores input and the resend button and stops any countdown, so the user can
                // type or request again.
                isSubmitting = false
                fields.forEach {
                    it.isEnabled = true
                    it.setBackgroundResource(R.drawable.chat_input_edit_text_drawable)
                }
                binding.lyErrorAnimation.visibility = View.GONE
                binding.sendButton.isEnabled = true
                binding.sendButton.text = resendButtonInitialText
                cancelCountdown()
                isCountingDown = false
            }

            is DataPinOutcome.Expired -> {
                isSubmitting = false
                binding.textError.text = getString(R.string.error_verificationcode_expired)
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.sendButton.isEnabled = false
                resetResendState()
            }

            is DataPinOutcome.TooManyVerificationCodes -> {
                isSubmitting = false
                // Writes a fixed value into the view model's attempt counter, which WrongCodeError
                // later compares with maxAttempts.
                viewModel.attemptCount = 6
                binding.textError.text = state.message
                binding.lyErrorAnimation.visibility = View.VISIBLE
                binding.textError.visibility = View.VISIBLE
                binding.sendButton.isEnabled = false
                resetResendState()
            }
        }
        // Runs after every state, not only after the branches above.
        binding.textInstruction.setVerificationInstruction(phoneNumber)
    }

    private fun ignoreResult() {
        // Acción vacía
    }

    private fun onResendClicked() {
        clearCodeFields()
        binding.messageEdit.requestFocus()

        viewModel.retrySendPin()

        listener?.onResendRequested()
    }

    private var lastSubmittedCode: String? = null

    /**
     * Returning null keeps the incoming text and returning "" drops it. Example: pasting
     * "12-34-56" drops the paste, spreads "123456" over the six fields and submits; typing "a" is
     * dropped and typing "7" is kept.
     */
    private fun filterPastedCode(
        source: CharSequence,
        start: Int,
        end: Int
    ): CharSequence? {
        val pasted = source.subSequence(start, end).toString()
        if (pasted.length > 1) {
            val digits = pasted.filter { it.isDigit() }.take(fields.size)
            if (digits.isNotEmpty()) {
                isAutoFilling = true
                fields.forEach { it.text?.clear() }
                digits.forEachIndexed { i, ch ->
                    fields.getOrNull(i)?.setText(ch.toString())
                }
                fields.last().clearFocus()
                isAutoFilling = false
                submitCodeIfComplete()
            }
            // The pasted text itself is always dropped, even when it held no digits.
            return ""
        } else if (pasted.isNotEmpty()) {
            val ch = pasted[0]
            return if (ch.isDigit()) null else ""
        }
        // Empty input, as on deletion, passes through unchanged.
        return null
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun startResendCountdown() {
        // Without a view there is no button to update, so no timer is started.
        if (context == null || !isAdded) {
            isCountingDown = false
            return
        }

        // Cancels first so two timers never update the button at once.
        cancelCountdown()
        isCountingDown = true
        binding.sendButton.isEnabled = false

        countDownTimer = object : CountDownTimer(
            resendTimeoutSeconds * 1_000L,
            1_000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick after detach stops the timer instead of touching the binding.
                if (!isAdded || context == null) {
                    cancel()
                    isCountingDown = false
                    return
                }
                // Example: 59 400 ms left shows 59 seconds on the button.
                val seconds = millisUntilFinished / 1_000
                binding.sendButton.text =
                    getString(R.string.title_new_code_with_time, seconds)
            }

            override fun onFinish() {
                if (!isAdded || context == null) {
                    isCountingDown = false
                    return
                }
                isCountingDown = false
                if (isSubmitting) {
                    binding.sendButton.isEnabled = false
                    binding.sendButton.text = resendButtonInitialText
                } else {
                    binding.sendButton.isEnabled = true
                    binding.sendButton.text = resendButtonInitialText
                }
            }
        }.start()
    }

    private fun submitCodeIfComplete() {
        val code = fields.joinToString("") { it.text.toString() }
        // After "123456" is sent, later edits that leave it at "123456" send nothing until an
        // error state clears lastSubmittedCode.
        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.verifyPinAndContract(code)
        }
    }
    fun setListener(l: VerificationListener) {
        listener = l
    }

    fun fillCode(code: String) {
        // Codes shorter than four characters are ignored, and longer ones are cut to the first
        // six.
        if (code.length < 4) return
        val digits = code.take(6)
        if (context == null || !isAdded) {
            pendingCode = digits
            return
        }
        isAutoFilling = true
        // Fields past the code's length are set empty; for example "1234" leaves the last two
        // blank, so nothing is submitted.
        fields.forEachIndexed { i, editText ->
            editText.setText(digits.getOrNull(i)?.toString() ?: "")
        }
        fields.last().clearFocus()
        isAutoFilling = false
        submitCodeIfComplete()
    }
}
