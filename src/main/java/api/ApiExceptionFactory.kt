package api

import app.error.AppErrorInfo
import com.google.gson.Gson
import errors.ErrorCode
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import melbelia.data.ws.api.base.model.ApiErrorResponse
import retrofit2.Response
import java.io.IOException

/** Turns failed calls into the data layer's exceptions. */
object ApiExceptionFactory {

    /** A response that is no success: its error body ({status, code, code_description, description}) goes into the info. */
    fun createResponseException(response: Response<*>): DataException {
        val error = try {
            response.errorBody()?.string()?.let { Gson().fromJson(it, ApiErrorResponse::class.java) }
        } catch (e: Exception) {
            null
        }
        val code = error?.code?.toString() ?: response.code().toString()
        return DataException(
            ErrorCode.errorFromResponseCode(response.code(), ErrorCode.INVALID_CREDENTIALS),
            AppErrorInfo(
                type = code,
                endpoint = response.raw().request.url.encodedPath,
                message = error?.description?.toString(),
                status = error?.codeDescription?.toString()
            )
        )
    }

    /** A call that did not reach the server, or whose answer could not be read. */
    fun processIOException(exception: IOException, defaultErrorCode: ErrorCode?): AppException =
        DataException(defaultErrorCode ?: ErrorCode.UNKNOWN_ERROR, exception)
}
