/*
 * Sealed states for the order PIN flow, so a when over them can be exhaustive; singleton objects
 * mark progress steps and data classes carry each outcome's message, code or count.
 */
package app.verification2

/**
 * Order flow counterpart of PinState. OrderVerified also carries the order ID the code was verified for.
 */
sealed class OrderPinState {
    object OrderIdle : OrderPinState()
    object OrderSending : OrderPinState()
    object OrderCodeSent : OrderPinState()
    object OrderVerifying : OrderPinState()

    object OrderResendLimitReached : OrderPinState()
    data class OrderErrorWithAttempts(
        val message: String,
        val wrongAttempts: Int,
    ) : OrderPinState()

    data class OrderTooManyVerificationCodes(val message: String) : OrderPinState()

    data class OrderPinServiceUnavailable(val errorCode: String, val message: String) : OrderPinState()
    /**
     * Data class equality compares both code and orderId, so the same code verified for two orders
     * gives unequal states.
     */
    data class OrderVerified(val code: String, val orderId: String) : OrderPinState()

    data class OrderBackendError(
        val errorCode: String,
        val message: String
    ) : OrderPinState()
}
