/*
 * Closed set of states for a PIN operation; being sealed, a `when` over PinResult can be
 * exhaustive without an else branch, and only some states carry data.
 */
package app.pin

public sealed class PinResult {
    public object Idle : PinResult()

    public object Loading : PinResult()

    public object Cancelled : PinResult()

    /**
     * A Success may still hold isOK false, so callers must check the flag.
     */
    public data class Success(val isOK: Boolean) : PinResult()

    public data class AttemptError(val message: String, val wrongAttempts: Int) : PinResult()

    public object Locked : PinResult()

    public object Expired : PinResult()

    public data class PinServiceUnavailable(val errorCode: String, val message: String) :
        PinResult()

    public data class TooManyVerificationCodes(val message: String) : PinResult()

    public data class BackendError(val errorCode: String, val message: String) : PinResult()
}
