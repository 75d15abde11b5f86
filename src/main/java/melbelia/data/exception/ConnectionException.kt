package melbelia.data.exception

import app.error.AppErrorInfo
import app.error.ErrorCode
import java.io.Serializable
import melbelia.common.exception.AppException

/**
 * The message argument (the button text) is kept as the info's message. Serializable lets the
 * exception be stored in a Bundle.
 */
class ConnectionException(title: String, subtitle: String, message: String) : AppException(
    error = object : ErrorCode("") {
    },
    info = AppErrorInfo(
        title = title,
        subtitle = subtitle,
        message = message
    )
),
    Serializable
