/*
 * Loads pending orders once during init and exposes the outcome as a read-only StateFlow that
 * starts at LoadingState. The fetch runs inside callSuspend. With no selected subscription it
 * returns early, so the state stays at LoadingState. An empty result becomes EmptyState, and any
 * non-empty list becomes SuccessState.
 */
package melbelia.presentation.features.pendingorders

import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.PendingOrderRepository

class PendingOrdersViewModel(
    app: Application,
    private val getPendingOrdersUseCase: PendingOrderRepository
) : MelbeliaAppViewModel(app) {

    sealed class ViewState {
        object LoadingState : ViewState()
        object EmptyState : ViewState()
        data class SuccessState(val pendingOrders: List<Any>) : ViewState()
    }

    private val stateFlow = MutableStateFlow<ViewState>(ViewState.LoadingState)
    /**
     * Exposed as StateFlow so collectors can read but not emit, and a new collector immediately
     * receives the latest state.
     */
    val state: StateFlow<ViewState>
        get() = stateFlow

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            if (CurrentUserData.selectedSubscription == null) {
                return@callSuspend
            }
            val pendingOrders = getPendingOrdersUseCase.getPendingOrders()
            if (pendingOrders.isEmpty()) {
                stateFlow.emit(ViewState.EmptyState)
            } else {
                stateFlow.emit(ViewState.SuccessState(pendingOrders))
            }
        }
    }
}
