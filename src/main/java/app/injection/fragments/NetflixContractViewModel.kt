/*
 * Keeps a Netflix subscription PIN flow in one LiveData state that the UI observes. setRequestData
 * must run before verifyPinAndContract, which does nothing until msisdn is set. sendPinCode counts
 * each request against maxAttempts and publishes a pending state at once, then Blocked on success
 * or an error state chosen from the DataException type code. Failed or false verifications go
 * through postError, which counts them against maxRetries, and reset clears both counters and
 * returns the state to Locked.
 */
package app.injection.fragments

import melbelia.R

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.NetflixFiberService
import app.usecase.PinCodeRepository
import kotlinx.coroutines.launch
import melbelia.data.exception.DataException
import melbelia.entity.Functionality
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Drives the Netflix PIN flow:
 *  1) sendPinCode -> requests a PIN code for a new Netflix subscription
 *  2) verifyPinAndContract -> verifies the PIN code and contracts Netflix on the existing fiber
 */
class NetflixContractViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptions: PinCodeRepository,
    private val netflixUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    /**
     * Starts at Locked and goes back to it only through reset.
     */
    private val stateLiveData = MutableLiveData<DataPinOutcome>(DataPinOutcome.Locked)
    val state: LiveData<DataPinOutcome> = stateLiveData

    val maxAttempts = 5   // max sendPinCode calls
    private val maxRetries = 5    // verify failures before the final error message
    /**
     * Public and mutable, and incremented before the limit check, so with maxAttempts 5 the sixth
     * call is the first to give Expired, and later calls keep raising it.
     */
    var attemptCount = 0
    private var retryCount = 0

    /**
     * lateinit, and verifyPinAndContract checks isInitialized on this field only, so
     * setRequestData must come first.
     */
    private lateinit var msisdn: String
    private var phoneNumberForUi: String? = null
    private lateinit var newPlan: String

    fun phoneNumberForInstruction(): String? = phoneNumberForUi

    /**
     * oldPlan is accepted but not stored here.
     */
    fun setRequestData(msisdn: String, phoneNumber: String?, oldPlan: String?, newPlan: String) {
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.newPlan = newPlan
    }

    fun sendPinCode() {
        attemptCount++
        if (attemptCount > maxAttempts) {
            stateLiveData.value = DataPinOutcome.Expired
            return
        }
        // Set synchronously before the request starts, so observers see the pending state at once.
        stateLiveData.value = DataPinOutcome.Cancelled
        viewModelScope.launch {
            try {
                // The functionality code is fixed, and success carries no result beyond not
                // throwing.
                subscriptions.sendPinCode(Functionality("NETFLIX_NEW_SUBSCRIPTION"))
                stateLiveData.postValue(DataPinOutcome.Blocked)
            } catch (ex: Exception) {
                // Failures that are not a DataException give a null type and an empty message,
                // which fall to the else branch with the type text "null".
                val appEx = ex as? DataException
                val info = appEx?.info
                val type = info?.type?.toIntOrNull()
                val msg = info?.message ?: ""
                when (type) {
                    // Type 34 passes the backend message through, even when it is empty.
                    34 -> stateLiveData.value =
                        DataPinOutcome.TooManyVerificationCodes(msg)
                    // Type 36 replaces a blank message with the generic server error string.
                    36 -> stateLiveData.value = DataPinOutcome.PinServiceUnavailable(
                        type.toString(),
                        msg.ifBlank { getApplication<Application>().getString(R.string.error_general_server_error) }
                    )
                    else -> stateLiveData.value = DataPinOutcome.BackendError(type.toString(), msg)
                }
            }
        }
    }

    fun retrySendPin() {
        sendPinCode()
    }

    fun verifyPinAndContract(pin: String) {
        // A PIN of any length other than six is ignored with no state change, as is any call made
        // before setRequestData.
        if (pin.length != 6 || !this::msisdn.isInitialized) return
        stateLiveData.value = DataPinOutcome.Disabled
        viewModelScope.launch {
            try {
                val response = netflixUseCase.contractNetflixOnExistingFiber(msisdn, newPlan, pin)
                if (response) {
                    stateLiveData.postValue(DataPinOutcome.Success(response))
                } else {
                    // A false response counts as a failed attempt, just like a rejected PIN.
                    postError(null, getApplication<Application>().getString(R.string.error_backend_unknown))
                }
            } catch (ex: Exception) {
                val appEx = ex as? DataException
                val info = appEx?.info
                val type = info?.type?.toIntOrNull()
                val msg = info?.message ?: ""
                when (type) {
                    // Type 137 is published without raising retryCount.
                    137  -> stateLiveData.postValue(DataPinOutcome.ShowGenericError(appEx))
                    else -> postError(type, msg)
                }
            }
        }
    }

    /**
     * Example: the fifth failure makes retryCount 5, which reaches maxRetries and shows the fixed
     * final message, while failures one to four show the backend message or the generic fallback
     * when it is blank.
     */
    private fun postError(type: Int?, msg: String?) {
        retryCount++
        if (retryCount >= maxRetries) {
            stateLiveData.postValue(DataPinOutcome.WrongCodeError(getApplication<Application>().resources.getString(R.string.netflix_verify_error_1), retryCount))
        } else {
            stateLiveData.postValue(DataPinOutcome.WrongCodeError(msg?.takeIf { it.isNotBlank() } ?: getApplication<Application>().resources.getString(R.string.error_backend_unknown), retryCount))
        }
    }

    /**
     * msisdn and newPlan are kept, so a later verify reuses the earlier request data.
     */
    fun reset() {
        retryCount = 0
        attemptCount = 0
        stateLiveData.value = DataPinOutcome.Locked
    }
}
