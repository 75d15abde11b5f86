/*
 * A closed set of singleton UI states with no data, so a when over UiState can be checked for
 * exhaustiveness without an else branch.
 */
package melbelia.presentation.features.hiring.netflix

/**
 * UI state.
 */
sealed class UiState {
    object Loading : UiState()
    object Active : UiState()
    object Hidden : UiState()
    object Available : UiState()
    object None : UiState()
    object NotAvailable : UiState()
    object Pending : UiState()
    object Incompatible : UiState()
    object Suspended : UiState()
    object Success : UiState()
    object ChangePlan : UiState()
    object FiberSelection : UiState()
}
