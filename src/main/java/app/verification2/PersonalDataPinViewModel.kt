/*
 * Runs the personal data PIN step: sendPinCode requests a code and verifyPinCode checks an entered
 * code against the stored DTO, each going through Sending or Verifying to a result state unless
 * rejected up front. resendCount caps sends and wrongAttempts changes the error text after
 * repeated failures; reset restores both counters and Idle. Backend failures come as
 * DataException, whose type, parsed as a number, picks the resulting state.
 */
package app.verification2

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.dialog.LogLevel
import melbelia.data.exception.DataException
import melbelia.entity.Functionality
import melbelia.entity.PersonalDataRQRDTO
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.PinCodeRepository

class PersonalDataPinViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository
) : MelbeliaAppViewModel(
    app,
    getDataMenuUseCase,
    getDataSubscriptionsUseCase
) {

    private val mutableState = MutableLiveData<PinState>(PinState.Idle)
    val uiState: LiveData<PinState> = mutableState

    /**
     * Counts every send attempt, including rejected ones, since sendPinCode increments before it
     * checks the limit.
     */
    var resendCount = 0
        private set
    val maxResends = 5

    private var wrongAttempts = 0
    private val maxWrongAttempts = 5

    fun reset() {
        resendCount = 0
        wrongAttempts = 0
        mutableState.value = PinState.Idle
    }

    fun sendPinCode() {
        // Pre-increment: the first call makes the count 1, so calls 1 through 5 send and the sixth
        // gives ResendLimitReached with no repository call.
        if (++resendCount > maxResends) {
            mutableState.value = PinState.ResendLimitReached
            return
        }

        mutableState.value = PinState.Sending
        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality("PERSONAL_DATA"))

                mutableState.postValue(PinState.CodeSent)
            } catch (e: Exception) {
                // A non-DataException or a non-numeric type leaves errorCode null, which falls to
                // the else branch as BackendError with errorCode "null".
                val errorCode = (e as? DataException)?.info?.type?.toIntOrNull()
                val rawMsg = (e as? DataException)?.info?.message ?: ""

                when (errorCode) {
                    // 34 = Too many verification codes
                    34 -> {
                        mutableState.value = PinState.TooManyVerificationCodes(rawMsg)
                    }

                    // 36 = PIN service unavailable
                    36 -> {


                        mutableState.value =
                            PinState.PinServiceUnavailable(
                                errorCode = errorCode.toString(),
                                message = rawMsg.ifBlank {
                                    appContext.getString(R.string.txt_pin_service_unavailable)
                                }
                            )
                    }

                    // any other code
                    else -> {
                        mutableState.value = PinState.BackendError(
                            errorCode.toString(),
                            rawMsg
                        )

                    }
                }

            }
        }
    }

    fun resendPinCode() {
        sendPinCode()
    }

    private lateinit var personalDataDTO: PersonalDataRQRDTO

    fun setPersonalDataDTO(data: PersonalDataRQRDTO) {
        personalDataDTO = data
    }

    /**
     * Overwrites the counter directly; the next sendPinCode compares count + 1 with maxResends.
     */
    fun setResendCount(count: Int) {
        resendCount = count
    }

    /**
     * setPersonalDataDTO must be called first. Codes that are not exactly six characters are ignored
     * with no state change.
     */
    fun verifyPinCode(code: String) {
        if (code.length != 6) {
            return
        }
        mutableState.value = PinState.Verifying
        viewModelScope.launch {
            try {
                // The PIN is added to the stored DTO with copy, so the repository receives the
                // personal data and the code in one request object.
                val fullDTO = personalDataDTO.copy(pinCode = code)
                val isCodeVerified = subscriptionsUseCase.authPinCodePersonalData(fullDTO)

                if (isCodeVerified) {
                    mutableState.postValue(PinState.Verified(code))
                } else {
                    // A false reply counts as a wrong attempt with no message, so the bad PIN text
                    // is shown.
                    onPinError(null, null)
                }
            } catch (e: Exception) {
                LogLevel.VERBOSE
                val errorCode = (e as? DataException)?.info?.type?.toIntOrNull()
                val rawMsg = (e as? DataException)?.info?.message ?: ""
                when (errorCode) {
                    // This code skips onPinError, so it neither counts as a wrong attempt nor uses
                    // the fallback texts.
                    994 -> {
                        mutableState.postValue(
                            PinState.BackendError(
                                errorCode.toString(),
                                rawMsg
                            )
                        )
                    }

                    else -> {
                        // Any other failure, including non-DataException ones where errorCode is
                        // null, counts as a wrong attempt carrying the backend message.
                        onPinError(errorCode, rawMsg)
                    }
                }
            }
        }
    }

    private fun onPinError(statusCode: Int?, errorMessage: String?) {
        var message = errorMessage
        // Incremented before the check, so the fifth failure already yields the too-many-tries
        // text, and every later failure keeps it.
        wrongAttempts++

        if (wrongAttempts >= maxWrongAttempts) {
            message = appContext.resources.getString(R.string.txt_too_many_tries)
        }

        // A null or blank message falls back to the bad PIN text; for example, the first false
        // verify gives wrongAttempts 1 with the bad PIN text.
        val msg = message?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.txt_bad_pin)
        mutableState.postValue(
            PinState.ErrorWithAttempts(
                message = msg,
                wrongAttempts = wrongAttempts
            )
        )

    }
}
