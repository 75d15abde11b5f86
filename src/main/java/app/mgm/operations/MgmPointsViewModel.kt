/*
 * Holds the UI state for the points screen. It has two separate StateFlows, one for points still
 * to be received and one for points already used, plus a flow for the card section that is open.
 * Each load method runs its provider inside callSuspend with handleLoading off and publishes the
 * result as UpdateSuccessState. Until a load finishes, its flow stays at InitialState.
 */
package app.mgm.operations

import android.app.Application
import app.model.CardSection
import app.mgm.injection.MgmUiState
import app.usecase.MgmPendingPointsProvider
import app.usecase.MgmUsedPointsProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import melbelia.entity.mgm.FuturePointsReceivedMonth
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class MgmPointsViewModel(
    app: Application,
    private val getMgmYouWillReceivePointsUseCase: MgmPendingPointsProvider,
    private val getMgmUsedPointsHistoryUseCase: MgmUsedPointsProvider,
) : MelbeliaAppViewModel(app) {

    private val receivedPointsState = MutableStateFlow<MgmUiState>(MgmUiState.InitialState)
    val receivedPoints = receivedPointsState.asStateFlow()

    private val usedPointsState = MutableStateFlow<MgmUiState>(MgmUiState.InitialState)
    val usedPoints = usedPointsState.asStateFlow()

    private val sectionState = MutableStateFlow<CardSection>(CardSection.NONE)
    val section = sectionState.asStateFlow()

    fun loadUsedPoints() {
        callSuspend(callOptions = CallOptions(handleLoading = false)) {
            usedPointsState.value = MgmUiState.UpdateSuccessState(getMgmUsedPointsHistoryUseCase())
        }
    }

    fun loadReceivedPoints() {
        callSuspend(callOptions = CallOptions(handleLoading = false)) {
            receivedPointsState.value = MgmUiState.UpdateSuccessState(getMgmYouWillReceivePointsUseCase())
        }
    }

    // Selecting the already open section closes it
    fun toggleSection(section: CardSection) {
        // update applies the lambda to the current value. Picking A twice goes A, then NONE, and
        // picking B while A is open switches straight to B.
        sectionState.update {
            if (it == section) CardSection.NONE
            else section
        }
    }
}
