package app.injection.fragments

import melbelia.R

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.FormWithAnimationBinding
import app.ui.dialog.setVerificationInstruction

/**
 * Account recovery dialog: sends a PIN (NETFLIX_ACCOUNT_RECOVERY) and confirms the six digits typed or handed in through
 * setCode; the recovery URL goes to the listener.
 */
class OtpFragment :
    BaseInjectedFragmentB<FormWithAnimationBinding, NetflixRecoveryViewModel>(R.layout.netflix_recovery_form, NetflixRecoveryViewModel::class.java) {

    interface Listener {
        /** A new code was asked for. */
        fun onResendRequested()
        fun onDismissed()
        fun onError(errorMessage: String)
        fun onSuccess(url: String)
    }

    private var listener: Listener? = null
    private var pendingCode = ""
    private var filling = false

    private val codeFields
        get() = listOf(binding.inputOne, binding.inputTwo, binding.inputThree, binding.inputFour, binding.inputFive, binding.inputSix)

    fun setListener(l: Listener) { listener = l }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        viewModel.setRequestData(requireArguments().getString(ARG_MSISDN).orEmpty(), requireArguments().getString(ARG_PHONE_NUMBER))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.setOnClickListener { dismiss() }
        binding.submitButton.text = getString(R.string.text_resend_now)
        binding.submitButton.setOnClickListener {
            codeFields.forEach { it.text?.clear() }
            viewModel.resendPin()
            listener?.onResendRequested()
        }
        codeFields.forEachIndexed { i, field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (filling) return
                    if (s?.length == 1 && i < codeFields.size - 1) codeFields[i + 1].requestFocus()
                    submitIfComplete()
                }
            })
        }
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
        // A code that arrived before the view existed is used instead of asking for a new one.
        if (pendingCode.length == 6) setCode(pendingCode) else viewModel.sendPin()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.reset()
        listener?.onDismissed()
    }

    private fun handleState(state: PinCodeOutcome) {
        // Cancelled while the PIN is being sent, Disabled while the code is checked.
        val busy = state is PinCodeOutcome.Cancelled || state is PinCodeOutcome.Disabled
        binding.animationView.visibility = if (busy) View.VISIBLE else View.GONE
        binding.submitButton.isEnabled = !busy && state !is PinCodeOutcome.Expired
        binding.labelTwo.visibility = View.GONE
        when (state) {
            is PinCodeOutcome.Success -> { listener?.onSuccess(state.url); dismiss() }
            is PinCodeOutcome.BackendError -> { listener?.onError(state.message); dismiss() }
            is PinCodeOutcome.PinServiceUnavailable -> { listener?.onError(state.message); dismiss() }
            is PinCodeOutcome.WrongCodeError -> showError(state.message)
            is PinCodeOutcome.TooManyVerificationCodes -> showError(state.message)
            is PinCodeOutcome.Expired -> showError(getString(R.string.invalid_code_message))
            else -> Unit
        }
        binding.labelOne.setVerificationInstruction(viewModel.phoneNumberForInstruction())
    }

    private fun showError(message: String) {
        binding.labelTwo.text = message
        binding.labelTwo.visibility = View.VISIBLE
    }

    private fun submitIfComplete() {
        val code = codeFields.joinToString("") { it.text.toString() }
        if (code.length == 6) viewModel.confirmRecoveryCode(code)
    }

    /** Codes shorter than 4 characters are ignored; without a view the code waits for onViewCreated. */
    fun setCode(code: String) {
        if (code.length < 4) return
        val digits = code.take(6)
        if (view == null) {
            pendingCode = digits
            return
        }
        filling = true
        codeFields.forEachIndexed { i, f -> f.setText(digits.getOrNull(i)?.toString() ?: "") }
        filling = false
        submitIfComplete()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER"
        private const val ARG_MSISDN = "ARG_MSISDN"

        fun newInstance(phoneNumber: String?, msisdn: String?): OtpFragment =
            OtpFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                    putString(ARG_MSISDN, msisdn)
                }
            }
    }
}
