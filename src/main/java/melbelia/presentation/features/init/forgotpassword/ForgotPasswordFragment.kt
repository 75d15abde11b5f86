/*
 * Collects a user name and an email to request a password reset. Both inputs are checked as the
 * user types and again on submit, and a ResetPassRequest goes to resetPassword only if both pass.
 * The result observed from resetPassResult opens a dialog that cannot be cancelled, and its close
 * button returns to login on both success and failure. A successEvent value sends an analytics
 * event, and the help text opens a support dialog.
 */
package melbelia.presentation.features.init.forgotpassword

import melbelia.R

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.format.navigateToFragmentWithDefaults
import app.model.ScreenId
import app.ui.binding.FragmentResetPassBinding
import app.ui.dialog.setIconSizeAndPadding
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import help.HelpFragment
import analytics.AnalyticsTracker
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.ResetPass
import app.di.BaseAppFragment
import melbelia.presentation.resetpass.ResetPasswordViewModel
import java.util.Locale
import app.format.setClickableText

class ForgotPasswordFragment :
    BaseAppFragment<FragmentResetPassBinding, ResetPasswordViewModel>(
        R.layout.fragment_reset_pass,
        ResetPasswordViewModel::class.java
    ) {

    override fun setupUi() {
        // The icon size and padding come from dimension resources in pixels, and both input
        // layouts get the same values.
        val iconSize = resources.getDimensionPixelSize(R.dimen.spacing_24)
        val iconPadding = resources.getDimensionPixelSize(R.dimen.spacing_12)
        binding.inputlayoutRecoveryUser.setIconSizeAndPadding(iconSize, iconPadding)
        binding.inputlayoutRecoveryEmail.setIconSizeAndPadding(iconSize, iconPadding)
        binding.textviewHelp.setClickableText(
            string = getString(R.string.error_text),
            stringClickable = getString(R.string.error_text)
        ) {
            onHelpClicked()
        }
        binding.submitButton.setOnClickListener { onSubmitClick(it) }

        // secondInput holds the user name and firstInput the email, matching onSubmitClick. Each
        // keystroke checks the trimmed text again, so an error shows as soon as a field is emptied
        // or the email stops matching.
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateUser(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateEmail(s.toString().trim())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        // resetPassResult drives the result dialog, while successEvent carries no data and only
        // triggers the analytics event.
        observeLiveData(viewModel.resetPassResult, ::showResetResult)
        observeLiveData(
            viewModel.successEvent,
            ::trackPasswordResetEvent
        )
        // The handler returns true, which consumes the long click.
        binding.iconView.setOnLongClickListener { onRecoveryLongClick(it) }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is sent on every resume, so it is reported again each time the fragment
        // returns to the foreground.
        AnalyticsTracker.trackScreenName(
            screenName = "/acmemobile/publicarea/login/requestpassword",
            activity = mainActivity
        )
    }

    private fun onLongClickTarget() {

    }

    private fun onRecoveryLongClick(view: View): Boolean {
        onLongClickTarget()
        return true
    }

    private fun showResetResult(resetPass: ResetPass) {
        // Both branches pass cancelable = false, so the dialog can only be left through its close
        // button, and both buttons lead to the login screen.
        if (resetPass.isSuccess()) {
            alertDialogDefaults(
                title = getString(R.string.password_success),
                subtitle = getString(R.string.check_your_email),
                message = resetPass.message,
                icon = R.drawable.ic_sent,
                iconTint = ContextCompat.getColor(requireContext(), R.color.dialog_icon_tint),
                cancelable = false,
                positiveButtonTitle = getString(R.string.close).uppercase(),
                positiveButtonAction = {
                    onSuccessDismiss()
                }
            )
        } else {
            alertDialogDefaults(
                message = resetPass.message,
                cancelable = false,
                positiveButtonTitle = getString(R.string.close).uppercase(Locale.ROOT),
                positiveButtonAction = {
                    onErrorDismiss()
                }
            )
        }
    }

    private fun onSuccessDismiss() {
        navigateToLogin()
    }

    private fun onErrorDismiss() {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
    }

    private fun onCancelClick(view: View) {
        // Cancel only calls onReset on the view model, and this fragment does not navigate here.
        viewModel.onReset()
    }

    private fun onSubmitClick(view: View) {
        val user = binding.secondInput.text.toString().trim()
        val email = binding.firstInput.text.toString().trim()
        val resetPassRequest = ResetPassRequest(user, email)
        // The non-short-circuit and runs both validators, so both fields show their errors at
        // once. With &&, an empty user name would hide the email error.
        if (validateUser(user) and validateEmail(email)) {
            viewModel.resetPassword(resetPassRequest)
        }
    }

    private fun onHelpClicked() {
        openSupport()
    }

    private fun openSupport() {
        // Shows the help dialog on parentFragmentManager under HelpFragment.TAG, then records the
        // support screen view.
        HelpFragment.newInstance()
            .show(
                parentFragmentManager,
                HelpFragment.TAG
            )
        AnalyticsTracker.trackScreenName(
            screenName = "/acmemobile/publicarea/support",
            activity = mainActivity
        )
    }

    private fun validateEmail(email: String): Boolean {

        // The previous error is cleared first so that a now-valid value shows no old message.
        // Empty input gets validate_error_email, and a non-empty value that fails the pattern gets
        // email_error_validation.
        binding.inputlayoutRecoveryEmail.error = ""

        return if (email.isEmpty()) {
            binding.inputlayoutRecoveryEmail.error = getString(R.string.validate_error_email)
            false
        } else if (!isValidEmail(email)) {
            binding.inputlayoutRecoveryEmail.error = getString(R.string.email_error_validation)
            false
        } else {
            true
        }
    }

    private fun isValidEmail(email: String): Boolean {
        val matchEmail = Regex("[\\w\\-\\.]+@([\\w-]+\\.)+[\\w-]{2,}\$")
        return matchEmail.matches(email)
    }

    private fun validateUser(user: String): Boolean {

        binding.inputlayoutRecoveryUser.error = ""

        // The user name is only checked for being non-empty. Callers trim it first, so input of
        // only spaces fails.
        return if (user.isNotEmpty()) {
            true
        } else {
            binding.inputlayoutRecoveryUser.error = getString(R.string.validate_error_user)
            false
        }
    }

    /**
     * The Unit parameter matches the successEvent payload. Its value is unused, and the event
     * alone sends the password-reset event.
     */
    private fun trackPasswordResetEvent(success: Unit) {
        AnalyticsTracker.sendPasswordResetEvent(activity = mainActivity)
    }
}
