/*
 * Collects a six-digit verification PIN in a dialog fragment, submits it to SimChangeViewModel,
 * and reports the change-or-duplicate order outcome to a Listener. onCreate rebuilds a
 * ChangeOrDuplicateRequest from the arguments written by newInstance and hands it to the view
 * model. onViewCreated then wires six one-character fields, a paste filter, a text watcher and an
 * observer of viewModel.uiState. Typing, pasting and fillCode all end in triggerSubmitIfComplete,
 * which uses lastSubmittedCode to avoid sending the same code twice. The resend button is driven
 * both by a countdown timer and by the state observer, coordinated through isCountingDown and
 * isVerifying.
 */
package esim.verification

import melbelia.R

import app.di.BaseBindingFragment
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.model.ChangeType
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.obtenerBytesYTipoDeContenidoCodificadosEnBase64
import app.ui.dialog.setVerificationInstruction
import app.ui.binding.VerificationCodeDialogBinding
import melbelia.data.ws.api.simyoapi.model.Address
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.data.ws.api.simyoapi.model.Document
import melbelia.entity.OrderId

class VerificationCodeDialog : BaseBindingFragment<VerificationCodeDialogBinding, SimChangeViewModel>(
    R.layout.verification_code_dialog,
    SimChangeViewModel::class.java
) {

    /**
     * Used only to render the instruction text, which is refreshed on every uiState emission.
     */
    private var phoneNumber: String? = null
    /**
     * Read from arguments in onCreate, then forwarded to prepareChangeRequest.
     */
    var isEsimButton = false
    /**
     * Assigned in onCreate from the enum name stored by newInstance; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var esimChange: ChangeType

    /**
     * Length of the resend lock; 60 becomes a 60_000 ms timer that ticks every 1_000 ms.
     */
    val countdownSeconds = 60
    /**
     * Set to true only by the Unknown state; if the countdown finishes while it is true, the
     * resend button stays disabled.
     */
    var isVerifying         = false
    /**
     * True while the resend timer runs; the ErrorWithAttempts branch then leaves the button to the
     * timer instead of re-enabling it.
     */
    var isCountingDown      = false
    /**
     * Raised around bulk setText calls so the text watcher returns early for each digit;
     * triggerSubmitIfComplete is then called once after the fields are filled.
     */
    var isAutoFilling       = false
    private var countDownTimer: CountDownTimer? = null

    /**
     * Cleared by the Empty, ErrorWithAttempts and BackendError states, which lets the same six
     * digits be submitted again.
     */
    private var lastSubmittedCode: String? = null
    /**
     * Holds a code from fillCode that arrived before the view existed; onViewCreated applies it
     * only if it has exactly six characters.
     */
    var pendingCode = ""

    // ── Strings que dependen del contexto — se inicializan en onViewCreated ──
    lateinit var resendButtonInitialText: String

    /**
     * Host callbacks, taken from the host Context in onAttach or supplied through setListener.
     */
    interface Listener {
        fun onBackendError(message: String)
        fun onOrderCreated(orderId: OrderId, isEsimButton: Boolean)
        fun onResend()
        fun onCancelled()
    }

    private var listener: Listener? = null

    /**
     * A host Context that implements Listener replaces any listener set earlier with setListener;
     * any other host leaves the current one in place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
    }

    /**
     * Dropping the reference stops callbacks from reaching a host the fragment no longer belongs
     * to.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close the dialog; it closes only through dismiss()
        // calls in this class.
        isCancelable = false

        // Throws if the fragment was not built through newInstance or otherwise given arguments.
        val args = requireArguments()
        phoneNumber    = args.getString(ARG_PHONE_NUMBER)
        isEsimButton   = args.getBoolean(ARG_IS_ESIM_BTN)
        // A missing name throws IllegalStateException; a name that matches no ChangeType constant
        // makes valueOf throw IllegalArgumentException.
        esimChange     = ChangeType.valueOf(
            args.getString(ARG_ESIM_CHANGE)
                ?: throw IllegalStateException("EsimChange (ARG_ESIM_CHANGE) cannot be null")
        )

        // Missing strings fall back to empty values, while email, address and payMode stay
        // nullable.
        val msisdn          = args.getString(ARG_MSISDN) ?: ""
        val originSimType   = args.getString(ARG_ORIGIN) ?: ""
        val destSimType     = args.getString(ARG_DESTINATION) ?: ""
        val uri1            = args.getParcelable<Uri>(ARG_URI1)
        val uri2            = args.getParcelable<Uri>(ARG_URI2)
        val email           = args.getString(ARG_EMAIL)
        val address         = args.getParcelable<Address>(ARG_ADDRESS)
        val payMode         = args.getString(ARG_PAY_MODE)
        val ctx = requireContext()

        // Produces a Document only when the helper yields both parts; a null Uri, a null result,
        // or either part being null gives null.
        val obtenerDoc = { uri: Uri? ->
            uri?.let { obtenerBytesYTipoDeContenidoCodificadosEnBase64(ctx, it) }?.let { (b64, mime) ->
                if (b64 != null && mime != null) Document(mime, b64) else null
            }
        }

        val doc1 = obtenerDoc(uri1)
        val doc2 = obtenerDoc(uri2)

        // Un único documento siempre va en la primera posición
        val (document1, document2) = when {
            // Example: if only uri2 can be read, the pair becomes (doc2, null). If neither can be
            // read, the else branch sends a Document built from empty strings as the only
            // document.
            doc1 != null && doc2 != null -> doc1 to doc2
            doc1 != null                 -> doc1 to null
            doc2 != null                 -> doc2 to null
            else                         -> Document("", "") to null
        }
        val request = ChangeOrDuplicateRequest(
            msisdn,
            originSimType,
            destSimType,
            document1,
            document2,
            email,
            address,
            payMode,
            null
        )

        // onCreate runs before onViewCreated, so the request is already in the view model when the
        // first PIN is requested or submitted.
        viewModel.prepareChangeRequest(request, isEsimButton, esimChange)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including those right after onBackendError or onOrderCreated, so
        // onCancelled follows those calls too.
        super.onDismiss(dialog)
        // Resetear el ViewModel siempre al cerrar.
        viewModel.reset()
        listener?.onCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Resolver strings dependientes del Context ──────────────────────────
        resendButtonInitialText = getString(R.string.resend_pin)

        // The Empty state's countdown later replaces this text with the remaining seconds.
        binding.submitButton.text = resendButtonInitialText

        // Posted so it runs after layout, when the close button's hit rect has its real size.
        binding.root.post { expandCloseTouchArea() }

        // List order is digit order: emailInput holds the first digit and codeInput holds the
        // sixth.
        val codeFields = listOf(
            binding.emailInput,
            binding.passwordInput,
            binding.phoneInput,
            binding.nameInput,
            binding.surnameInput,
            binding.codeInput
        )

        // Runs before the one-character LengthFilter. Multi-character input is rejected with ""
        // and its digits are spread across the fields instead. Example: pasting "12-34 56" keeps
        // "123456", puts one digit in each field and then submits.
        val codeFilter = InputFilter { source, start, end, _, _, _ ->
            val pasted = source.subSequence(start, end).toString()
            // A paste with no digits, such as "ab", still returns "", so nothing is inserted.
            if (pasted.length > 1) {
                val digits = pasted.filter { it.isDigit() }
                val code6  = digits.take(6)
                if (code6.isNotEmpty()) {
                    isAutoFilling = true
                    codeFields.forEach { it.text?.clear() }
                    code6.forEachIndexed { index, char ->
                        codeFields.getOrNull(index)?.setText(char.toString())
                    }
                    codeFields.last().clearFocus()
                    isAutoFilling = false
                    triggerSubmitIfComplete()
                }
                ""
            } else if (pasted.isEmpty()) {
                // An empty source is a deletion and passes through unchanged.
                null
            } else if (!pasted[0].isDigit()) {
                ""
            } else {
                null
            }
        }
        // codeFilter must come first so that pasted text is seen before LengthFilter(1) cuts it to
        // one character.
        codeFields.forEach { field ->
            field.filters = arrayOf(codeFilter, InputFilter.LengthFilter(1))
        }

        // Dismissal goes through onDismiss, which resets the view model and calls onCancelled.
        binding.ivSmsClose.setOnClickListener { onCloseClick(it) }

        // Visibility is first set from the state type, and the branches below may override it. For
        // example, TooManyVerificationCodes forces the error panel on even though it is not among
        // the showStatus states.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val showStatus = state is VerificationResult.Loading ||
                             state is VerificationResult.Unknown  ||
                             state is VerificationResult.ErrorWithAttempts
            binding.lyErrorAnimation.isVisible  = showStatus
            binding.textError.isVisible  = (state is VerificationResult.ErrorWithAttempts)
            binding.animationViewAuth.isVisible =
                state is VerificationResult.Loading || state is VerificationResult.Unknown


            when (state) {
                is VerificationResult.Success -> {
                    isVerifying = false
                    listener?.onOrderCreated(state.orderId, state.isEsimBtn)
                    dismiss()
                }

                is VerificationResult.TooManyVerificationCodes -> {
                    // Disables resend and stops the countdown while leaving the entered digits in
                    // place.
                    isVerifying = false
                    viewModel.pinAttempts = 6
                    binding.textError.text = state.message
                    binding.lyErrorAnimation.isVisible  = true
                    binding.textError.isVisible  = true
                    binding.submitButton.isEnabled = false
                    resetResendState()
                }

                is VerificationResult.BackendError -> {
                    isVerifying = false
                    // The host is told about the error before the dialog closes.
                    listener?.onBackendError(state.message)
                    dismiss()
                    // Permitir reintento con el mismo codigo
                    lastSubmittedCode = null
                }

                is VerificationResult.Loading -> {
                    // The loading text is shown in the error panel while resend is disabled and
                    // the timer is stopped.
                    isVerifying = false
                    binding.textError.text       = getString(R.string.loading_message)
                    binding.lyErrorAnimation.isVisible  = true
                    binding.textError.isVisible  = true
                    binding.submitButton.isEnabled = false
                    resetResendState()
                }

                is VerificationResult.Cancelled -> {
                    // Re-enables fields that a fifth wrong attempt disabled, and returns the
                    // resend button to its enabled initial state with no timer running.
                    isVerifying = false
                    codeFields.forEach {
                        it.isEnabled = true
                        it.setBackgroundResource(R.drawable.slot_mobile_input_rounded)
                    }
                    binding.lyErrorAnimation.isGone   = true
                    binding.submitButton.isEnabled   = true
                    binding.submitButton.text        = resendButtonInitialText
                    cancelCountDown()
                    isCountingDown = false
                }

                is VerificationResult.Empty -> {
                    // Starts a fresh resend countdown and clears lastSubmittedCode so a new code
                    // can be sent.
                    codeFields.forEach { it.setBackgroundResource(R.drawable.slot_mobile_input_rounded) }
                    startCountDown()
                    lastSubmittedCode = null
                }

                is VerificationResult.ErrorWithAttempts -> {
                    isVerifying = false
                    binding.textError.text = state.message
                    codeFields.forEach {
                        it.setBackgroundResource(R.drawable.slot_mobile_input_rounded_error)
                    }
                    // At five or more wrong attempts, both the fields and resend are locked.
                    // Otherwise, if no timer is running, resend is enabled only while pinAttempts
                    // <= maxAttempts; for example, 3 of 5 enables it. While a timer runs, onFinish
                    // enables the button later.
                    if (state.wrongAttempts >= 5) {
                        codeFields.forEach { it.isEnabled = false }
                        binding.submitButton.isEnabled = false
                        resetResendState()
                    } else if (!isCountingDown) {
                        binding.submitButton.isEnabled = viewModel.pinAttempts <= viewModel.maxAttempts
                        binding.submitButton.text = resendButtonInitialText
                    }
                    // Permitir reintento con el mismo codigo tras error
                    lastSubmittedCode = null
                }

                is VerificationResult.PinServiceUnavailable -> {
                    isVerifying = false
                    // Shows a separate alert with the state's message and error code, then closes
                    // this dialog; the positive button performs no extra action.
                    alertDialogDefaults(
                        resources.getString(R.string.dialog_service_unavailable_title),
                        resources.getString(R.string.dialog_service_unavailable_message),
                        state.message,
                        R.drawable.ic_esim_nocontract,
                        ContextCompat.getColor(binding.root.context, R.color.gray_D8),
                        false,
                        positiveButtonTitle = getString(R.string.verify_success_button_text),
                        positiveButtonAction = {},
                        footerTitle = state.errorCode
                    )
                    dismiss()
                }

                is VerificationResult.Blocked -> {
                    // Unlike the other terminal branches, this one leaves isVerifying unchanged.
                    binding.submitButton.isEnabled = false
                    resetResendState()
                }

                is VerificationResult.Unknown -> {
                    // Resend stays disabled until a later state re-enables it.
                    isVerifying = true
                    binding.submitButton.isEnabled = false
                }

            }
            binding.textInstruction.setVerificationInstruction(phoneNumber)
        }

        codeFields.forEach { field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // The watcher touches binding below, so it does nothing once the fragment is
                    // detached or its view is gone.
                    if (!isAdded || this@VerificationCodeDialog.view == null) return
                    if (isAutoFilling) return

                    val text = editable?.toString() ?: ""

                    // Longer text is spread over the fields as the paste filter does, but this
                    // path also clears error backgrounds and hides the panel before submitting.
                    if (text.length > 1) {
                        val digits = text.filter { it.isDigit() }
                        val code6  = digits.take(6)
                        if (code6.isNotEmpty()) {
                            isAutoFilling = true
                            codeFields.forEach { it.text?.clear() }
                            code6.forEachIndexed { i, ch ->
                                codeFields.getOrNull(i)?.setText(ch.toString())
                            }
                            codeFields.last().clearFocus()
                            isAutoFilling = false
                            codeFields.forEach { it.setBackgroundResource(R.drawable.slot_mobile_input_rounded) }
                            binding.lyErrorAnimation.isGone = true
                            triggerSubmitIfComplete()
                            return
                        }
                    }

                    // Any edit removes the red error styling from every field.
                    codeFields.forEach { it.setBackgroundResource(R.drawable.slot_mobile_input_rounded) }
                    val currentState = viewModel.uiState.value
                    val showStatus = currentState is VerificationResult.Loading ||
                            currentState is VerificationResult.Unknown              ||
                            currentState is VerificationResult.ErrorWithAttempts
                    // Keeps the error panel visible while the current state is Loading, Unknown or
                    // ErrorWithAttempts.
                    if (!showStatus) binding.lyErrorAnimation.isGone = true

                    // A filled field moves focus forward; the last field has no next field, so
                    // focus stays there.
                    if (editable != null && editable.length == 1) {
                        val nextIndex = codeFields.indexOf(field) + 1
                        if (nextIndex < codeFields.size) codeFields[nextIndex].requestFocus()
                    }

                    // An emptied field moves focus back, so backspace walks toward the first
                    // digit.
                    if (editable != null && editable.isEmpty()) {
                        val prevIndex = codeFields.indexOf(field) - 1
                        if (prevIndex >= 0) codeFields[prevIndex].requestFocus()
                    }

                    // Submits only when all six fields are filled and the joined code differs from
                    // the last submission.
                    triggerSubmitIfComplete()
                }
            })
        }


        // Si fillCode() corrió antes de onViewCreated,
        // aplicar el código guardado ahora; de lo contrario pedir uno nuevo.
        if (pendingCode.length == 6) {
            // These setText calls run with isAutoFilling false, so each one moves focus through
            // the watcher and the sixth triggers submission. A stored code of 4 or 5 characters
            // fails this branch, so a new PIN is requested instead.
            val code = pendingCode
            code.forEachIndexed { index, char -> codeFields.getOrNull(index)?.setText(char.toString()) }
        } else {
            viewModel.sendPinCode()
        }
        binding.submitButton.setOnClickListener {  onResendClick(it) }
    }

    /**
     * The width is the screen width minus twice the margin dimension; for example, 1080 px with a
     * 16 px margin gives 1048 px, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val metrics = resources.displayMetrics
        val hMargin = resources.getDimensionPixelSize(R.dimen.verification_dialog_h_margin) * 2
        window.setLayout(metrics.widthPixels - hMargin, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        // Bloquear cierre por toque fuera del dialog
        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Stops the timer so its callbacks no longer fire for a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelCountDown()
        isCountingDown = false
    }

    /**
     * If this is called before attach and the host implements Listener, onAttach replaces the
     * listener given here.
     */
    fun setListener(l: Listener) { listener = l }

    /**
     * Codes shorter than 4 characters are ignored, and longer ones are cut to 6. Example: "12345"
     * fills five fields and blanks the sixth, so triggerSubmitIfComplete sees five characters and
     * sends nothing.
     */
    fun fillCode(code: String) {
        if (code.length < 4) return
        val code6 = code.take(6)
        if (view != null && isAdded) {
            val codeFields = listOf(
                binding.emailInput, binding.passwordInput,
                binding.phoneInput, binding.nameInput,
                binding.surnameInput, binding.codeInput
            )
            isAutoFilling = true
            codeFields.forEachIndexed { index, field ->
                field.setText(code6.getOrNull(index)?.toString() ?: "")
            }
            codeFields.last().clearFocus()
            isAutoFilling = false
            triggerSubmitIfComplete()
            return
        }
        // La vista aún no existe: se aplica en onViewCreated
        pendingCode = code6
    }

    /**
     * Safe to call repeatedly; it does nothing once the timer is null.
     */
    private fun cancelCountDown() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * Without a view it only clears the flag. Otherwise it replaces any running timer and keeps
     * resend disabled until onFinish.
     */
    private fun startCountDown() {
        if (!isAdded || view == null) {
            isCountingDown = false
            return
        }
        cancelCountDown()
        isCountingDown = true
        binding.submitButton.isEnabled = false
        countDownTimer = object : CountDownTimer(countdownSeconds * 1_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isAdded || view == null) {
                    cancel(); isCountingDown = false; return
                }
                // Integer division rounds down, so 59_400 ms shows as 59.
                binding.submitButton.text = getString(R.string.resend_countdown, millisUntilFinished / 1_000)
            }
            override fun onFinish() {
                if (!isAdded || view == null) { isCountingDown = false; return }
                isCountingDown = false
                // Both branches restore the initial text; only the enabled flag differs, depending
                // on whether a verification is pending.
                if (isVerifying) {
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
     * Stops the timer and restores the button text but leaves the enabled flag to the caller.
     */
    private fun resetResendState() {
        cancelCountDown()
        isCountingDown = false
        // Guard: no tocar binding si el fragment o su vista ya fueron destruidos
        if (!isAdded || view == null) return
        binding.submitButton.text = resendButtonInitialText
    }

    /**
     * Clearing fires the text watchers, which move focus backward; onResendClick then puts focus
     * back on the first field.
     */
    private fun clearCodeFields() {
        listOf(
            binding.emailInput, binding.passwordInput,
            binding.phoneInput, binding.nameInput,
            binding.surnameInput, binding.codeInput
        ).forEach { field ->
            field.text?.clear()
            field.isEnabled = true
            field.setBackgroundResource(R.drawable.slot_mobile_input_rounded)
        }
        binding.lyErrorAnimation.isGone  = true
        binding.textError.isGone  = true
    }

    /**
     * Example: after "123456" is submitted, deleting and retyping the same last digit sends
     * nothing until a state clears lastSubmittedCode.
     */
    private fun triggerSubmitIfComplete() {
        val code = listOf(
            binding.emailInput, binding.passwordInput,
            binding.phoneInput, binding.nameInput,
            binding.surnameInput, binding.codeInput
        ).joinToString("") { it.text.toString() }

        if (code.length == 6 && code != lastSubmittedCode) {
            lastSubmittedCode = code
            viewModel.submitVerificationCode(code)
        }
    }

    /**
     * Clears and refocuses the fields before asking the view model for a new PIN, then notifies
     * the host. lastSubmittedCode is left unchanged here.
     */
    private fun onResendClick(@Suppress("UNUSED_PARAMETER") view: View) {
        clearCodeFields()
        binding.emailInput.requestFocus()
        viewModel.resendPinCode()
        listener?.onResend()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * Grows the close button's tap area by touch_area_expansion pixels on each side; for example,
     * a 100×100 hit rect with 20 extra becomes 140×140.
     */
    private fun expandCloseTouchArea() {
        // Salir si el fragment ya no está adjunto o su vista ya fue destruida
        if (!isAdded || view == null) return
        val btn = binding.ivSmsClose
        // A View holds one TouchDelegate, so setting this replaces any delegate already on the
        // parent.
        val parent = btn.parent as? View ?: return
        val bounds = Rect()
        btn.getHitRect(bounds)
        val extra = resources.getDimensionPixelSize(R.dimen.touch_area_expansion)
        bounds.apply {
            top -= extra; left -= extra; bottom += extra; right += extra
        }
        parent.touchDelegate = TouchDelegate(bounds, btn)
    }

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    companion object Factory {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        private const val ARG_IS_ESIM_BTN  = "ARG_IS_ESIM_BTN"
        private const val ARG_ESIM_CHANGE  = "ARG_ESIM_CHANGE"
        private const val ARG_MSISDN       = "ARG_MSISDN"
        private const val ARG_ORIGIN       = "ARG_ORIGIN"
        private const val ARG_DESTINATION  = "ARG_DESTINATION"
        private const val ARG_URI1         = "ARG_URI1"
        private const val ARG_URI2         = "ARG_URI2"
        private const val ARG_EMAIL        = "ARG_EMAIL"
        private const val ARG_ADDRESS      = "ARG_ADDRESS"
        private const val ARG_PAY_MODE     = "ARG_PAY_MODE"

        /**
         * Stores every input in the arguments Bundle so onCreate can rebuild the request after
         * recreation. esimChange is stored by its name and read back with ChangeType.valueOf.
         */
        fun newInstance(
            isEsimButton: Boolean,
            esimChange: ChangeType,
            phoneNumber: String?,
            msisdn: String,
            originSimType: String,
            destinationSimType: String,
            uri1: Uri?,
            uri2: Uri?,
            email: String?,
            address: Address?,
            paymentMethod: String?
        ) = VerificationCodeDialog().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_ESIM_BTN, isEsimButton)
                putString(ARG_ESIM_CHANGE, esimChange.name)
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putString(ARG_MSISDN, msisdn)
                putString(ARG_ORIGIN, originSimType)
                putString(ARG_DESTINATION, destinationSimType)
                putParcelable(ARG_URI1, uri1)
                putParcelable(ARG_URI2, uri2)
                putString(ARG_EMAIL, email)
                putParcelable(ARG_ADDRESS, address)
                putString(ARG_PAY_MODE, paymentMethod)
            }
        }
    }
}
