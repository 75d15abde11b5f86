/*
 * Sealed result of a PIN code step: success yields a URL string, and failures are field-less
 * objects or classes holding a message or error code.
 */
package app.injection.fragments

sealed class PinCodeOutcome {
    /**
     * The url is a plain String that is neither parsed nor validated here.
     */
    data class Success(val url: String) : PinCodeOutcome()

    data class WrongCodeError(val message: String, val wrongAttempts: Int) : PinCodeOutcome()

    data class TooManyVerificationCodes(val message: String): PinCodeOutcome()

    object Locked : PinCodeOutcome()

    object Disabled : PinCodeOutcome()

    object Expired : PinCodeOutcome()

    data class BackendError(val errorCode: String, val message: String): PinCodeOutcome()

    object Blocked : PinCodeOutcome()

    data class PinServiceUnavailable(val errorCode: String, val message: String): PinCodeOutcome()

    object Cancelled : PinCodeOutcome()
}
