/*
 * Runs the PIN flow for Netflix account recovery. sendPin requests a code for the fixed
 * NETFLIX_ACCOUNT_RECOVERY functionality, and confirmRecoveryCode sends the number and typed code
 * to NetflixFiberService.accountRecovery, whose string result is used as the URL. Results reach
 * the screen through one LiveData of PinCodeOutcome that starts as Locked. attempts and errorCount
 * persist across calls and are cleared only by reset. setRequestData must set the number before a
 * confirm can do anything.
 */
package app.injection.fragments

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import melbelia.data.exception.DataException
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.NetflixFiberService
import app.usecase.PinCodeRepository

class NetflixRecoveryViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository,
    private val netflixUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Only this class can change the outcome; observers read it through state.
     */
    private val mutableState = MutableLiveData<PinCodeOutcome>(PinCodeOutcome.Locked)
    val state: LiveData<PinCodeOutcome> = mutableState

    /**
     * Pre-incremented in sendPin: calls one to five send a PIN, and the sixth posts Expired.
     */
    var attempts = 0
    private var errorCount = 0

    val maxAttempts = 5
    private val maxErrors = 5

    private lateinit var msisdn: String
    private var phoneNumberForUi: String? = null

    fun phoneNumberForInstruction(): String? = phoneNumberForUi

    fun resendPin() {
        sendPin()
    }

    /**
     * Returns both counters to zero and the state to Locked, so a new flow gets the full five
     * sends and five errors.
     */
    fun reset() {
        attempts = 0
        errorCount = 0
        mutableState.value = PinCodeOutcome.Locked
    }

    /**
     * With errorCount 1 to 4, the backend message is shown, or fm_try_again_title when that
     * message is blank; from 5 on, fm_last_try_message is always shown. The running count travels
     * in WrongCodeError.
     */
    private fun postError(code: Int?, message: String?) {
        errorCount += 1
        val title = if (errorCount >= maxErrors) {
            appContext.resources.getString(R.string.fm_last_try_message)
        } else {
            message?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.fm_try_again_title)
        }
        mutableState.postValue(
            PinCodeOutcome.WrongCodeError(title, errorCount)
        )
    }

    /** Send PIN/NIP (functionality=NETFLIX_ACCOUNT_RECOVERY). */
    fun sendPin() {
        if (++attempts > maxAttempts) {
            mutableState.value = PinCodeOutcome.Expired
            return
        }
        // Set at once, before the coroutine runs; Blocked replaces it only when the send returns
        // without throwing.
        mutableState.value = PinCodeOutcome.Cancelled
        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality("NETFLIX_ACCOUNT_RECOVERY"))
                mutableState.postValue(PinCodeOutcome.Blocked)
            } catch (e: Exception) {
                val info = (e as? DataException)?.info
                val type = info?.type?.toIntOrNull()
                val message = info?.message ?: ""

                // setValue works here because viewModelScope runs on the main thread. A
                // non-DataException or a non-numeric type reaches else as BackendError("null",
                // message).
                when (type) {
                    34 -> mutableState.setValue(PinCodeOutcome.TooManyVerificationCodes(message)) // too many PIN in session
                    // Code 36 keeps the backend text, or the generic error title when that text is
                    // blank.
                    36 -> mutableState.setValue(
                        PinCodeOutcome.PinServiceUnavailable(
                            type.toString(),
                            message.ifBlank { appContext.getString(R.string.fm_title_generic_error) }
                        )
                    )
                    else -> mutableState.setValue(
                        PinCodeOutcome.BackendError(
                            type.toString(),
                            message
                        )
                    )
                }
            }
        }
    }

    /** Confirm the 6-digit code. */
    fun confirmRecoveryCode(code: String) {
        // Needs exactly six characters and a number from setRequestData; otherwise the call does
        // nothing.
        if (code.length != 6 || !::msisdn.isInitialized) return
        mutableState.value = PinCodeOutcome.Disabled
        viewModelScope.launch {
            try {
                val url: String = netflixUseCase.accountRecovery(msisdn, code)
                // A blank URL is treated as a wrong code rather than a success.
                if (!url.isBlank()) {
                    mutableState.postValue(PinCodeOutcome.Success(url))
                } else {
                    postError(null, appContext.getString(R.string.fm_try_again_title))
                }
            } catch (e: Exception) {
                // Errors that are not a DataException give a null code and an empty message, so
                // postError shows fm_try_again_title or the last-try text.
                val info = (e as? DataException)?.info
                val errorCode = info?.type?.toIntOrNull()
                val errorMsg = info?.message ?: ""
                postError(errorCode, errorMsg)
            }
        }
    }

    fun setRequestData(
        msisdn: String,
        phoneNumber: String?
    ) {
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
    }
}
