/*
 * Runs a PIN verification screen. It sends a code through PinCodeRepository, then submits the code
 * the user enters to FiberChangeRepository to change a plan, and publishes each step as a
 * ViewState on state. setRequestData must be called first, because sendPinCode reads functionality
 * and changeFiber reads msisdn and newPLan. Separate counters cap sends and wrong codes at five
 * each, and reset clears both. On backend failure, a DataException's info.type is parsed as an
 * integer code, and that code picks the error state.
 */
package app.verification

import melbelia.R

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.usecase.DataSubscriptionsApi
import app.usecase.FiberChangeRepository
import app.usecase.DataMenuRepository2
import app.usecase.PinCodeRepository

import melbelia.data.exception.DataException
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel

class PinVerificationViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository,
    private val getChangeFiberUseCase: FiberChangeRepository
) :
    MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {
    /**
     * Counts sendPinCode calls since the last reset, including the call that ends up locked out.
     */
    var sendAttempts = 0
    /**
     * Only showWrongAttemptError raises this, and reset is the only thing that clears it.
     */
    var wrongAttempts = 0
    val maxSendAttempts = 5
    val maxWrongAttempts = 5
    private val _state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Idle)
    val state: LiveData<ViewState> = _state
    private var phoneNumberForUi: String? = null
    fun phoneNumberForInstruction(): String? = phoneNumberForUi
    lateinit var functionality: String
    lateinit var msisdn: String
    private var oldPlan: List<String>? = null
    lateinit var newPLan: List<String>

    /**
     * Example: the fifth failure makes wrongAttempts 5, so the blocked text replaces whatever
     * message was passed in. A null message below the limit becomes the generic wrong-code text.
     */
    private fun showWrongAttemptError(statusCode: Int?, message: String?) {
        wrongAttempts++
        var errorMessage = message
        if (wrongAttempts >= maxWrongAttempts) {
            errorMessage =
                appContext.resources.getString(R.string.subscription_sms_verification_blocked_error_message)
        }
        if (errorMessage == null) {
            errorMessage =
                appContext.resources.getString(R.string.subscription_sms_verification_wrong_code_error_message)
        }
        _state.postValue(ViewState.Error(errorMessage, wrongAttempts))
    }

    fun reset() {
        sendAttempts = 0
        wrongAttempts = 0
        _state.value = ViewState.Idle
    }

    fun resendPinCode() {
        sendPinCode()
    }

    fun sendPinCode() {
        sendAttempts++
        if (sendAttempts > maxSendAttempts) {
            _state.value = ViewState.LockedOut
        } else {
            // Sending is set at once on the calling thread, so observers see it before the
            // launched request finishes.
            _state.value = ViewState.Sending
            viewModelScope.launch {
                try {
                    subscriptionsUseCase.sendPinCode(Functionality(functionality))
                    _state.postValue(ViewState.CodeSent)
                } catch (e: Exception) {
                    val expectedException = e as? DataException
                    val errorCode =
                        expectedException?.info?.type?.toIntOrNull()
                    var errorMessage = expectedException?.info?.message.orEmpty()
                    // Code 34 maps to TooManyVerificationCodes and passes the backend message
                    // unchanged, even when it is empty.
                    if (errorCode == 34) {
                        _state.value =
                            ViewState.TooManyVerificationCodes(errorMessage)
                    } else if (errorCode == 36) {
                        // A blank message is swapped for the network error text only in the code
                        // 36 branch.
                        if (errorMessage.isBlank()) {
                            errorMessage =
                                appContext.getString(R.string.network_error)
                        }
                        _state.value = ViewState.PinServiceUnavailable(
                            errorCode.toString(),
                            errorMessage
                        )
                    } else {
                        _state.value = ViewState.BackendError(
                            errorCode.toString(),
                            errorMessage
                        )
                    }
                }
            }
        }
    }

    fun changeFiber(code: String) {
        // A code that is not exactly six characters, or a call before msisdn has been set, is
        // ignored and the state does not change.
        if (code.length == 6 && this::msisdn.isInitialized) {
            _state.value = ViewState.Verifying
            viewModelScope.launch {
                try {
                    val response = getChangeFiberUseCase.changeFiber(
                        msisdn,
                        newPLan,
                        oldPlan,
                        code
                    )
                    // A false response counts as a wrong code, the same as any failure other than
                    // type 137.
                    if (response) {
                        _state.postValue(ViewState.Success(response))
                    } else {
                        showWrongAttemptError(
                            null,
                            appContext.getString(R.string.subscription_sms_verification_wrong_code_error_message)
                        )
                    }
                } catch (exception: Exception) {
                    val dataException = exception as? DataException
                    val errorCode =
                        dataException?.info?.type?.toIntOrNull()
                    val errorMessage = dataException?.info?.message.orEmpty()
                    // Type 137 shows the generic error with the original exception and does not
                    // add to wrongAttempts.
                    if (errorCode == 137 && dataException != null) {
                        _state.postValue(ViewState.ShowGenericError(dataException))
                    } else {
                        showWrongAttemptError(errorCode, errorMessage)
                    }
                }
            }
        }
    }

    /**
     * Must run before sendPinCode or changeFiber, since both read the lateinit fields set here.
     */
    fun setRequestData(
        functionality: String,
        msisdn: String,
        phoneNumber: String?,
        oldPlan: List<String>?,
        newPlan: List<String>
    ) {
        this.functionality = functionality
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.oldPlan = oldPlan
        this.newPLan = newPlan
    }
}
