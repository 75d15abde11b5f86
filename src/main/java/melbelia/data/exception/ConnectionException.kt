/*
 * An AppException that carries the three given texts under an anonymous ErrorCode built from an
 * empty string; message is passed as retryText.
 */
package melbelia.data.exception

import app.error.AppErrorInfo
import app.error.ErrorCode
import java.io.Serializable
import melbelia.common.exception.AppException

class ConnectionException(title: String, subtitle: String, message: String) : AppException(
    error = object : ErrorCode("") {
    },
    info = AppErrorInfo(
        title = title,
        subtitle = subtitle,
        retryText = message
    )
),
    Serializable
