/*
 * Runs the PIN step for a resource purchase. setPurchaseData stores the request, sendPinCode asks
 * the repository to send a code, and verifyCode submits a copy of the request carrying the entered
 * code. Results reach the UI through one LiveData of OrderPinState. attempts limits sends to
 * maxAttempts, wrongAttempts picks the message for failed checks, and reset clears both and
 * returns to OrderIdle.
 */
package app.verification2

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.PinCodeRepository
import kotlinx.coroutines.launch
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import melbelia.entity.Functionality
import melbelia.entity.ResourcePurchaseRQRDTO
import melbelia.presentation.base.MelbeliaAppViewModel

class ResourcePurchaseViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * verifyCode reads this, so setPurchaseData must be called first.
     */
    private lateinit var resourcePurchaseData: ResourcePurchaseRQRDTO

    /**
     * Counts sends, refused ones included; reset is the only place in this class that lowers it.
     */
    var attempts = 0
    private var wrongAttempts = 0

    val maxAttempts = 5
    private val maxWrongAttempts = 5

    private val _state = MutableLiveData<OrderPinState>(OrderPinState.OrderIdle)
    val stateLiveData: LiveData<OrderPinState> = _state

    /**
     * Goes through sendPinCode, so retries draw on the same send limit.
     */
    fun retry() {
        sendPinCode()
    }

    fun reset() {
        attempts = 0
        wrongAttempts = 0
        _state.value = OrderPinState.OrderIdle
    }

    fun sendPinCode() {
        // Incremented before the check, so with maxAttempts 5 the sixth call posts
        // OrderResendLimitReached and no request is made.
        attempts++
        if (attempts > maxAttempts) {
            _state.value = OrderPinState.OrderResendLimitReached
            return
        }

        _state.value = OrderPinState.OrderSending

        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality(functionality = "RESOURCE_PURCHASE"))
                _state.postValue(OrderPinState.OrderCodeSent)
            } catch (e: Exception) {
                // A failure that is not a DataException yields a null type and an empty message,
                // so it reaches the else branch with error code "null".
                val exception: AppException? = if (e is DataException) e else null
                val exceptionType = exception?.info?.type?.toIntOrNull()
                val exceptionMessage = exception?.info?.message ?: ""

                when (exceptionType) {
                    34 -> _state.value = OrderPinState.OrderTooManyVerificationCodes(exceptionMessage)
                    // For type 36, a blank message is replaced by a packaged string resource.
                    36 -> _state.value = OrderPinState.OrderPinServiceUnavailable(
                        exceptionType.toString(),
                        if (exceptionMessage.isBlank()) {
                            appContext.getString(R.string.ace_update_unavailable_error_body)
                        } else {
                            exceptionMessage
                        }
                    )
                    else -> _state.value = OrderPinState.OrderBackendError(
                        exceptionType.toString(),
                        exceptionMessage
                    )
                }
            }
        }
    }

    fun setPurchaseData(data: ResourcePurchaseRQRDTO) {
        resourcePurchaseData = data
    }

    fun verifyCode(code: String) {
        // Codes that are not six characters long are ignored without changing state.
        if (code.length != 6) return

        _state.value = OrderPinState.OrderVerifying

        viewModelScope.launch {
            try {
                // copy builds a new request, so the stored one keeps its fields and each attempt
                // replaces only pinCode.
                val data = resourcePurchaseData.copy(pinCode = code)
                val digiPaymentRef = subscriptionsUseCase.authPinCodeResourcePurchase(data)
                // An empty reference is reported as a backend error with no type and no message.
                if (digiPaymentRef.isNotEmpty()) {
                    _state.postValue(OrderPinState.OrderVerified(code = code, orderId = digiPaymentRef))
                } else {
                    // null.toString() gives the text "null", the same error code the catch branch
                    // produces when no type is parsed.
                    _state.postValue(OrderPinState.OrderBackendError(null.toString(), ""))
                }
            } catch (e: Exception) {
                val exception: AppException? = if (e is DataException) e else null
                val exceptionType = exception?.info?.type?.toIntOrNull()
                val exceptionMessage = exception?.info?.message ?: ""

                // Only 994 is reported as a backend error; any other failure counts as a wrong code
                when (exceptionType) {
                    994 -> _state.postValue(OrderPinState.OrderBackendError(exceptionType.toString(), exceptionMessage))
                    else -> showError(exceptionType, exceptionMessage)
                }
            }
        }
    }

    /**
     * Every exception in verifyCode other than type 994 lands here. Once wrongAttempts reaches 5,
     * the exceeded text replaces any server message; before that, a non-blank server message wins
     * over the incorrect-code text. A successful verification does not clear the count; only reset
     * does.
     */
    private fun showError(errorCode: Int?, errorMessage: String? = null) {
        wrongAttempts++
        val message = if (wrongAttempts >= maxWrongAttempts) {
            appContext.resources.getString(R.string.digipayment_verification_code_exceeded)
        } else {
            errorMessage?.takeIf { it.isNotBlank() }
                ?: appContext.resources.getString(R.string.pin_verification_incorrect_code)
        }
        _state.postValue(OrderPinState.OrderErrorWithAttempts(message = message, wrongAttempts = wrongAttempts))
    }
}
