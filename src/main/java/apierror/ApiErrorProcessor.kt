package apierror

import api.ApiExceptionFactory
import errors.ErrorCode
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import retrofit2.Response

/** Turns a failed response into the data layer's exception, under the caller's error code. */
object ApiErrorProcessor {
    fun processError(response: Response<*>, defaultErrorCode: ErrorCode): AppException =
        DataException(defaultErrorCode, ApiExceptionFactory.createResponseException(response).info)
}
