package app.verification2

/**
 * Order flow counterpart of PinState. Success also carries the order ID the code was verified for.
 */
sealed class OrderPinState {
    object OrderIdle : OrderPinState()
    object OrderSending : OrderPinState()
    object OrderCodeSent : OrderPinState()
    object OrderVerifying : OrderPinState()

    object OrderResendLimitReached : OrderPinState()
    /**
     * wrongAttempts is the running count of failed verifications at the time of this error.
     */
    data class Error(
        val message: String,
        val wrongAttempts: Int,
    ) : OrderPinState()

    data class TooManyVerificationCodes(val message: String) : OrderPinState()

    data class PinServiceUnavailable(val errorCode: String, val message: String) : OrderPinState()
    data class Success(val code: String, val orderId: String) : OrderPinState()

    data class BackendError(
        val errorCode: String,
        val message: String
    ) : OrderPinState()
}
