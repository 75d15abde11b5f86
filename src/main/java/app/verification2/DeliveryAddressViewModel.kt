/*
 * Runs the PIN step for changing a delivery address. sendPinCode asks the repository to send a
 * code, and verifyCode checks a six-character code together with the address stored by setAddress.
 * Both report through one LiveData of VerificationState. The attempts counter caps how many codes
 * may be sent, wrongAttempts picks the message shown for failed checks, and reset clears both and
 * returns to Idle.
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
import melbelia.entity.AddressData
import melbelia.entity.AddressNormalized
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel

class DeliveryAddressViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * verifyCode reads this, so setAddress must be called first.
     */
    private lateinit var addressData: AddressNormalized

    /**
     * Counts send requests, refused ones included; only reset lowers it within this class.
     */
    var attempts = 0
    private var wrongAttempts = 0

    val maxAttempts = 5
    private val maxWrongAttempts = 5

    private val _state = MutableLiveData<VerificationState>(VerificationState.Idle)
    val stateLiveData: LiveData<VerificationState> = _state

    /**
     * Goes through sendPinCode, so a resend uses up one of the same five sends.
     */
    fun resendPinCode() {
        sendPinCode()
    }

    fun reset() {
        attempts = 0
        wrongAttempts = 0
        _state.value = VerificationState.Idle
    }

    fun sendPinCode() {
        // The counter rises before the check. Calls one to five each send a code, and the sixth
        // call (attempts 6) is refused without a request. Later calls keep counting until reset.
        attempts++
        if (attempts > maxAttempts) {
            _state.value = VerificationState.AttemptsExhausted
            return
        }

        _state.value = VerificationState.Sending

        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality(functionality = "DELIVERY_ADDRESS"))
                _state.postValue(VerificationState.CodeSent)
            } catch (e: Exception) {
                // Only a DataException carries info; any other exception leaves the type null and
                // the message empty.
                val exception: AppException? = if (e is DataException) e else null
                // A type of "34" becomes 34. A missing or non-numeric type becomes null and falls
                // to the else branch, where null.toString() gives the text "null" as the error
                // code.
                val exceptionType = exception?.info?.type?.toIntOrNull()
                val exceptionMessage = exception?.info?.message ?: ""

                when (exceptionType) {
                    34 -> _state.value = VerificationState.TooManyVerificationCodes(exceptionMessage)
                    // A blank server message is replaced by a packaged string resource.
                    36 -> _state.value = VerificationState.PinServiceUnavailable(
                        exceptionType.toString(),
                        if (exceptionMessage.isBlank()) {
                            appContext.getString(R.string.ace_update_unavailable_error_body)
                        } else {
                            exceptionMessage
                        }
                    )
                    else -> _state.value = VerificationState.BackendError(
                        exceptionType.toString(),
                        exceptionMessage
                    )
                }
            }
        }
    }

    fun setAddress(address: AddressNormalized) {
        addressData = address
    }

    fun verifyCode(code: String) {
        // Codes that are not exactly six characters are dropped without any state change.
        if (code.length != 6) return

        _state.value = VerificationState.Verifying

        viewModelScope.launch {
            try {
                // Pairs the stored address with the entered code for the check.
                val data = AddressData(addressData, code)
                val res = subscriptionsUseCase.authPinCodeDeliveryAddress(data)
                // A false result counts as a wrong code.
                if (res) {
                    _state.postValue(VerificationState.Success(code))
                } else {
                    showError(null)
                }
            } catch (e: Exception) {
                val exception: AppException? = if (e is DataException) e else null
                val exceptionType = exception?.info?.type?.toIntOrNull()
                val exceptionMessage = exception?.info?.message ?: ""

                // Only 994 is reported as a backend error; any other failure counts as a wrong code
                when (exceptionType) {
                    994 -> _state.postValue(VerificationState.BackendError(exceptionType.toString(), exceptionMessage))
                    else -> showError(exceptionType, exceptionMessage)
                }
            }
        }
    }

    /**
     * Once wrongAttempts reaches 5, the message is always the exceeded text. Before that, a
     * non-blank server message wins over the incorrect-code text. For example, a fourth failure
     * with message "" shows the incorrect-code text with wrongAttempts 4. A success does not clear
     * the count; only reset does.
     */
    private fun showError(errorCode: Int?, errorMessage: String? = null) {
        wrongAttempts++
        val message = if (wrongAttempts >= maxWrongAttempts) {
            appContext.resources.getString(R.string.digipayment_verification_code_exceeded)
        } else {
            errorMessage?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.pin_verification_incorrect_code)
        }
        _state.postValue(VerificationState.ErrorWithAttempts(message = message, wrongAttempts = wrongAttempts))
    }
}
