package app.format

/**
 * Whether the device can show the biometric prompt (see Context.getBiometricStatus).
 */
enum class BiometricStatus {
    READY,
    HW_UNAVAILABLE,
    NO_CREDENTIALS_ENROLLED,
    NO_HARDWARE,
    UNSPECIFIED_ERROR
}
