/*
 * Drives a one-time-code flow that confirms a change to the TV account e-mail, parental PIN or
 * password. The caller first stores the target value with one of the setRequestData methods, which
 * also set the functionality string. sendPinCode then asks the backend to send a code, and
 * confirmChange submits the six-digit code with the stored value to the matching repository call.
 * Progress and errors are published as PinResult values through state, while the attempts and
 * failureCount counters cap resends and wrong codes until reset is called. The new password is
 * RSA-encrypted with the configured public key before it is sent.
 */
package app.pin

import melbelia.R

import android.app.Application
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import kotlinx.coroutines.launch
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import melbelia.data.exception.DataException
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.PinCodeRepository
import app.usecase.MelbeliaTvRepository2
import app.ui.dialog.RsaHmacHasher

class TvChangeViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2?,
    getDataSubscriptionsUseCase: DataSubscriptionsApi?,
    private val subscriptionsUseCase: PinCodeRepository,
    private val melbeliaTvUseCase: MelbeliaTvRepository2,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Starts as Loading; main-thread paths assign value directly, and coroutine completions use
     * postValue.
     */
    private val mutableState = MutableLiveData<PinResult>(PinResult.Loading)
    val state: LiveData<PinResult> = mutableState

    /**
     * Required by confirmChange, which does nothing while it is null.
     */
    var msisdn: String? = null

    // Number of PIN code requests made so far
    var attempts = 0

    /**
     * With a limit of 5, the sixth call to sendPinCode publishes Cancelled without contacting the
     * backend.
     */
    val maxAttempts = 5

    // Number of failed confirmations so far
    var failureCount = 0
    /**
     * When failureCount reaches this limit, emitFailure replaces the backend message with the
     * pin_expired text.
     */
    val maxFailures = 5

    private var phoneNumberForUi: String? = null
    /**
     * Selects the branch in confirmChange; when null it is sent to the backend as an empty string.
     */
    private var funcionality: String? = null
    private var email: String? = null
    private var parentalPin: String? = null
    private var password: String? = null

    /**
     * Counts as a new attempt exactly like sendPinCode.
     */
    fun retry() {
        sendPinCode()
    }

    /**
     * Only the counters and state are reset; the stored msisdn, functionality and target value are
     * kept.
     */
    fun reset() {
        attempts = 0
        failureCount = 0
        mutableState.value = PinResult.Loading
    }

    fun sendPinCode() {
        // The counter is incremented before the check, so attempts 1 through 5 reach the backend.
        attempts++

        if (attempts > maxAttempts) {
            mutableState.value = PinResult.Cancelled
            return
        }

        // Expired is published before the request and is replaced by Idle once the backend accepts
        // it, or by an error result.
        mutableState.value = PinResult.Expired

        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality(funcionality ?: ""))
                mutableState.postValue(PinResult.Idle)
            } catch (ex: Exception) {
                val appException = ex as? DataException
                val appError = appException?.info
                // The backend code comes from parsing the error type as an integer; a non-numeric
                // type or an exception that is not a DataException gives null and falls to the
                // else branch.
                val backendCode = appError?.type?.toIntOrNull()
                val backendMessage = appError?.message ?: ""

                // Code 34 keeps the backend message as given, even when it is empty, while code 36
                // substitutes a generic text when the message is blank.
                mutableState.value = when (backendCode) {
                    34 -> PinResult.TooManyVerificationCodes(backendMessage)
                    36 -> PinResult.PinServiceUnavailable(
                        backendCode.toString(),
                        backendMessage.ifBlank { appContext.getString(R.string.general_error_backend_message2) },
                    )
                    else -> PinResult.BackendError(
                        backendCode.toString(),
                        backendMessage,
                    )
                }
            }
        }
    }

    /**
     * Stores an e-mail change and clears the password and parental PIN, so only one target value
     * is held at a time; confirmChange expects the functionality "TV_CHANGE_EMAIL" for this data.
     */
    fun setRequestData(
        msisdn: String,
        phoneNumber: String?,
        request: ChangeMelbeliaTvEmailRequest,
        funcionality: String,
    ) {
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.email = request.email
        this.funcionality = funcionality
        this.password = null
        this.parentalPin = null
    }

    /**
     * Same as setRequestData but for a parental PIN change, which is matched by
     * "TV_CHANGE_PARENTAL_PIN".
     */
    fun setRequestDataForParentalPin(
        msisdn: String,
        phoneNumber: String?,
        parentalPin: String,
        funcionality: String,
    ) {
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.funcionality = funcionality
        this.parentalPin = parentalPin
        this.email = null
        this.password = null
    }

    /**
     * Same as setRequestData but for a password change, which is matched by "TV_CHANGE_PASSWORD".
     */
    fun setRequestDataForPassword(
        msisdn: String,
        phoneNumber: String?,
        password: String,
        funcionality: String,
    ) {
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.password = password
        this.funcionality = funcionality
        this.email = null
        this.parentalPin = null
    }

    /**
     * Example: with failureCount at 4, the next call makes it 5, which equals maxFailures, so the
     * message is pin_expired whatever the backend said; at counts 1 to 4 the backend message is
     * used, or a generic text when it is blank.
     */
    private fun emitFailure(backendCode: Int?, backendMessage: String?) {
        failureCount++

        val message = if (failureCount >= maxFailures) {
            appContext.resources.getString(R.string.pin_expired)
        } else {
            backendMessage?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.general_error_backend_message)
        }

        mutableState.postValue(
            PinResult.AttemptError(
                message = message,
                wrongAttempts = failureCount,
            )
        )
    }

    fun confirmChange(code: String) {
        // A code whose length is not 6, or a missing msisdn, is ignored without any state change.
        if (code.length != 6) return
        val currentMsisdn = msisdn ?: return
        val currentFunctionality = funcionality ?: ""
        // Locked stays published until the request ends in Success, BackendError or AttemptError.
        mutableState.value = PinResult.Locked

        viewModelScope.launch {
            try {
                // Each branch checks its stored value first; a missing value or an unknown
                // functionality counts as a failure without any backend call.
                when (currentFunctionality) {
                    "TV_CHANGE_EMAIL" -> {
                        val targetEmail = email
                        if (targetEmail.isNullOrBlank()) {
                            emitFailure(
                                backendCode = null,
                                backendMessage = appContext.getString(R.string.general_error_backend_message),
                            )
                            return@launch
                        }

                        melbeliaTvUseCase.changeMelbeliaTvEmail(
                            currentMsisdn,
                            ChangeMelbeliaTvEmailRequest(
                                targetEmail,
                                code,
                            ),
                        )
                    }

                    "TV_CHANGE_PARENTAL_PIN" -> {
                        val targetParentalPin = parentalPin
                        if (targetParentalPin.isNullOrBlank()) {
                            emitFailure(
                                backendCode = null,
                                backendMessage = appContext.getString(R.string.general_error_backend_message),
                            )
                            return@launch
                        }

                        melbeliaTvUseCase.changeMelbeliaTvParentalPin(
                            currentMsisdn,
                            ChangeMelbeliaTvParentalPinRequest(
                                targetParentalPin,
                                code,
                            ),
                        )
                    }

                    "TV_CHANGE_PASSWORD" -> {
                        val password = this@TvChangeViewModel.password
                        if (password.isNullOrBlank()) {
                            emitFailure(
                                backendCode = null,
                                backendMessage = appContext.getString(R.string.general_error_backend_message),
                            )
                            return@launch
                        }

                        melbeliaTvUseCase.changeMelbeliaTvPassword(
                            currentMsisdn,
                            ChangeMelbeliaTvPasswordRequest(
                                rsaEncrypt(
                                    value = password,
                                ),
                                code,
                            ),
                        )
                    }

                    else -> {
                        emitFailure(
                            backendCode = null,
                            backendMessage = appContext.getString(R.string.general_error_backend_message),
                        )
                        return@launch
                    }
                }

                // Reached only when the selected repository call returned without throwing.
                mutableState.postValue(PinResult.Success(true))
            } catch (ex: Exception) {
                val appException = ex as? DataException
                val appError = appException?.info
                val backendCode = appError?.type?.toIntOrNull()
                val backendMessage = appError?.message ?: ""

                // Codes 622 and 665 are reported as BackendError and do not increase failureCount;
                // every other failure counts toward maxFailures.
                if (backendCode == 622 || backendCode == 665) {
                    mutableState.postValue(
                        PinResult.BackendError(
                            errorCode = backendCode.toString(),
                            message = backendMessage.ifBlank {
                                appContext.getString(R.string.general_error_backend_message)
                            },
                        )
                    )
                    return@launch
                }

                emitFailure(
                    backendCode = backendCode,
                    backendMessage = backendMessage,
                )
            }
        }
    }

    /**
     * The public key is rebuilt on every call.
     */
    private fun rsaEncrypt(value: String): String {
        return RsaHmacHasher.rsaEncrypt(
            value,
            buildPublicKey(),
        )
    }

    private fun buildPublicKey(): RSAPublicKey {
        // The config value must be Base64 X.509 SubjectPublicKeyInfo; a malformed key throws
        // inside confirmChange's try, where it is not a DataException and so becomes a counted
        // failure with a null code.
        val keyBytes = Base64.decode(AppConfig.getRsaPublicKey(), Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(keyBytes)
        return KeyFactory.getInstance("RSA")
            .generatePublic(keySpec) as RSAPublicKey
    }
}
