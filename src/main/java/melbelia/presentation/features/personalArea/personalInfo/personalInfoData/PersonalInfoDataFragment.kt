/*
 * Displays a user's personal data in a form, checks the email and contact phone as they are typed,
 * and sends changes through an SMS verification dialog before saving them. The view model feeds
 * the form through three LiveData streams observed in setupUi. Text watchers send every email or
 * phone edit back to validateContactData, and its result drives the error labels and the submit
 * button. Submitting builds a payload, serialises it with Gson and opens VerificationFragment
 * under a fixed tag. The fragment then registers an SMS consent receiver and asks Play Services
 * for user consent, so a code from an incoming message can be put into that dialog; the receiver
 * is dropped when verification succeeds, fails, is dismissed or the view is destroyed.
 */
package melbelia.presentation.features.personalArea.personalInfo.personalInfoData

import com.google.gson.Gson

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.di.BaseAppFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.FragmentPersonalInfoDataBinding
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.R
import melbelia.entity.PersonalData
import melbelia.presentation.features.MainActivity
import app.pin.SmsConsentReceiver
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.hideKeyboard
import app.ui.dialog.observeLiveData
import app.verification2.VerificationFragment

class PersonalInfoDataFragment : BaseAppFragment<FragmentPersonalInfoDataBinding, PersonalInfoDataViewModel>(
    R.layout.fragment_personal_info_data,
    PersonalInfoDataViewModel::class.java
) {

    /**
     * Non-null only while a receiver is registered with the context; unregisterSmsReceiver resets
     * it to null, and the null check in registerSmsReceiver keeps a second receiver from being
     * registered.
     */
    private var smsReceiver: SmsConsentReceiver? = null
    /**
     * Holds a code extracted while no dialog was found under the verification tag;
     * submitPersonalData copies it into the next dialog it opens.
     */
    private var lastSmsCode: String? = null

    /**
     * Created as a property initializer because the Activity Result API needs registration before
     * the fragment starts; it launches the consent screen that Play Services sends and passes the
     * outcome to onSmsConsentResult.
     */
    private val consentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSmsConsentResult(result)
        }

    /**
     * loadPersonalData runs last, after all three observers are attached, so the first data,
     * validation and enabled-state values reach the form.
     */
    override fun setupUi() {
        observeLiveData(viewModel.personalData) { data ->
            bindPersonalData(data)
        }

        observeLiveData(viewModel.validationState) { validation ->
            applyValidationErrors(validation)
        }

        observeLiveData(viewModel.isSaveEnabled) { enabled ->
            binding.submitButton.isEnabled = enabled
        }

        // Both watchers call the same method, which sends both current values, so a change in
        // either field revalidates the email and the phone together.
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateContactDetails()
            }
        })
        binding.inputContactPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                updateContactDetails()
            }
        })
        // Submits only while the button is enabled, which follows the view model's isSaveEnabled.
        binding.submitButton.setOnClickListener {
            if (binding.submitButton.isEnabled) submitPersonalData()
        }

        viewModel.loadPersonalData()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/customer/personal-data", mainActivity)
        val act = mainActivity
        act?.let {
            it.setToolbarVisible(true)
            val toolbarTitle = it.getString(R.string.toolbar_title_private_area)
            it.setToolbarTitle(toolbarTitle, Gravity.CENTER, true)
            it.setProductSelectorVisible(false)
            it.setMenuDrawerVisible(false)
            it.setBackButtonVisible(true)
        }
    }

    /**
     * Unregisters before super so that requireContext in unregisterSmsReceiver still has an
     * attached fragment.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Returns true so the press counts as handled after navigating to the DATOS_PERSONALES screen.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(this, ScreenId.DATOS_PERSONALES.id)
        return true
    }

    /**
     * Turns null fields into empty text, trims email and phone, and shows nationality through
     * resolveNationalityLabel rather than its raw value.
     */
    private fun bindPersonalData(data: PersonalData) {
        binding.addressInput.setText(data.name.orEmpty())
        binding.phoneInput.setText(data.firstSurname.orEmpty())
        binding.zipInput.setText(data.secondSurname.orEmpty())
        binding.inputEmail.setText(data.email?.trim().orEmpty())
        binding.cityInput.setText(viewModel.resolveNationalityLabel(data.nationality))
        binding.countryInput.setText(data.documentType.orEmpty())
        binding.lastNameInput.setText(data.documentNumber.orEmpty())
        binding.inputContactPhone.setText(data.phoneNumber?.trim().orEmpty())
        // Each setText above already fires a watcher, but the email watcher runs while the phone
        // field still holds old text; the posted call validates once more after every field is
        // set.
        binding.root.post {
            updateContactDetails()
        }
    }

    /**
     * A null resource id clears that field's error; a non-null id shows it.
     */
    private fun applyValidationErrors(result: PersonalInfoDataViewModel.ValidationResult) {
        setFieldError(binding.tilEmail, binding.textEmailValidationError, result.emailErrorRes)
        setFieldError(binding.tilContactPhone, binding.textContactPhoneValidationError, result.phoneErrorRes)
    }

    private fun updateContactDetails() {
        viewModel.validateContactData(
            binding.inputEmail.text?.toString().orEmpty(),
            binding.inputContactPhone.text?.toString().orEmpty()
        )
    }

    /**
     * Order matters here: the dialog is shown first, then the receiver is registered and consent
     * is requested, and finally any code stored earlier is set into the new dialog.
     */
    private fun submitPersonalData() {
        val (payload, jwtId) = viewModel.buildPersonalDataPayload(
            binding.addressInput.text?.toString(),
            binding.phoneInput.text?.toString(),
            binding.zipInput.text?.toString(),
            binding.inputEmail.text?.toString(),
            binding.cityInput.text?.toString(),
            binding.countryInput.text?.toString(),
            binding.lastNameInput.text?.toString(),
            binding.inputContactPhone.text?.toString()
        )
        val json = Gson().toJson(payload)
        clearFormFocus()
        val verificationDialog = VerificationFragment.newInstance(json, jwtId)
        verificationDialog.setListener(object : VerificationFragment.VerificationListener {
            override fun onVerified(code: String) {
                unregisterSmsReceiver()
                // With no earlier data, the record is rebuilt from the form text; nationality is
                // then null because previous is null, and the last two constructor arguments are
                // passed as null.
                val previous = viewModel.personalData.value
                val updatedEmail = binding.inputEmail.text?.toString().orEmpty()
                val updatedPhone = binding.inputContactPhone.text?.toString().orEmpty()

                viewModel.personalData.value =
                    previous?.copy(
                        email = updatedEmail,
                        phoneNumber = updatedPhone
                    )
                        ?: PersonalData(
                            name = binding.addressInput.text?.toString(),
                            firstSurname = binding.phoneInput.text?.toString(),
                            secondSurname = binding.zipInput.text?.toString(),
                            email = updatedEmail,
                            nationality = previous?.nationality,
                            documentType = binding.countryInput.text?.toString(),
                            documentNumber = binding.lastNameInput.text?.toString(),
                            phoneNumber = updatedPhone,
                            null,
                            null
                        )

                // The edited contact values are saved, and then an information dialog with an OK
                // button and an empty close action is shown.
                viewModel.saveContactData(updatedEmail, updatedPhone)
                clearFormFocus()

                val title = getString(R.string.dialog_title_warning)
                val message = getString(R.string.personal_data_contact_update_info)
                val cta = getString(R.string.ok)
                val iconTint = ContextCompat.getColor(binding.root.context, R.color.dialogIconTint)
                val closeText = getString(R.string.close)
                this@PersonalInfoDataFragment.alertDialogConfirmDefaults(
                    title,
                    message,
                    null,
                    R.drawable.ic_dialog_info,
                    iconTint,
                    false,
                    positiveButtonTitle = cta,
                    negativeButtonTitle = closeText,
                    negativeButtonAction = { }
                )
            }

            override fun onDismissed() {
                unregisterSmsReceiver()
            }

            // Asks for consent again only while the dialog is still added, so a resent SMS can be
            // caught.
            override fun onResendRequested() {
                if (isVerificationDialogShowing()) {
                    requestSmsUserConsent()
                }
            }

            // Only the receiver is dropped; the message is not shown here.
            override fun onBackendError(message: String) {
                unregisterSmsReceiver()
            }
        })
        verificationDialog.show(parentFragmentManager, "verificationDialogPersonalFromInfo")
        registerSmsReceiver()
        requestSmsUserConsent()
        lastSmsCode?.let { code ->
            verificationDialog.setCode(code)
        }
    }

    /**
     * runCatching swallows any failure from Play Services or from registration, so the
     * verification flow continues without SMS autofill. A null sender lets a message from any
     * sender be offered for consent.
     */
    private fun registerSmsReceiver() {
        runCatching {
            SmsRetriever.getClient(requireContext())
                .startSmsUserConsent(null)
                .addOnSuccessListener { onSmsConsentStarted(it) }
                .addOnFailureListener { onSmsConsentStartFailed(it) }

            if (smsReceiver == null) {
                smsReceiver =
                    SmsConsentReceiver { intent ->
                        onConsentIntentReceived(intent)
                    }
                // SEND_PERMISSION limits delivery to broadcasters holding that permission.
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // The broadcast is sent by Play Services, so the receiver has to be exported
                ContextCompat.registerReceiver(
                    requireContext(),
                    smsReceiver,
                    filter,
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }

    /**
     * An exception from unregistering is ignored, and the field is reset to null in every case.
     */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let { receiver ->
            try {
                requireContext().unregisterReceiver(receiver)
            } catch (e: Exception) {
                // Receiver was already unregistered
            }
        }
        smsReceiver = null
    }

    /**
     * Only RESULT_OK yields a message. The regex takes the first standalone run of 4 to 8 digits:
     * in "Your code is 123456." it picks 123456, while a 3- or 9-digit run does not match as a
     * whole word. Consent is then requested again while the dialog is showing, whether or not the
     * user accepted.
     */
    private fun onSmsConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val messageText = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
            val code = "\\b(\\d{4,8})\\b".toRegex().find(messageText)?.groupValues?.getOrNull(1)
            showVerificationCode(code)
        }
        if (isVerificationDialogShowing()) {
            requestSmsUserConsent()
        }
    }

    /**
     * A consent intent that arrives while no verification dialog is added is ignored.
     */
    private fun onConsentIntentReceived(consentIntent: Intent) {
        if (isVerificationDialogShowing()) {
            consentLauncher.launch(consentIntent)
        }
    }

    /**
     * A null or blank code changes nothing; a valid code goes straight to the dialog when it is
     * found, and otherwise it is stored.
     */
    private fun showVerificationCode(code: String?) {
        val normalizedCode = code?.takeIf { it.isNotBlank() }
        val dialog =
            parentFragmentManager.findFragmentByTag("verificationDialogPersonalFromInfo") as? VerificationFragment
        if (dialog != null && normalizedCode != null) {
            dialog.setCode(normalizedCode)
        } else if (normalizedCode != null) {
            // Kept until the verification dialog is shown
            lastSmsCode = normalizedCode
        }
    }

    /**
     * The four callbacks below do nothing, so the success or failure of a consent request has no
     * visible effect.
     */
    private fun onSmsConsentStarted(@Suppress("UNUSED_PARAMETER") unused: Void?) = Unit

    private fun onSmsConsentStartFailed(@Suppress("UNUSED_PARAMETER") error: Exception) = Unit

    private fun onRequestSmsConsentStarted(@Suppress("UNUSED_PARAMETER") unused: Void?) = Unit

    private fun onRequestSmsConsentFailed(@Suppress("UNUSED_PARAMETER") error: Exception) = Unit

    /**
     * Failures are swallowed by runCatching, so a failed request neither throws nor reports
     * anything.
     */
    private fun requestSmsUserConsent() {
        runCatching {
            SmsRetriever.getClient(requireContext())
                .startSmsUserConsent(null)
                .addOnSuccessListener { onRequestSmsConsentStarted(it) }
                .addOnFailureListener { onRequestSmsConsentFailed(it) }
        }
    }

    /**
     * True only when a fragment with the verification tag exists and is currently added.
     */
    private fun isVerificationDialogShowing(): Boolean {
        val fragment = parentFragmentManager.findFragmentByTag("verificationDialogPersonalFromInfo")
        return fragment != null && fragment.isAdded
    }

    /**
     * An error gives a purple box stroke and a light gray one otherwise; requireNotNull throws if
     * the color state list cannot be resolved. The message also becomes the content description,
     * so screen readers announce it.
     */
    private fun setFieldError(
        til: TextInputLayout,
        error: TextView,
        errorRes: Int?
    ) {
        val borderColor =
            if (errorRes != null) {
                R.color.colorPrimaryPurple
            } else {
                R.color.lightMidGray
            }
        val colorState = ContextCompat.getColorStateList(requireContext(), borderColor)
        til.setBoxStrokeColorStateList(requireNotNull(colorState))
        if (errorRes != null) {
            val errorMessage = getString(errorRes)
            error.text = errorMessage
            error.contentDescription = errorMessage
            error.isVisible = true
        } else {
            error.text = null
            error.contentDescription = null
            error.isVisible = false
        }
    }

    /**
     * Resets the pressed state, and jumpDrawablesToCurrentState skips the button's pressed
     * animation, so it does not stay highlighted behind the dialogs.
     */
    private fun clearFormFocus() {
        hideKeyboard()

        binding.inputEmail.clearFocus()
        binding.inputContactPhone.clearFocus()

        binding.submitButton.run {
            clearFocus()
            isPressed = false
            jumpDrawablesToCurrentState()
        }
    }
}
