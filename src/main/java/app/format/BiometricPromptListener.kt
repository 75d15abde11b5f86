package app.format

/**
 * Result of the biometric prompt shown by showBiometricPrompt.
 */
interface BiometricPromptListener {
    fun onError(code: Int, message: String)
    fun onFailed()
    fun onSucceeded()
}
