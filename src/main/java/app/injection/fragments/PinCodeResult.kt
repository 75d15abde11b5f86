/*
 * Closed set of outcomes for entering a PIN code, letting callers branch exhaustively with `when`;
 * Locked, Disabled, Expired, Blocked and Cancelled are singletons, compared by identity.
 */
package app.injection.fragments

sealed class PinCodeResult {
    data class Success(val url: String) : PinCodeResult()

    /**
     * wrongAttempts holds a count with no range enforced here.
     */
    data class WrongCodeError(val message: String, val wrongAttempts: Int) : PinCodeResult()

    data class TooManyVerificationCodes(val message: String): PinCodeResult()

    object Locked : PinCodeResult()

    object Disabled : PinCodeResult()

    object Expired : PinCodeResult()

    data class BackendError(val errorCode: String, val message: String): PinCodeResult()

    object Blocked : PinCodeResult()

    data class PinServiceUnavailable(val errorCode: String, val message: String): PinCodeResult()

    object Cancelled : PinCodeResult()
}
