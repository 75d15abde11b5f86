/*
 * Runs the startup check. It builds an RSA public key from the Base64 config value and puts it on
 * the view model. It asks for a version check on every resume and reacts to the resulting status:
 * a required or recommended update opens a dialog, and any other status starts login with saved
 * credentials. The loading and loginSuccess triggers lead to the welcome screen after two
 * CurrentUserData flags are reset, while loginError leads to the login screen.
 */
package melbelia.presentation.features.init.splash

import melbelia.R

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.ui.binding.SplashBinding
import app.error.AppErrorInfo
import app.login2.HiltSplashFragmentBase
import app.login2.LoginViewModel
import app.model.ScreenId
import app.model.VersionStatus
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import app.ui.dialog.openPlayStore
import app.format.navigateToFragmentWithDefaults
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import melbelia.entity.common.CurrentUserData

class SplashFragment :
    HiltSplashFragmentBase<SplashBinding, LoginViewModel>(
        R.layout.fragment_splash,
        LoginViewModel::class.java
    ) {

    // Decodes the X.509-encoded RSA public key from the config and hands it to the view model
    override fun prepareViewModel(savedInstanceState: Bundle?) {
        super.prepareViewModel(savedInstanceState)
        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not a
        // valid X.509 key make generatePublic throw InvalidKeySpecException; neither is caught
        // here.
        val publicKeyBytes = android.util.Base64.decode(
            AppConfig.getPublicKey(), android.util.Base64.NO_WRAP
        )
        val publicKeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        // A valid key from the RSA factory is an RSAPublicKey, so the cast holds whenever
        // generatePublic succeeds.
        viewModel.key = keyFactory.generatePublic(publicKeySpec) as RSAPublicKey
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the store page repeats the version check.
        viewModel.checkAppVersion()
    }

    override fun setupUi() {
        binding.viewModel = viewModel
        // Giving the binding a lifecycle owner lets the layout observe LiveData on the view model.
        binding.lifecycleOwner = this

        observeLiveData(viewModel.versionStatus) { status ->
            onStatusChanged(status)
        }

        // The loading and loginSuccess triggers take the same path, so either one leads to the
        // welcome screen.
        observeTrigger(viewModel.loading) { onAllowPermission() }

        observeTrigger(viewModel.loginError) { onLoginRequested() }

        observeTrigger(viewModel.loginSuccess) { onAllowPermission() }

    }

    private fun onStatusChanged(status: VersionStatus?) {
        // REQUIRED and RECOMMENDED each show a dialog marked not cancelable, so the user must pick
        // a button. Any other value, null included, skips the dialog and starts login.
        when (status) {
            VersionStatus.REQUIRED -> {
                alertDialogDefaults(
                    subtitle = getString(R.string.general_update),
                    message = getString(R.string.app_update_required_description),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.general_reload),
                    positiveButtonAction = ::reloadForRequired,
                    negativeButtonTitle = getString(R.string.general_exit),
                    negativeButtonAction = ::exitApp
                )
            }
            VersionStatus.RECOMMENDED -> {
                alertDialogDefaults(
                    subtitle = getString(R.string.general_update),
                    message = getString(R.string.app_update_available_description),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.general_accept),
                    positiveButtonAction = ::reloadForRecommended,
                    negativeButtonTitle = getString(R.string.splash_not_now),
                    negativeButtonAction = ::skipUpdate
                )
            }
            else -> {
                viewModel.loginWithSavedCredentials()
            }
        }
    }

    private fun reloadForRequired() {
        // Only opens the store; the next resume checks the version again.
        openPlayStore()
    }

    private fun exitApp() {
        // If the fragment has no activity, nothing happens.
        activity?.finish()
    }

    private fun reloadForRecommended() {
        openPlayStore()
    }

    private fun skipUpdate() {
        // Declining the recommended update continues the same way as a version that needs no
        // update.
        viewModel.loginWithSavedCredentials()
    }

    private fun onAllowPermission() {
        // Both flags are written before navigation, so they are already set when the welcome
        // screen starts.
        CurrentUserData.askForPermission = true
        CurrentUserData.animationWasShown = false
        navigateToWelcome()
    }

    private fun onLoginRequested() {
        navigateToLogin()
    }


    private fun showNoLineDialog() {
        // Its only button leads to the login screen through onErrorDismissed.
        alertDialogDefaults(
            title = getString(R.string.generic_alert_title),
            subtitle = getString(R.string.service_error_message_generic),
            message = getString(R.string.login_no_line_associated),
            icon = R.drawable.ic_error_signal,
            iconTint = ContextCompat.getColor(binding.root.context, R.color.alert_red),
            cancelable = false,
            positiveButtonTitle = getString(R.string.general_accept),
            positiveButtonAction = ::onErrorDismissed
        )
    }

    private fun onErrorDismissed() {
        navigateToLogin()
    }

    private fun navigateToLogin() {
        navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
    }

    fun navigateToWelcome() {
        navigateToFragmentWithDefaults(ScreenId.BIENVENIDA.id)
    }

    override fun showError(
        appErrorInfo: AppErrorInfo,
        closeActivity: Boolean
    ) {
        // Ignores the caller's closeActivity and always passes true, so every error shown here
        // asks the base class to close the activity.
        super.showError(appErrorInfo, true)
    }
}
