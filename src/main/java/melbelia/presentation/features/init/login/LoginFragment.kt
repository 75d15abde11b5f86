package melbelia.presentation.features.init.login

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import app.error.AppErrorInfo
import app.format.BiometricPromptListener
import app.format.PromptInfo
import app.format.BiometricStatus
import app.format.getBiometricStatus
import app.format.navigateToFragmentWithDefaults
import app.format.setClickableText
import app.format.showBiometricPrompt
import app.login.InjectableLoginFragment
import app.login.LoginViewModel
import app.model.LoadingType
import app.model.LoginMode
import app.model.ScreenId
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.dialog.setIconSizeAndPadding
import app.ui.dialog.showLoading
import com.google.android.material.textfield.TextInputLayout
import app.config.AppConfig
import melbelia.R
import melbelia.presentation.features.MainActivity
import melbelia.widget.ui.MediumWidget
import melbelia.widget.ui.SmallWidget
import melbelia.widget.ui.Widget

/**
 * LoginFragment class.
 * This class is responsible for managing the login screen UI and interactions.
 * It handles different modes of login, such as username/password and biometrics,
 * and navigates to other screens upon successful login.
 */
class LoginFragment : InjectableLoginFragment(
    R.layout.fragment_login, LoginViewModel::class.java
) {

    /**
     * This property allows access to the ViewModel associated with this fragment.
     */
    private val loginViewModel
        get() = viewModel as LoginViewModel

    /**
     * This function is called when the submit button is clicked.
     * It determines the appropriate login action based on the selected login mode.
     * If the mode is biometrics, it checks the biometric status and adjusts accordingly.
     */
    fun onLoginClick(view: View) {
        // Order matters in biometrics mode. No enrolled credentials wins first, even when the
        // password is forced visible. A forced password beats the prompt. With biometrics off it
        // falls back to password login. Every other mode defers to onLoginClicked.
        when (loginViewModel.loginMode.value) {
            LoginMode.BIOMETRICS -> {
                val status = requireContext().getBiometricStatus()
                when {
                    status == BiometricStatus.NO_CREDENTIALS_ENROLLED -> showBiometricEnrollDialog()
                    // "== true" treats a null forceShowPassword as false.
                    loginViewModel.forceShowPassword.value == true -> loginViewModel.submitPasswordLogin()
                    loginViewModel.biometricEnabled -> showBiometricPrompt()
                    else -> loginViewModel.submitPasswordLogin()
                }
            }
            else -> loginViewModel.onLoginClicked()
        }
    }

    /**
     * This function is called when the clickable text for the privacy policy is clicked.
     * It invokes the method to open the privacy policy URL.
     */
    fun onPrivacyClick() {
        // The link opens in whatever app handles ACTION_VIEW for that URL.
        openPrivacyPolicy()
    }

    /**
     * This function shows a confirmation dialog when login fails due to biometric error.
     * It allows the user to reset the form or retry login.
     */
    fun showConfirmationDialog() {
        // Crear y mostrar el diálogo
        alertDialogDefaults(
            title = getString(R.string.unsigned_biometric_error_title),
            subtitle = getString(R.string.unsigned_unexpected_error),
            message = getString(R.string.unsigned_reset_fields),
            icon = R.drawable.ic_replay,
            iconTint = ContextCompat.getColor(binding.root.context, R.color.red_icon),
            cancelable = false,
            positiveButtonAction = { onDialogConfirm() },
            negativeButtonTitle = getString(R.string.unsigned_repeat_dialog)
        )
    }

    /**
     * This function is called when the user confirms the dialog after a biometric login error.
     * It resets the login form to allow the user to try again.
     */
    private fun onDialogConfirm() {
        // Only confirm resets the form; cancel just closes the dialog.
        loginViewModel.resetForm()
    }

    /**
     * This function updates the field errors based on the ViewModel's state.
     * It sets error messages for the user and password fields if they are not valid.
     */
    fun updateFieldErrors() {
        // Usuario
        binding.inputlayoutLoginUser.error = if (loginViewModel.usernameField.value.isNullOrBlank()) {
            // This message matches the one validateUser shows for CREDENTIALS.
            getString(R.string.unsigned_empty_field)
        } else {
            ""
        }

        // Contraseña
        if (loginViewModel.passwordField.value.isNullOrBlank()) {
            // The password field is made visible first so the error can be seen even if biometrics
            // mode had hidden it.
            binding.inputlayoutLoginPassword.isVisible = true
            binding.inputlayoutLoginPassword.error = getString(R.string.unsigned_empty_password)
        } else {
            binding.inputlayoutLoginPassword.error = ""
        }
    }

    /**
     * This function updates the user field error based on the ViewModel's state.
     * It sets the error message for the user field if it is not valid.
     */
    fun updateUserError() {
        // The MSISDN error uses the email message, matching validateUser in that mode.
        binding.inputlayoutLoginUser.error = if (loginViewModel.usernameField.value.isNullOrBlank()) {
            getString(R.string.unsigned_empty_email)
        } else {
            ""
        }
    }

    /**
     * This function updates the visibility of the password field based on the login mode.
     * If the mode is biometrics, it hides the password field while biometric login is enabled
     * and the password is not forced to be shown.
     */
    fun updatePasswordVisibility(forceShowPassword: Boolean) {
        // This acts only in BIOMETRICS mode; other modes keep the visibility set by
        // updateLoginTypeUi.
        if (loginViewModel.loginMode.value == LoginMode.BIOMETRICS) {
            binding.inputlayoutLoginPassword.isVisible =
                !loginViewModel.biometricEnabled || loginViewModel.forceShowPassword.value == true
        }
    }

    /**
     * This function is called when the clickable text for "Remember Access" is clicked.
     * It invokes the method to navigate to the recovery login screen.
     */
    fun onRecoverClick() {
        openRecoverLogin()
    }

    /**
     * This function validates the user input for the username or email field.
     * It checks if the field is empty and updates the error message accordingly.
     */
    fun validateUser(value: String?) {
        when (loginViewModel.loginMode.value) {
            LoginMode.CREDENTIALS -> {
                // CREDENTIALS uses the same message as updateFieldErrors, and MSISDN the same as
                // updateUserError, so typing and submitting show matching text.
                binding.inputlayoutLoginUser.error = if (value.isNullOrBlank()) {
                    getString(R.string.unsigned_empty_field)
                } else {
                    ""
                }
            }

            LoginMode.MSISDN -> {
                binding.inputlayoutLoginUser.error = if (value.isNullOrBlank()) {
                    getString(R.string.unsigned_empty_email)
                } else {
                    ""
                }
            }

            else -> {
                // With biometrics enabled, the user field never shows an error in this mode.
                if (!loginViewModel.biometricEnabled) {
                    binding.inputlayoutLoginUser.error = if (value.isNullOrBlank()) {
                        getString(R.string.unsigned_empty_field)
                    } else {
                        ""
                    }
                } else {
                    binding.inputlayoutLoginUser.error = ""
                }
            }
        }
    }

    /**
     * This function validates the password input for the password field.
     * It checks if the field is empty and updates the error message accordingly.
     */
    fun validatePassword(value: String?) {
        binding.inputlayoutLoginPassword.error = when (loginViewModel.loginMode.value) {
            LoginMode.CREDENTIALS -> {
                if (value.isNullOrBlank()) {
                    getString(R.string.unsigned_empty_password)
                } else {
                    ""
                }
            }

            LoginMode.BIOMETRICS -> {
                // In biometrics mode an empty password is an error only while biometrics are off.
                // Other modes, such as MSISDN where the field is hidden, never show a password
                // error.
                if (!loginViewModel.biometricEnabled && value.isNullOrBlank()) {
                    getString(R.string.unsigned_empty_password)
                } else {
                    ""
                }
            }

            else -> ""
        }
    }

    /**
     * This function updates the UI based on the selected login mode.
     * It adjusts the hint text and visibility of the password field accordingly.
     */
    fun updateLoginTypeUi(value: LoginMode?) {
        when (value) {
            LoginMode.CREDENTIALS -> {
                binding.inputlayoutLoginUser.hint = getString(R.string.unsigned_enter_password)
                binding.passwordInput.clearFocus()
                binding.emailInput.clearFocus()
                binding.inputlayoutLoginPassword.visibility = View.VISIBLE
            }

            LoginMode.MSISDN -> {
                binding.inputlayoutLoginUser.hint = getString(R.string.unsigned_hint_password)
                binding.passwordInput.clearFocus()
                binding.inputlayoutLoginPassword.visibility = View.GONE
            }

            LoginMode.BIOMETRICS -> {
                binding.inputlayoutLoginUser.hint = getString(R.string.unsigned_enter_password)
                binding.passwordInput.clearFocus()
                // This is the same rule as updatePasswordVisibility; keep both in step.
                binding.inputlayoutLoginPassword.isVisible = !loginViewModel.biometricEnabled ||
                    loginViewModel.forceShowPassword.value == true
                // The prompt opens on its own whenever this runs with biometric login on and the
                // password not forced. No click is needed.
                if (loginViewModel.isBiometricLogin() &&
                    loginViewModel.forceShowPassword.value != true
                ) {
                    showBiometricPrompt()
                }
            }

            else -> {}
        }
    }

    /**
     * This function sets the password field back to a hidden password input type.
     */
    fun togglePasswordInputType(isLoading: Boolean) {
        // When loading turns true, a password revealed by the end-icon toggle is masked again.
        // False leaves the input type as it is. editText!! requires the layout to hold an
        // EditText.
        if (isLoading) {
            binding.inputlayoutLoginPassword.editText!!.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }

    /**
     * This function hides the password field and shows the biometrics dialog.
     */
    fun showFingerprintDialog() {
        // The password field is hidden before the dialog offers biometrics, since biometric login
        // won't need it.
        binding.inputlayoutLoginPassword.visibility = View.GONE
        // Crear y mostrar el diálogo
        alertDialogDefaults(
            title = getString(R.string.unsigned_update_biometrics_title),
            subtitle = getString(R.string.unsigned_update_biometrics_message),
            message = getString(R.string.unsigned_update_biometrics_enable),
            icon = R.drawable.ic_touch,
            iconTint = ContextCompat.getColor(requireContext(), R.color.red_icon),
            cancelable = true,
            positiveButtonAction = { onBiometricDialogConfirm() },
            negativeButtonTitle = getString(R.string.unsigned_biometrics_skip)
        )
    }

    /**
     * This function is called when the biometric dialog is confirmed.
     */
    private fun onBiometricDialogConfirm() {
        // Confirming starts the prompt at once; its success logs in through loginWithBiometrics.
        showBiometricPrompt()
    }

    /**
     * This function handles successful login events by navigating to the welcome screen.
     */
    fun onLoginSuccess() {
        // All three widget families are refreshed after every successful login.
        navigateToFragmentWithDefaults(ScreenId.BIENVENIDA.id)
        // Update widget when login is successful
        updateWidget()
        updateSmallWidget()
        updateMediumWidget()
    }

    /**
     * This is a function to handle biometric enroll confirmation.
     */
    private fun onEnrollConfirm() {
        // Confirming enrollment leaves the app for the system settings.
        openBiometricSettings()
    }

    /**
     * This is a function to handle biometric enroll cancellation.
     */
    private fun onEnrollCancel() {
        // Declining enrollment switches to credentials mode. INVISIBLE keeps the checkbox's layout
        // space, so the other options don't shift.
        loginViewModel.selectCredentialsMode()
        binding.checkboxLoginBiometrics.visibility = View.INVISIBLE
    }

    /**
     * Opens the most appropriate biometric enrollment screen for the current API level.
     */
    private fun openBiometricSettings() {
        // The enroll screen is chosen by API level: 30 and up asks for biometric enrollment with
        // the allowed authenticators, 28–29 opens fingerprint enrollment, and older levels open
        // the general security settings.
        val intent: Intent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                // Android 11+
                Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                    Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                    // BIOMETRIC_STRONG
                    15
                )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                // Android 9–10: only fingerprint
                Intent(Settings.ACTION_FINGERPRINT_ENROLL)

            else ->
                // Android anterior
                Intent(Settings.ACTION_SECURITY_SETTINGS)
        }

        // Some devices have no screen for these actions, so the main settings screen is opened
        // instead.
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // Fallback universal for settings page
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /**
     * This function is called when the fragment is resumed.
     * It shows loading state, updates UI elements, and tracks screen view.
     */
    override fun onResume() {
        super.onResume()
        // The loading overlay is turned off on every resume.
        showLoading(false, LoadingType.MAIN_WHITE_BG_GRAY_TRANSLUCENT, -1)
        // The toolbar and bottom navigation stay hidden while this screen shows.
        mainActivity?.setToolbarVisible(false)
        mainActivity?.setBottomNavigationVisible(false)
        // Analytics
        AnalyticsTracker.trackScreenName("/melbelia/login", mainActivity)
        // This re-checks the option for the current mode on each resume so the selection matches
        // the ViewModel after returning.
        when (loginViewModel.loginMode.value) {
            LoginMode.CREDENTIALS -> {
                binding.checkBoxFirst.isChecked = true
            }
            LoginMode.MSISDN -> {
                binding.checkboxLoginMsisdn.isChecked = true
            }
            LoginMode.BIOMETRICS -> {
                binding.checkboxLoginBiometrics.isChecked = true
            }

            else -> {}
        }
    }

    /**
     * This function opens the privacy policy URL in a web browser.
     */
    private fun openPrivacyPolicy() {
        // Url de Privacidad/Terminos y Condiciones
        val urlPrivacyPolicy =
            AppConfig.getBaseUrl() + "documentos/politica_de_privacidad_y_condiciones_areapersonal_app.html"
        // The link is built by appending the document path to AppConfig.getBaseUrl().
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlPrivacyPolicy))
        startActivity(intent)
    }

    /**
     * This function navigates to the recovery login screen.
     */
    private fun openRecoverLogin() {
        val melbeliaLogo = binding.logoView
        val extras = FragmentNavigatorExtras(melbeliaLogo to "img_melbelia_logo")
        navigateToFragmentWithDefaults(
            fragmentId = ScreenId.RECUPERAR_CLAVE.id,
            navigatorExtras = extras
        )

    }

    /**
     * This function sets up the view components and their initial states.
     * It observes the ViewModel's live data and sets up user interactions.
     */
    override fun setupUi() {
        // The layout binds to the ViewModel before any observer starts.
        binding.viewModel = loginViewModel
        val biometricStatus = requireContext().getBiometricStatus()
        // The biometric option also shows when nothing is enrolled, so the user can reach the
        // enroll dialog through onLoginClick.
        binding.checkboxLoginBiometrics.isVisible =
            biometricStatus == BiometricStatus.NO_CREDENTIALS_ENROLLED ||
            biometricStatus == BiometricStatus.READY
        // A null permission counts as no permission.
        binding.checkboxLoginMsisdn.isVisible = loginViewModel.hasLoginMsisdnPermission == true
        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_large_size)
        val iconPadding = resources.getDimensionPixelSize(R.dimen.icon_default_padding)
        // Aplicar tamaño y padding
        binding.inputlayoutLoginUser.setIconSizeAndPadding(iconSize, iconPadding)
        binding.inputlayoutLoginPassword.setIconSizeAndPadding(iconSize, iconPadding)
        // The end icon lets the user reveal the password; togglePasswordInputType masks it again
        // while loading.
        binding.inputlayoutLoginPassword.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        binding.submitButton.setOnClickListener { onLoginClick(it) }
        binding.textviewLoginDisclaimer.setClickableText(
            string = getString(R.string.unsigned_info_disclaimer),
            stringClickable = getString(R.string.unsigned_phrase_terms_conditions)
        ) { onPrivacyClick() }

        // string and stringClickable are the same string, so the whole message is clickable.
        binding.textviewLoginRecoverLogin.setClickableText(
            string = getString(R.string.unsigned_message),
            stringClickable = getString(R.string.unsigned_message)
        ) { onRecoverClick() }

        // Observar cambios en el email y evaluar su validez
        observeLiveData(loginViewModel.usernameField) { validateUser(it) }

        // Observar cambios en la contraseña y evaluar su validez
        observeLiveData(loginViewModel.passwordField) { validatePassword(it) }

        // Descubrir el tipo de login establecido
        observeLiveData(loginViewModel.loginMode) { updateLoginTypeUi(it) }

        // Observar cambios en el estado de carga para aplicar cambios inmediatos
        observeLiveData(loginViewModel.loading) { togglePasswordInputType(it) }

        // loginCompleted offers biometric setup; navigation happens only on loginSuccess.
        observeTrigger(loginViewModel.loginCompleted) {
            showFingerprintDialog()
        }

        // Observar cuando el login es exitoso
        observeTrigger(loginViewModel.loginSuccess) {
            onLoginSuccess()
        }

        // Observar cuando el login biometrico falla
        observeTrigger(loginViewModel.biometricLoginFailed) {
            showConfirmationDialog()
        }

        // Observar cuando el password es incorrecto y muestra el error
        observeTrigger(loginViewModel.credentialsError) {
            updateFieldErrors()
        }

        // Observar cuando al ingresar con numero los campos estan vacios
        observeTrigger(loginViewModel.msisdnError) {
            updateUserError()
        }

        // The forceShowPassword value drives visibility together with the current mode and
        // biometricEnabled.
        observeLiveData(loginViewModel.forceShowPassword) { updatePasswordVisibility(it) }
    }

    /**
     * This function shows the biometric prompt for fingerprint authentication.
     */
    private fun showBiometricPrompt() {
        val title = getString(R.string.unsigned_credentials_login_title)
        // Show the biometric prompt for authentication.
        showBiometricPrompt(
            promptInfo = PromptInfo(title = title, negativeButtonText = getString(R.string.cancel), confirmationRequired = true),
            listener = object : BiometricPromptListener {
                // Prompt errors and failures, including a cancel, leave the screen unchanged; only
                // success logs in.
                override fun onError(code: Int, message: String) {
                    // No action needed
                }

                override fun onSucceeded() {
                    // Login runs only after the prompt reports success.
                    loginViewModel.loginWithBiometrics()
                }

                override fun onFailed() {
                    // No action needed
                }
            }
        )
    }

    /**
     * This function shows a dialog for enrolling fingerprint as a login method.
     */
    private fun showBiometricEnrollDialog() {
        // Create and show a dialog for fingerprint login
        alertDialogDefaults(
            title = getString(R.string.unsigned_update_biometrics_title),
            subtitle = getString(R.string.unsigned_biometrics_dialog_enroll_message),
            message = getString(R.string.unsigned_biometrics_dialog_enroll_confirm),
            icon = R.drawable.ic_add_fingerprint,
            iconTint = ContextCompat.getColor(requireContext(), R.color.red_icon),
            cancelable = true,
            positiveButtonTitle = getString(R.string.Yes),
            positiveButtonAction = { onEnrollConfirm() },
            negativeButtonTitle = getString(R.string.unsigned_no),
            negativeButtonAction = { onEnrollCancel() }
        )
    }

    /**
     * This function updates the main widget to reflect the latest data.
     */
    fun updateWidget() {
        // This sends one broadcast per placed widget, each with a single id in EXTRA_APPWIDGET_ID.
        // The intent names Widget explicitly, so only that provider receives it. With no widgets
        // placed, nothing is sent.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val intent = Intent(context, Widget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Get the widget IDs
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(requireContext(), Widget::class.java)
        )
        // An empty id list sends no broadcast.
        if (widgetIds.isNotEmpty()) {
            // Send intent to update the widget
            for (id in widgetIds) {
                // Add the widget ID to the intent
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                // Send intent to update the widget
                requireContext().sendBroadcast(intent)
            }
        }
    }

    /**
     * This function updates the medium widget to reflect the latest data.
     */
    fun updateMediumWidget() {
        // This follows the same pattern as updateWidget, aimed only at MediumWidget.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val intent = Intent(context, MediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Get the widget IDs
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(requireContext(), MediumWidget::class.java)

        )
        if (widgetIds.isNotEmpty()) {
            // Send intent to update the widget
            for (id in widgetIds) {
                // Add the widget ID to the intent
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                // Send intent to update the widget
                requireContext().sendBroadcast(intent)
            }
        }
    }

    /**
     * This function updates the small widget to reflect the latest data.
     */
    fun updateSmallWidget() {
        // This follows the same pattern as updateWidget, aimed only at SmallWidget.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val intent = Intent(context, SmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Get the widget IDs
        val widgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(requireContext(), SmallWidget::class.java)
        )
        if (widgetIds.isNotEmpty()) {
            // Send intent to update the widget
            for (id in widgetIds) {
                // Add the widget ID to the intent
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                // Send intent to update the widget
                requireContext().sendBroadcast(intent)
            }
        }
    }

    /**
     * On an unauthorized login error, clears the stored biometrics or credentials
     * before passing the error on without closing the activity.
     */
    override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
        // Stored data is cleared only for a 401 from the "LOGIN" endpoint. A missing type counts
        // as 0, so it never matches.
        if (appErrorInfo.endpoint == "LOGIN" &&
            (appErrorInfo.type?.toInt() ?: 0) == 401
        ) {
            // In biometrics mode, stored biometrics are cleared only while biometrics are enabled.
            // Raising biometricLoginFailed fires the observer set in setupView, which opens the
            // confirmation dialog. Any other mode clears the saved credentials instead.
            if (loginViewModel.loginMode.value == LoginMode.BIOMETRICS) {
                if (loginViewModel.biometricEnabled) {
                    loginViewModel.clearBiometrics()
                    loginViewModel.biometricLoginFailed.value = true
                }
            } else {
                loginViewModel.clearCredentials()
            }
        }
        // The error always reaches the parent with closeActivity false, whatever the caller
        // passed, so the login screen stays open.
        super.showError(appErrorInfo, false)
    }
}
