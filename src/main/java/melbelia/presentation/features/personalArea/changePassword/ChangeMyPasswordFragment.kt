/*
 * Collects the current, new and repeated passwords, keeps submit enabled only while all three are
 * non-empty, and sends them to the view model for validation. The view model reports errors as
 * LiveData booleans, and each one is shown as helper text with a highlighted box stroke on its
 * input layout. Editing a field clears that field's message. A passwordChanged trigger shows a
 * confirmation dialog and empties the form. setupUi wires the observers, watchers and submit
 * click, and onResume sets analytics and activity chrome on every resume.
 */
package melbelia.presentation.features.personalArea.changePassword

import melbelia.R

import app.di.BaseAppFragment
import androidx.databinding.ViewDataBinding
import app.password.ChangePasswordViewModel
import analytics.AnalyticsTracker
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.ui.binding.FormBindingBase
import com.google.android.material.textfield.TextInputLayout
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger

class ChangeMyPasswordFragment : BaseAppFragment<FormBindingBase, ChangePasswordViewModel>(R.layout.fragment_change_password, ChangePasswordViewModel::class.java) {


    /**
     * true shows the repeat-mismatch message and false clears it, both through setFieldMessage;
     * the two methods below follow the same pattern for their fields.
     */
    private fun updateRepeatPasswordError(hasError: Boolean) {
        if (hasError) {
            setFieldMessage(binding.inputLayoutRepeatNewPassword, getString(R.string.input_repeat_password_error))
        } else {
            setFieldMessage(binding.inputLayoutRepeatNewPassword, null)
        }
    }

    private fun updateNewPasswordError(hasError: Boolean) {
        if (hasError) {
            setFieldMessage(binding.inputLayoutNewPassword, getString(R.string.input_new_pwd_error))
        } else {
            setFieldMessage(binding.inputLayoutNewPassword, null)
        }
    }

    private fun updateCurrentPasswordError(hasError: Boolean) {
        if (hasError) {
            setFieldMessage(binding.inputLayoutCurrentPassword, getString(R.string.input_current_pwd_error))
        } else {
            setFieldMessage(binding.inputLayoutCurrentPassword, null)
        }
    }

    /**
     * Each setText("") fires that field's watcher, which recomputes submit state and clears the
     * field's message; the explicit disable keeps the button off whatever order the watchers run
     * in.
     */
    private fun resetForm() {
        showSuccessDialog()
        binding.inputCurrentPassword.setText("")
        binding.inputNewPassword.setText("")
        binding.inputRepeatNewPassword.setText("")
        binding.submitButton.isEnabled = false
    }

    /**
     * Elvis binds tighter than >, so each term is (length or 0) > 0. For example, "abc", "" and
     * "x" give 3>0, 0>0 and 1>0, and the single false term disables the button.
     */
    private fun updateSubmitEnabled() {
        binding.submitButton.isEnabled =
            binding.inputCurrentPassword.text?.length ?: 0 > 0 &&
                    binding.inputNewPassword.text?.length ?: 0 > 0 &&
                    binding.inputRepeatNewPassword.text?.length ?: 0 > 0
    }

    /**
     * All three raw texts are passed without local checks, including the repeat. Outcomes return
     * only through the LiveData and trigger observed in setupUi.
     */
    private fun submitPassword(view: View) {
        viewModel.changePassword(
            binding.inputCurrentPassword.text.toString(),
            binding.inputNewPassword.text.toString(),
            binding.inputRepeatNewPassword.text.toString()
        )
    }

    private fun cancelDialog(dialog: AlertDialog?, view: View) {
        dialog?.cancel()
    }

    /**
     * Without a context the builder and dialog are null and nothing is shown, yet the view is
     * still inflated and its OK button is wired to a null dialog. The transparent window
     * background leaves only the inflated layout's own background visible.
     */
    fun showSuccessDialog() {
        val context = this.context
        val builder = context?.let { AlertDialog.Builder(it, R.style.CustomAlertDialog) }
        val dialogView = layoutInflater.inflate(R.layout.view_dialog_password_changed, null)

        builder?.setView(dialogView)

        val dialog = builder?.create()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()

        dialogView.findViewById<Button>(R.id.button_ok).setOnClickListener { view -> cancelDialog(dialog, view) }
    }

    /**
     * Messages use helper text, not the error API. The error state is reset first; a non-empty
     * message then shows in the highlight colour with a matching box stroke, while null or empty
     * removes the helper text and restores the default stroke.
     */
    fun setFieldMessage(textInputLayout: TextInputLayout, message: String?) {
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = false

        val highlightColor = ContextCompat.getColor(requireContext(), R.color.end_gradient_blue)
        val defaultColor = ContextCompat.getColor(requireContext(), R.color.gray_929_)

        if (!message.isNullOrEmpty()) {
            textInputLayout.isHelperTextEnabled = true
            textInputLayout.helperText = message
            textInputLayout.setHelperTextColor(ColorStateList.valueOf(highlightColor))
            textInputLayout.setBoxStrokeColor(highlightColor)
        } else {
            textInputLayout.helperText = null
            textInputLayout.isHelperTextEnabled = false
            textInputLayout.setBoxStrokeColor(defaultColor)
        }
    }

    /**
     * Chrome is set on every resume, so coming back from another screen shows the logo toolbar,
     * drawer and bottom navigation with no back button.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/acmemobile/privatearea/customer/change-password", mainActivity)
        val activity = mainActivity
        activity.showLogoToolbar()
        activity.setProductSelectorVisible(true)
        activity.setMenuDrawerVisible(true)
        activity.setBottomNavigationVisible(true)
        activity.setBackButtonVisible(false)
    }

    /**
     * Submit starts disabled and is enabled only when a watcher runs after an edit and finds all
     * three fields filled.
     */
    override fun setupUi() {
        observeLiveData(viewModel.repeatPasswordError) { updateRepeatPasswordError(it) }
        observeLiveData(viewModel.newPasswordError) { updateNewPasswordError(it) }
        observeLiveData(viewModel.wrongPasswordError) { updateCurrentPasswordError(it) }
        observeTrigger(viewModel.passwordChanged) { resetForm() }

        val updateSubmitEnabled: () -> Unit = { updateSubmitEnabled() }
        binding.submitButton.isEnabled = false

        // Each watcher recomputes submit state first and then clears its own field's message, so
        // any edit removes a stale error until the next submit.
        binding.inputCurrentPassword.addTextChangedListener(CurrentPasswordWatcher(updateSubmitEnabled, this))
        binding.inputNewPassword.addTextChangedListener(NewPasswordWatcher(updateSubmitEnabled, this))
        binding.inputRepeatNewPassword.addTextChangedListener(RepeatPasswordWatcher(updateSubmitEnabled, this))

        binding.submitButton.setOnClickListener { submitPassword(it) }
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are empty because just the final
     * text matters.
     */
    private class CurrentPasswordWatcher(
        private val action: () -> Unit,
        private val fragment: ChangeMyPasswordFragment
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            action()
            fragment.setFieldMessage(fragment.binding.inputLayoutCurrentPassword, null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private class NewPasswordWatcher(
        private val action: () -> Unit,
        private val fragment: ChangeMyPasswordFragment
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            action()
            fragment.setFieldMessage(fragment.binding.inputLayoutNewPassword, null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private class RepeatPasswordWatcher(
        private val action: () -> Unit,
        private val fragment: ChangeMyPasswordFragment
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            action()
            fragment.setFieldMessage(fragment.binding.inputLayoutRepeatNewPassword, null)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
