/*
 * Defines the fixed set of screen states that PinVerificationViewModel emits. The objects mark the
 * send and verify stages. The data classes carry backend messages, error codes, the wrong-attempt
 * count or the original DataException for display.
 */
package app.verification

import melbelia.data.exception.DataException

sealed class ViewState {
    object Idle : ViewState()
    object Sending : ViewState()
    object CodeSent : ViewState()
    object Verifying : ViewState()
    data class Success(val changed: Boolean) : ViewState()
    data class Error(val message: String, val wrongAttempts: Int) : ViewState()
    object LockedOut : ViewState()
    data class TooManyVerificationCodes(val message: String) :
        ViewState()

    data class PinServiceUnavailable(val errorCode: String, val message: String) : ViewState()
    data class ShowGenericError(val exception: DataException) : ViewState()
    data class BackendError(val errorCode: String, val message: String) : ViewState()
}
