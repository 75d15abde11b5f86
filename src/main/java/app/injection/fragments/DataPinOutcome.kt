/*
 * Sealed set of results a data PIN flow can end in, so a `when` over it can be exhaustive without
 * an else branch.
 */
package app.injection.fragments

import melbelia.data.exception.DataException

sealed class DataPinOutcome {
    object Cancelled : DataPinOutcome()
    data class Success(val changed: Boolean) : DataPinOutcome()
    data class ShowGenericError(val exception: DataException) : DataPinOutcome()
    /**
     * wrongAttempts is a count passed in by whoever builds this case; nothing here bounds or
     * checks it.
     */
    data class WrongCodeError(val message: String, val wrongAttempts: Int) : DataPinOutcome()
    data class TooManyVerificationCodes(val message: String): DataPinOutcome()
    data class BackendError(val errorCode: String, val message: String) : DataPinOutcome()
    object Locked : DataPinOutcome()
    object Disabled : DataPinOutcome()
    object Expired : DataPinOutcome()
    object Blocked : DataPinOutcome()
    data class PinServiceUnavailable(val errorCode: String, val message: String) : DataPinOutcome()
}
