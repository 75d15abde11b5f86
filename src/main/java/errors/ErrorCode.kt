package errors

import java.net.HttpURLConnection

/**
 * What went wrong in the data layer (DataException's code); the server's own code and texts
 * travel in the exception's AppErrorInfo.
 */
enum class ErrorCode {
    UNKNOWN_ERROR,
    INVALID_CREDENTIALS,
    INVALID_USER_DATA,
    ENCRYPTION_ERROR,
    DOWNLOAD_FILE_ERROR;

    val code: String get() = name

    companion object {
        /** A 401 is [unauthorizedErrorCode] (what an unauthorised call means there); any other code is unknown. */
        fun errorFromResponseCode(code: Int, unauthorizedErrorCode: ErrorCode): ErrorCode =
            if (code == HttpURLConnection.HTTP_UNAUTHORIZED) unauthorizedErrorCode else UNKNOWN_ERROR
    }
}
