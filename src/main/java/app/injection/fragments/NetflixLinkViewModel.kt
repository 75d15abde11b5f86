/*
 * Drives a PIN screen for linking a Netflix account. setRequestData stores the functionality and
 * number, and sendPin asks the PIN repository to send a code. confirmNetflixCode then exchanges
 * the typed code for a link URL from NetflixFiberService. Every step is reported through one
 * LiveData of PinCodeResult, which starts as Locked and returns there on reset. attempts and
 * errorCount persist across calls until reset, and setRequestData must run first because both
 * flows read its lateinit fields.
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
import melbelia.entity.NetflixLinkAccount
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.NetflixFiberService
import app.usecase.PinCodeRepository

/**
 * NetflixLinkViewModel
 *
 * Sends a PIN for the given functionality and confirms the 6-digit code
 * to get the Netflix link-account URL.
 *  - Backend error codes:
 *      34 → too many PINs in current session
 *      36 → PIN service unavailable
 */
class NetflixLinkViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptionsUseCase: PinCodeRepository,
    private val netflixUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Written with value on the main thread and with postValue from coroutines; the UI only gets
     * the read-only state below.
     */
    private val mutableState = MutableLiveData<PinCodeResult>(PinCodeResult.Locked)
    val state: LiveData<PinCodeResult> = mutableState

    /**
     * Counts sendPin and resendPin calls and is raised before the limit check, so with maxAttempts
     * 5 the sixth call posts Expired and sends nothing.
     */
    var attempts = 0
    private var errorCount = 0

    val maxAttempts = 5
    private val maxErrors = 5

    private lateinit var functionality: String
    private lateinit var msisdn: String
    /**
     * Only handed back for display; the requests never use it.
     */
    private var phoneNumberForUi: String? = null

    fun phoneNumberForInstruction(): String? = phoneNumberForUi

    fun resendPin() {
        sendPin()
    }

    fun reset() {
        attempts = 0
        errorCount = 0
        mutableState.value = PinCodeResult.Locked
    }

    /**
     * Each failed confirmation raises errorCount. Once it reaches maxErrors, the last-try text
     * replaces any message, so the fifth error shows fm_last_try_message whatever the backend
     * said. A null or blank message falls back to fm_try_again_title.
     */
    private fun postError(code: Int?, message: String?) {
        errorCount += 1
        val title = if (errorCount >= maxErrors) {
            appContext.resources.getString(R.string.fm_last_try_message)
        } else {
            message?.takeIf { it.isNotBlank() } ?: appContext.resources.getString(R.string.fm_try_again_title)
        }
        mutableState.postValue(
            PinCodeResult.WrongCodeError(title, errorCount)
        )
    }

    /** Send PIN/NIP. */
    fun sendPin() {
        if (++attempts > maxAttempts) {
            mutableState.value = PinCodeResult.Expired
            return
        }
        // Cancelled is set synchronously before the request starts; Blocked follows only when
        // sending returns without throwing.
        mutableState.value = PinCodeResult.Cancelled
        viewModelScope.launch {
            try {
                subscriptionsUseCase.sendPinCode(Functionality(functionality))
                mutableState.postValue(PinCodeResult.Blocked)
            } catch (e: Exception) {
                // Anything other than a DataException, or a type that is not a number, leaves type
                // null.
                val info = (e as? DataException)?.info
                val type = info?.type?.toIntOrNull()
                val message = info?.message ?: ""

                when (type) {
                    34 -> mutableState.setValue(PinCodeResult.TooManyVerificationCodes(message)) // too many PIN in session
                    36 -> mutableState.setValue(
                        PinCodeResult.PinServiceUnavailable(
                            type.toString(),
                            message.ifBlank { appContext.getString(R.string.fm_title_generic_error) }
                        )
                    ) // PIN service unavailable
                    else -> mutableState.setValue(
                        PinCodeResult.BackendError(type.toString(), message)
                    )
                }
            }
        }
    }

    /** Confirm the 6-digit code and request the link-account URL. */
    fun confirmNetflixCode(code: String) {
        // A code of any other length, or no number set yet, is ignored with no state change.
        if (code.length != 6 || !::msisdn.isInitialized) return
        mutableState.value = PinCodeResult.Disabled
        viewModelScope.launch {
            try {
                val link: NetflixLinkAccount = netflixUseCase.getLinkAccountUrl(msisdn, code)
                val url = link.url
                // A blank URL counts as a wrong code and goes through postError like a thrown
                // failure.
                if (!url.isBlank()) {
                    mutableState.postValue(PinCodeResult.Success(url))
                } else {
                    postError(null, appContext.getString(R.string.fm_try_again_title))
                }
            } catch (e: Exception) {
                val info = (e as? DataException)?.info
                val errorCode = info?.type?.toIntOrNull()
                val errorMsg = info?.message ?: ""
                postError(errorCode, errorMsg)
            }
        }
    }

    fun setRequestData(
        functionality: String,
        msisdn: String,
        phoneNumber: String?
    ) {
        this.functionality = functionality
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
    }
}
