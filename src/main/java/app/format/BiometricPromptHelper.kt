/*
 * Shows a BiometricPrompt from an activity or fragment and forwards its error, failure and success
 * callbacks to a BiometricPromptListener. The error text is passed on as a plain String, and the
 * success result is not passed on at all. The fragment form delegates to the activity form and
 * does nothing when the fragment has no activity. getBiometricStatus maps the library's
 * strong-or-weak readiness check onto BiometricStatus.
 */
package app.format

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import java.util.concurrent.Executors

fun FragmentActivity.showBiometricPrompt(
    promptInfo: PromptInfo,
    cryptoHolder: CryptoObject? = null,
    executor: Executor,
    listener: BiometricPromptListener
) {
    val biometricPrompt = BiometricPrompt(
        this,
        executor,
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                listener.onError(errorCode, errString.toString())
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                listener.onFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                listener.onSucceeded()
            }
        }
    )
    // The prompt is crypto-bound only when the holder yields a BiometricPrompt.CryptoObject. A
    // null holder, or one with no cipher, MAC or signature, falls through the elvis to a plain
    // authenticate.
    cryptoHolder?.biometricCryptoObject
        ?.let { biometricPrompt.authenticate(promptInfo.toBiometricPromptInfo(), it) }
        ?: biometricPrompt.authenticate(promptInfo.toBiometricPromptInfo())
}

/**
 * The default creates a new single-thread executor on every call, so listener callbacks run off
 * the main thread unless the caller passes an executor.
 */
fun Fragment.showBiometricPrompt(
    promptInfo: PromptInfo,
    cryptoHolder: CryptoObject? = null,
    executor: Executor = Executors.newSingleThreadExecutor(),
    listener: BiometricPromptListener
) {
    this.activity?.showBiometricPrompt(
        promptInfo,
        cryptoHolder,
        executor,
        listener
    )
}

/**
 * Result codes other than the four mapped here become UNSPECIFIED_ERROR.
 */
fun Context.getBiometricStatus() = when (BiometricManager.from(this).canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
    BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.READY
    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.HW_UNAVAILABLE
    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NO_CREDENTIALS_ENROLLED
    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricStatus.NO_HARDWARE
    else -> BiometricStatus.UNSPECIFIED_ERROR
}
