package esim.verification

import melbelia.entity.OrderId

/**
 * Verification result
 */
sealed class VerificationResult {

    /**
     * States without data are singletons compared by identity. Because the class is sealed, an
     * exhaustive when must handle every subclass, including these.
     */
    object Empty : VerificationResult()

    object Loading : VerificationResult()

    /**
     * Successful verification
     */
    data class Success(val orderId: OrderId, val isEsimBtn: Boolean) : VerificationResult()

    /**
     * Error with the number of wrong attempts
     */
    data class ErrorWithAttempts(val message: String, val wrongAttempts: Int) : VerificationResult()

    /**
     * Too many verification codes.
     */
    data class TooManyVerificationCodes(val message: String) : VerificationResult()

    /**
     * PIN service unavailable
     */
    data class PinServiceUnavailable(val errorCode: String, val message: String) : VerificationResult()

    /**
     * Backend error
     */
    data class BackendError(val errorCode: String, val message: String) : VerificationResult()

    object Blocked : VerificationResult()

    object Cancelled : VerificationResult()

    object Unknown : VerificationResult()
}
