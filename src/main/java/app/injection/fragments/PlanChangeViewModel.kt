/*
 * Runs the same PIN request-and-verify flow as the contract view model, but changes a Netflix plan
 * and takes its functionality code from the caller. The whole flow lives in one LiveData of
 * DataPinResult. setRequestData must precede both calls, because sendPinCode reads functionality
 * and verifyPinAndChangePlan checks only msisdn before using newPlan and oldPlan. Each sendPinCode
 * call counts against maxAttempts and publishes Cancelled, then Blocked or an error state picked
 * by the DataException type. Verification failures and false responses go through postError, which
 * counts them against maxRetries, and reset zeroes both counters and restores Locked.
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
 * Drives the Netflix plan-change PIN flow:
 *  1) sendPinCode -> requests a PIN code for the given functionality
 *  2) verifyPinAndChangePlan -> verifies the PIN code and changes the plan
 *
 * Mirrors the structure of [NetflixContractViewModel] but is parametrized on the source
 * (functionality, msisdn, oldPlan) and target (newPlan) plans.
 */
class PlanChangeViewModel(
    app: Application,
    getDataMenuUseCase: DataMenuRepository2,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
    private val subscriptions: PinCodeRepository,
    private val netflixUseCase: NetflixFiberService
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    private val stateLiveData = MutableLiveData<DataPinResult>(DataPinResult.Locked)
    val state: LiveData<DataPinResult> = stateLiveData

    val maxAttempts = 5
    private val maxRetries = 5
    /**
     * Incremented before the check, so the sixth call gives Expired and the counter keeps rising
     * after that.
     */
    var attemptCount = 0
    private var retryCount = 0

    private lateinit var msisdn: String
    /**
     * If sendPinCode runs before setRequestData, reading this field throws inside the coroutine's
     * try block, and the catch turns that into BackendError with the type text "null".
     */
    private lateinit var functionality: String
    private var phoneNumberForUi: String? = null
    /**
     * Nullable, and sent to changeNetflixPlan as an empty string when unset.
     */
    private var oldPlan: String? = null
    private lateinit var newPlan: String

    fun phoneNumberForInstruction(): String? = phoneNumberForUi

    fun setRequestData(
        functionality: String,
        msisdn: String,
        phoneNumber: String?,
        oldPlan: String?,
        newPlan: String
    ) {
        this.functionality = functionality
        this.msisdn = msisdn
        this.phoneNumberForUi = phoneNumber
        this.oldPlan = oldPlan
        this.newPlan = newPlan
    }

    fun sendPinCode() {
        attemptCount++
        if (attemptCount > maxAttempts) {
            stateLiveData.value = DataPinResult.Expired
            return
        }
        stateLiveData.value = DataPinResult.Cancelled
        viewModelScope.launch {
            try {
                // Unlike the contract flow, the functionality code comes from setRequestData.
                subscriptions.sendPinCode(Functionality(functionality))
                stateLiveData.postValue(DataPinResult.Blocked)
            } catch (ex: Exception) {
                val appEx = ex as? DataException
                val info = appEx?.info
                // Failures that are not a DataException give a null type and end in BackendError
                // with the type text "null" and an empty message.
                val type = info?.type?.toIntOrNull()
                val msg = info?.message ?: ""
                when (type) {
                    34 -> stateLiveData.value = DataPinResult.TooManyVerificationCodes(msg)
                    // Type 36 replaces a blank message with the generic server error string.
                    36 -> stateLiveData.value = DataPinResult.PinServiceUnavailable(
                        type.toString(),
                        msg.ifBlank { getApplication<Application>().getString(R.string.error_general_server_error) }
                    )
                    else -> stateLiveData.value = DataPinResult.BackendError(type.toString(), msg)
                }
            }
        }
    }

    fun retrySendPin() {
        sendPinCode()
    }

    fun verifyPinAndChangePlan(pin: String) {
        // Only six-character PINs go on, and only once msisdn is set; otherwise the state does not
        // change.
        if (pin.length != 6 || !this::msisdn.isInitialized) return
        stateLiveData.value = DataPinResult.Disabled
        viewModelScope.launch {
            try {
                // The second argument is always an empty string, and a null oldPlan is also sent
                // as empty.
                val response = netflixUseCase.changeNetflixPlan(msisdn, "", newPlan, oldPlan ?: "", pin)
                if (response) {
                    stateLiveData.postValue(DataPinResult.Success(response))
                } else {
                    // A false response counts against maxRetries in the same way as a rejected
                    // PIN.
                    postError(null, getApplication<Application>().getString(R.string.error_backend_unknown))
                }
            } catch (ex: Exception) {
                val appEx = ex as? DataException
                val info = appEx?.info
                val type = info?.type?.toIntOrNull()
                // Blank messages become null here, so postError falls back to the generic string;
                // the contract flow does the same blank check inside its postError instead.
                val msg = info?.message?.takeIf { it.isNotBlank() }
                when (type) {
                    // Type 137 shows the generic error screen state and leaves retryCount
                    // unchanged.
                    137 -> stateLiveData.postValue(DataPinResult.ShowGenericError(appEx))
                    else -> postError(type, msg)
                }
            }
        }
    }

    /**
     * Example: the fifth failure makes retryCount 5, which reaches maxRetries and replaces any
     * backend text with the fixed final message, while earlier failures show msg or the
     * unknown-error string.
     */
    private fun postError(type: Int?, msg: String?) {
        retryCount++
        if (retryCount >= maxRetries) {
            stateLiveData.postValue(
                DataPinResult.WrongCodeError(
                    getApplication<Application>().resources.getString(R.string.netflix_verify_error_1), retryCount)
            )
        } else {
            stateLiveData.postValue(
                DataPinResult.WrongCodeError(
                    msg ?: getApplication<Application>().resources.getString(R.string.error_backend_unknown), retryCount)
            )
        }
    }

    /**
     * Does not clear msisdn, functionality or the plans, so the same request data is reused
     * afterwards.
     */
    fun reset() {
        retryCount = 0
        attemptCount = 0
        stateLiveData.value = DataPinResult.Locked
    }
}
