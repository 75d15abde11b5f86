/*
 * Defines the states DeliveryAddressViewModel publishes while sending and checking a PIN, from
 * Idle through to Success or an error.
 */
package app.verification2

sealed class VerificationState {
    object Idle : VerificationState()
    object Sending : VerificationState()
    object CodeSent : VerificationState()
    object Verifying : VerificationState()
    data class Success(val code: String) : VerificationState()
    data class BackendError(val errorCode: String, val message: String) : VerificationState()
    data class PinServiceUnavailable(val errorCode: String, val message: String) : VerificationState()
    data class TooManyVerificationCodes(val message: String) : VerificationState()
    /**
     * wrongAttempts is the running count of failed checks since the last reset.
     */
    data class ErrorWithAttempts(val message: String, val wrongAttempts: Int) : VerificationState()
    object AttemptsExhausted : VerificationState()
}
