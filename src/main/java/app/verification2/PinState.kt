/*
 * States of the personal data PIN flow that PersonalDataPinViewModel publishes through uiState;
 * progress steps are singletons and outcomes are data classes with their payload.
 */
package app.verification2

sealed class PinState {
    object Idle : PinState()
    object Sending : PinState()
    object CodeSent : PinState()
    object Verifying : PinState()

    object ResendLimitReached : PinState()
    /**
     * wrongAttempts is the running count at emission, starting at 1, and keeps rising past the
     * maximum.
     */
    data class ErrorWithAttempts(
        val message: String,
        val wrongAttempts: Int,
    ) : PinState()

    data class TooManyVerificationCodes(val message: String) : PinState()  // error 34

    data class PinServiceUnavailable(val errorCode: String, val message: String) : PinState() // error 36
    data class Verified(val code: String) : PinState()

    data class BackendError(
        val errorCode: String,
        val message: String
    ) : PinState()
}
