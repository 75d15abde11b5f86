/*
 * Describes a biometric prompt's texts and options and converts them into the library's
 * BiometricPrompt.PromptInfo.
 */
package app.format

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt

data class PromptInfo(
    val title: String,
    val subtitle: String = "",
    val description: String = "",
    val negativeButtonText: String,
    val confirmationRequired: Boolean = true,
    val deviceCredentialAllowed: Boolean = false
) {
    /**
     * The negative button text is set only when device credential is not allowed, because the
     * library's builder rejects a negative button alongside DEVICE_CREDENTIAL.
     */
    fun toBiometricPromptInfo(): BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(title)
        .setSubtitle(subtitle)
        .setDescription(description)
        .apply { if (!deviceCredentialAllowed) setNegativeButtonText(negativeButtonText) }
        .setConfirmationRequired(confirmationRequired)
        .setAllowedAuthenticators(
            when {
                // PIN, pattern or password is added to strong and weak biometrics.
                deviceCredentialAllowed -> BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
                else -> BIOMETRIC_STRONG or BIOMETRIC_WEAK
            }
        )
        .build()
}
