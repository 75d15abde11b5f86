/*
 * Base for app errors that carry an ErrorCode; the message comes from info's describe(), and is
 * null when info is absent.
 */
package melbelia.common.exception

import app.error.AppErrorInfo
import app.error.ErrorCode
import java.io.Serializable

abstract class AppException(
        val error: ErrorCode,
        val info: AppErrorInfo? = null,
        cause: Throwable? = null
) : Exception(info?.describe(), cause), Serializable
