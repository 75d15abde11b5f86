/*
 * Backs a fiber change confirmation screen. loadPersonalData fetches email data from
 * netflixUseCase into liveData, while requestFiberChange and emitChangeState move state from Idle
 * to Loading and then to Success or Error. requestFiberChange runs the change through
 * getChangeFiberUseCase inside callSuspend and turns a DataException into ErrorState carrying its
 * info.
 */
package melbelia.presentation.features.rate.fiber.confirm

import android.app.Application
import androidx.lifecycle.LiveData
import app.error.AppErrorInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.lifecycle.MutableLiveData
import melbelia.data.exception.DataException
import melbelia.presentation.base.BaseViewModel
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.FiberChangeRepository
import app.usecase.NetflixFiberService
import melbelia.entity.EmailAddressData
import melbelia.presentation.base.BaseViewModel2

class FiberConfirmViewModel(
    app: Application,
    private val getChangeFiberUseCase: FiberChangeRepository,
    private val netflixUseCase: NetflixFiberService,
) : MelbeliaAppViewModel(app) {

    /**
     * Stays unset until loadPersonalData finishes, and is typed to allow null.
     */
    private val mutableLiveData = MutableLiveData<EmailAddressData?>()
    val liveData: LiveData<EmailAddressData?> = mutableLiveData

    /**
     * Starts at IdleState, and collectors receive only the latest value, so a state that is set
     * and replaced at once may never reach them.
     */
    private val stateFlowMutable = MutableStateFlow<FiberChangeState>(FiberChangeState.IdleState)
    val state: StateFlow<FiberChangeState> = stateFlowMutable

    fun loadPersonalData() {
        callSuspend(
            BaseViewModel2.CallOptions(handleLoading = false, canDiscard = false),
            suspendBlock = {
                val personalData = netflixUseCase.getPersonalData()
                mutableLiveData.value = personalData
            }
        )
    }

    fun emitChangeState(changed: Boolean) {
        // SuccessState replaces LoadingState right away, so collectors usually see only the final
        // value.
        stateFlowMutable.value = FiberChangeState.LoadingState
        try {
            stateFlowMutable.value = FiberChangeState.SuccessState(changed)
        } catch (ex: DataException) {
            stateFlowMutable.value = FiberChangeState.ErrorState(ex.info)
        }
    }

    fun requestFiberChange(
        msisdn: String,
        newProducts: List<String>,
        prevProducts: List<String>?
    ) {
        // Nothing to change: report success without calling the use case
        if (newProducts.isEmpty() && prevProducts?.isEmpty() == true) {
            // With newProducts = [] and prevProducts = [], the call returns SuccessState(true)
            // here; a null prevProducts or any non-empty list goes on to the use case.
            stateFlowMutable.value = FiberChangeState.SuccessState(true)
            return
        }
        callSuspend(
            BaseViewModel2.CallOptions(handleLoading = true, handleError = true),
            suspendBlock = {
                stateFlowMutable.value = FiberChangeState.LoadingState
                try {
                    val response = getChangeFiberUseCase.changeFiber(
                        msisdn = msisdn,
                        products = newProducts,
                        prevProducts = prevProducts,
                        entitlementId = null
                    )
                    // The Boolean from changeFiber becomes the success flag, so a false result
                    // still ends in SuccessState and not ErrorState.
                    stateFlowMutable.value = FiberChangeState.SuccessState(response)
                } catch (ex: DataException) {
                    stateFlowMutable.value = FiberChangeState.ErrorState(ex.info)
                }
            }
        )
    }

    /**
     * The states the screen renders from state; ErrorState info may be null.
     */
    sealed class FiberChangeState {
        object IdleState : FiberChangeState()
        object LoadingState : FiberChangeState()
        data class ErrorState(val info: AppErrorInfo?) : FiberChangeState()
        data class SuccessState(val success: Boolean) : FiberChangeState()
    }
}
