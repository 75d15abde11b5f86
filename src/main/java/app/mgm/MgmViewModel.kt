/*
 * Drives a points screen. It loads exchange and legacy history info, sends points to a bag, a
 * piggybank or a transfer, and tracks which card section is open. Each action first sets its
 * StateFlow to InitialState, then launches callSuspend and stores the use case result as
 * UpdateSuccessState. The view observes read-only views of the private MutableStateFlows. resetBag
 * and resetTransfer set a state back to InitialState when the view is done with a result. Bag and
 * piggybank sends share one state flow.
 */
package app.mgm

import android.app.Application
import app.mgm.injection.MgmUiState
import app.model.CardSection
import app.usecase.MgmExchangeInfoProvider
import app.usecase.MgmLegacyHistoryProvider
import app.usecase.SendMgmPointsToBagUseCase
import app.usecase.SendMgmPointsToPiggybankUseCase
import app.usecase.SendMgmTransferUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class MgmViewModel(
    app: Application,
    private val getMgmExchangeInfoUseCase: MgmExchangeInfoProvider,
    private val sendMgmPointsToPiggybankUseCase: SendMgmPointsToPiggybankUseCase,
    private val sendMgmTransferUseCase: SendMgmTransferUseCase,
    private val sendMgmPointsToBagUseCase: SendMgmPointsToBagUseCase,
    private val getMgmLegacyHistoryInformationUseCase: MgmLegacyHistoryProvider
) : MelbeliaAppViewModel(app) {

    private val _exchangeInfoState: MutableStateFlow<MgmUiState> =
        MutableStateFlow(MgmUiState.InitialState)
    val exchangeInfo = _exchangeInfoState.asStateFlow()
    private val _legacyHistoryState: MutableStateFlow<MgmUiState> =
        MutableStateFlow(MgmUiState.InitialState)
    val legacyHistory = _legacyHistoryState.asStateFlow()
    private val _bagState: MutableStateFlow<MgmUiState> =
        MutableStateFlow(MgmUiState.InitialState)
    val bag = _bagState.asStateFlow()
    private val _transferState: MutableStateFlow<MgmUiState> =
        MutableStateFlow(MgmUiState.InitialState)
    val transfer = _transferState.asStateFlow()
    private val _sectionState: MutableStateFlow<CardSection> = MutableStateFlow(CardSection.NONE)
    val section = _sectionState.asStateFlow()


    /**
     * These getters hand out the injected use case instances, not copies or wrappers.
     */
    fun getBagUseCase() = sendMgmPointsToBagUseCase
    fun getLegacyHistoryUseCase() = getMgmLegacyHistoryInformationUseCase
    fun getExchangeInfoUseCase() = getMgmExchangeInfoUseCase
    fun getPiggybankUseCase() = sendMgmPointsToPiggybankUseCase
    fun getTransferUseCase() = sendMgmTransferUseCase

    fun transferPoints(points: Float) {
        // StateFlow skips a value equal to the current one, so resetting first makes collectors
        // see InitialState between two transfer results.
        _transferState.value = MgmUiState.InitialState
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val res = sendMgmTransferUseCase(points)
            _transferState.value = MgmUiState.UpdateSuccessState(res)
        }
    }

    fun resetBag() {
        _bagState.value = MgmUiState.InitialState
    }

    fun resetTransfer() {
        _transferState.value = MgmUiState.InitialState
    }

    fun loadExchangeInfo() {
        // Only the exchange state is reset here. The legacy history state keeps its last value
        // until the second call succeeds.
        _exchangeInfoState.value = MgmUiState.InitialState
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val res1 = getMgmExchangeInfoUseCase()
            // The exchange result is published before legacy history is requested. If that second
            // call throws, the exchange state already shows success while legacy history does not
            // change.
            _exchangeInfoState.value = MgmUiState.UpdateSuccessState(res1)
            val res2 = getMgmLegacyHistoryInformationUseCase()
            _legacyHistoryState.value = MgmUiState.UpdateSuccessState(res2)

        }
    }

    fun sendPointsToBag(points: Float) {
        _bagState.value = MgmUiState.InitialState
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val res = sendMgmPointsToBagUseCase(points)
            _bagState.value = MgmUiState.UpdateSuccessState(res)
        }
    }

    fun sendPointsToPiggybank(points: Float) {
        // The piggybank result goes to _bagState, so it is observed through bag, the same as a bag
        // send. resetBag clears either one.
        _bagState.value = MgmUiState.InitialState
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val res = sendMgmPointsToPiggybankUseCase(points)
            _bagState.value = MgmUiState.UpdateSuccessState(res)
        }
    }

    // Selecting the already selected section clears the selection.
    fun selectSection(section: CardSection) {
        // update re-runs the lambda if the value changed during the write, so the comparison and
        // the write use the same current section.
        _sectionState.update {
            if (it == section) CardSection.NONE else section
        }
    }
}
