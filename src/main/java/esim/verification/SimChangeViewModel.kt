/*
 * Drives the verification step of a SIM change or duplicate: the user gets an SMS pin code, then
 * submits it together with a change request prepared earlier, and every outcome is published
 * through one LiveData of VerificationResult. The expected order is prepareChangeRequest, then
 * sendPinCode (or resendPinCode), then submitVerificationCode with the six-digit code. reset puts
 * counters and state back to the start. Two counters persist across calls: pinAttempts caps pin
 * sends at maxAttempts, and errorCount, raised by emitError, switches failure text to a connection
 * error after maxErrors.
 */
package esim.verification

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.ChangeType
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.PinCodeRepository
import app.usecase.SimRepository2
import kotlinx.coroutines.launch
import melbelia.data.exception.DataException
import melbelia.data.ws.api.simyoapi.model.ChangeOrDuplicateRequest
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel

class SimChangeViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2?,
    getDataSubscriptionsUseCase: DataSubscriptionsApi?,
    private val subscriptionsUseCase: PinCodeRepository,
    private val simUseCase: SimRepository2,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {
    /**
     * How many times a sms pin code has been requested
     */
    var pinAttempts: Int = 0

    /**
     * How many unexpected errors did we encounter
     */
    private var errorCount: Int = 0

    /**
     * Set only by prepareChangeRequest, and must be set before submitVerificationCode copies it.
     */
    private lateinit var changeRequest: ChangeOrDuplicateRequest

    private var esimButton: Boolean = false

    /**
     * Passed to changeOrDuplicateRequest as the endpoint selector; set together with
     * changeRequest.
     */
    private lateinit var esimChangeEndpoint: ChangeType

    /**
     * Starts as Cancelled, the same value reset restores.
     */
    private val state = MutableLiveData<VerificationResult>(VerificationResult.Cancelled)

    /**
     * Same object as state, typed as read-only LiveData so observers cannot push values.
     */
    val uiState = state as LiveData<VerificationResult>

    val maxAttempts = 5
    private val maxErrors = 5

    /**
     * Counts every failure, so the fifth and later calls replace the message with the connection
     * error text; a null or blank message falls back to the generic error text.
     */
    private fun emitError(statusCode: Int?, message: String?) {
        var error = message
        errorCount++
        if (errorCount >= maxErrors) {
            // tried too often and didn't get anywhere
            error = appContext.resources.getString(R.string.esim_activity_connection_error_body)
        }
        // A generic error will be displayed
        val err = error?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.esim_activity_generic_error_text)

        state.postValue(VerificationResult.ErrorWithAttempts(err, errorCount))
    }

    /**
     * Only delegates, so a resend counts toward the same five-send limit as the first send.
     */
    fun resendPinCode() {
        sendPinCode()
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread, and Cancelled is
     * visible at once.
     */
    fun reset() {
        pinAttempts = 0
        errorCount = 0
        state.value = VerificationResult.Cancelled
    }

    fun sendPinCode() {
        // Pre-increment: calls one to five send a code, the sixth and later only set Blocked,
        // until reset() clears the count.
        if (++pinAttempts > maxAttempts) {
            state.value = VerificationResult.Blocked
            return
        }

        state.value = VerificationResult.Loading
        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality("DUPLICATE_SIM"))
                state.postValue(VerificationResult.Empty)
            } catch (ex: Exception) {
                // Only a DataException carries info. Any other exception leaves type null and the
                // message empty, so it lands in the else branch with the type text "null". For
                // example, an info type of "34" parses to 34, while "abc" parses to null.
                val info = (ex as? DataException)?.info
                val type = info?.type?.toIntOrNull()

                val backendMessage: String = info?.message ?: ""
                when (type) {
                    34 -> {
                        // too many sms were sent
                        state.value = VerificationResult.TooManyVerificationCodes(backendMessage)
                    }
                    36 -> {
                        // A blank backend message is replaced by the customer-service text,
                        // whereas 34 and the else branch pass the backend message on even when it
                        // is empty.
                        state.value = VerificationResult.PinServiceUnavailable(type.toString(), message = backendMessage.ifBlank { appContext.getString(R.string.sim_change_contact_customer_service) })
                    }
                    else -> {
                        // All other (unknown) exeptions
                        state.value = VerificationResult.BackendError(type.toString(), backendMessage)
                    }
                }
            }
        }
    }

    /**
     * Calling it again overwrites all three fields, so a later submit uses the newest request,
     * button flag and endpoint.
     */
    fun prepareChangeRequest(request: ChangeOrDuplicateRequest, isEsimBtn: Boolean, esimChange: ChangeType) {
        changeRequest = request
        esimButton = isEsimBtn
        esimChangeEndpoint = esimChange
    }

    fun submitVerificationCode(code: String) {
        // Any other length returns without touching state, so a five-character code does nothing.
        if (code.length != 6) return

        state.value = VerificationResult.Unknown
        viewModelScope.launch {
            try {
                // copy returns a new request with only pin_code replaced, so the prepared request
                // stays as the base for a retry with another code.
                val finalRequest = changeRequest.copy(
                    pin_code = code
                )

                val orderId = simUseCase.changeOrDuplicateRequest(finalRequest, esimChangeEndpoint)
                state.postValue(VerificationResult.Success(orderId, esimButton))
            } catch (ex: Exception) {
                val info = (ex as? DataException)?.info
                val type = info?.type?.toIntOrNull()

                val backendMessage: String = info?.message ?: ""
                // Type 994 bypasses emitError, so it neither raises errorCount nor gets the
                // fallback text. Every other failure counts toward maxErrors.
                if (type == 994) {
                    state.postValue(VerificationResult.BackendError(type.toString(), backendMessage))
                } else {
                    emitError(type, backendMessage)
                }
            }
        }
    }
}
