/*
 * Closed set of results for a data PIN step; each case is either a data-free singleton object or a
 * data class whose equals and copy come from its fields.
 */
package app.injection.fragments

import melbelia.data.exception.DataException

sealed class DataPinResult {
    object Cancelled : DataPinResult()
    data class Success(val changed: Boolean) : DataPinResult()
    /**
     * Carries the DataException itself rather than a separate code and message.
     */
    data class ShowGenericError(val exception: DataException) : DataPinResult()
    data class WrongCodeError(val message: String, val wrongAttempts: Int) : DataPinResult()
    data class TooManyVerificationCodes(val message: String): DataPinResult()
    data class BackendError(val errorCode: String, val message: String) : DataPinResult()
    object Locked : DataPinResult()
    object Disabled : DataPinResult()
    object Expired : DataPinResult()
    object Blocked : DataPinResult()
    data class PinServiceUnavailable(val errorCode: String, val message: String) : DataPinResult()
}
