/*
 * Three-state result wrapper used by the view model's customer info and image flows.
 */
package app.mgm.injection

sealed class MgmUiState {
    data object InitialState : MgmUiState()
    data class UpdateSuccessState<T>(val data: T) : MgmUiState()
    data class ErrorState(val message: String) : MgmUiState()
}
