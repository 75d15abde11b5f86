/*
 * Turns a data-layer error code into an AppException by wrapping it in DataErrorCodeAdapter. Info
 * and cause pass through unchanged.
 */
package melbelia.data.exception

import errors.ErrorCode as DataErrorCode
import dataerror.DataErrorCodeAdapter
import app.error.AppErrorInfo
import melbelia.common.exception.AppException

open class DataException(
    dataErrorCode: DataErrorCode,
    info: AppErrorInfo? = null,
    cause: Throwable? = null
) : AppException(
    error = DataErrorCodeAdapter(dataErrorCode),
    info = info,
    cause = cause
) {
    /**
     * Used when only a Throwable is known: the code falls back to UNKNOWN_ERROR and info stays
     * null.
     */
    constructor(cause: Throwable?) : this(
        dataErrorCode = DataErrorCode.UNKNOWN_ERROR,
        info = null,
        cause = cause
    )

    constructor(dataErrorCode: DataErrorCode, cause: Throwable? = null) : this(
        dataErrorCode = dataErrorCode,
        info = null,
        cause = cause
    )
}
