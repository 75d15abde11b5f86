package melbelia.data.repository.base

import api.ApiExceptionFactory
import app.error.AppErrorInfo
import app.model.ChangeType
import app.ui.dialog.LogLevel
import errors.ErrorCode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import melbelia.common.exception.AppException
import melbelia.data.exception.DataException
import melbelia.data.ws.api.base.model.ApiDataResponse
import melbelia.data.ws.api.base.model.ApiErrorResponse
import melbelia.data.ws.api.base.model.ApiPageDataResponse
import melbelia.data.ws.api.base.model.AppApiResponse
import java.io.IOException

abstract class AppRepository {

    companion object {
        /**
         * Shared by every subclass, so reassigning it changes where all bg tasks run.
         */
        var DISPATCHER: CoroutineDispatcher = Dispatchers.IO
    }

    /**
     * Special handle for specific codes: when code is 0005 the title becomes "ESTAMOS DE MANTENIMIENTO ;)"
     */
    private fun handleErrorCode(code: String, title: String): String {
        var titleResult = title
        when (code) {
            "0005" -> titleResult = "ESTAMOS DE MANTENIMIENTO ;)"
        }
        return titleResult
    }

    /**
     * Maps the telon error code 0005 to 7, any other code is returned as it is.
     */
    private fun handleTelonErrorCode(internalCode: String): String {
        // For example, "0005" becomes "7", while "0137" is returned unchanged.
        return if (internalCode == "0005") "7" else internalCode
    }

    /**
     * It handles specific [ApiDataResponse] response by checking some conditions for verifying data response is ok (for http response ok)
     * @return true if http response is successful and body has not NULL [data] property
     */
    private fun <T : AppApiResponse<*>> isResponseOK(response: Response<ApiDataResponse<T>>): Boolean {
        // A successful status with a null body or null data still counts as not OK.
        return response.isSuccessful && response.body()?.data != null
    }

    /**
     * It handles specific [ApiPageDataResponse] response by checking some conditions for verifying data response is ok (for http response ok)
     * @return true if http response is successful and body has not NULL [data] property
     */
    private fun <T : AppApiResponse<*>> isPageResponseOK(response: Response<ApiPageDataResponse<T>>): Boolean {
        return response.isSuccessful && response.body()?.data != null
    }

    /**
     * Runs [task] on [DISPATCHER], turning any failure into an [AppException].
     */
    suspend fun <T> bg(task: () -> T): T {
        return withContext(DISPATCHER) {
            try {
                task.invoke()
            } catch (exception: Throwable) {
                exception.printStackTrace()
                throw processException(exception)
            }
        }
    }

    /**
     * It gets data back from a specific response (direct body data).
     *  @param response response without any checking
     *  @return body data mapped by [AppApiResponse.map]
     */
    fun <T : AppApiResponse<S>, S> getResponseData(response: Response<ApiDataResponse<T>>): S {
        if (!isResponseOK(response)) throw ApiExceptionFactory.createResponseException(response)
        // These non-null assertions cannot fail here because isResponseOK has just checked both
        // the body and data.
        return response.body()!!.data!!.map()
    }

    /**
     * Builds a [DataException] from an error body.
     *
     * @param from source of the error
     * @param errorBody body of the error to handle it
     *
     */
    fun manageError(from: ChangeType, errorBody: ResponseBody?): DataException {
        var errorTitle = "ERROR"
        var errorMessage = "Ha habido un problemilla con tu petición. Llámanos gratis al 1644 desde otro operador para que te echemos una mano"
        var errorCode = "0"
        var codeDescription = "Unknown api error - error body empty"
        // A null body keeps every default and passes code 0 on to errorFromResponseCode.
        if (errorBody != null) {
            try {
                val spotError: ApiErrorResponse = Gson().fromJson<ApiErrorResponse>(errorBody.string(), object : TypeToken<ApiErrorResponse?>() {}.type)
                spotError.code?.let { errorCode = it.toString() }
                // This must run before handleTelonErrorCode, because the title check looks for
                // "0005", which the next line rewrites to "7".
                errorTitle = handleErrorCode(errorCode, errorTitle)
                errorCode = handleTelonErrorCode(errorCode)
                spotError.codeDescription?.let { codeDescription = it.toString() }
                // A description from the body replaces the default help message.
                spotError.description?.let { errorMessage = it.toString() }
            } catch (e: Exception) {
                // An unparseable body keeps the default title, message and description.
                e.printStackTrace()
            }
        }
        // Leading zeros are dropped here, so "0137" becomes 137, while AppErrorInfo keeps the
        // string form.
        return ErrorCode.errorFromResponseCode(errorCode.toInt(), ErrorCode.INVALID_CREDENTIALS).let { DataException(it, AppErrorInfo(errorCode, errorTitle, null, from.name, errorMessage, codeDescription)) }
    }

    /**
     * Handles errors for bundle purchases, adding a fixed subtitle and a fallback message
     * when the error body brings no description.
     *
     * @param from source of the error
     * @param errorBody body of the error to handle it
     *
     */
    open fun manageGenericBundleError(from: ChangeType, errorBody: ResponseBody?): DataException {
        var errorTitle = "AVISO"
        var errorCode = "0"
        var codeDescription = "Unknown api error - error body empty"
        var errorMessage = ""
        if (errorBody != null) {
            try {
                val spotError: ApiErrorResponse = Gson().fromJson<ApiErrorResponse>(errorBody.string(), object : TypeToken<ApiErrorResponse?>() {}.type)
                spotError.code?.let { errorCode = it.toString() }
                errorTitle = handleErrorCode(errorCode, errorTitle)
                errorCode = handleTelonErrorCode(errorCode)
                spotError.codeDescription?.let { codeDescription = it.toString() }
                spotError.description?.let { errorMessage = it.toString() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Unlike the other builders, an unmatched code falls back to UNKNOWN_ERROR instead of
        // INVALID_CREDENTIALS.
        val errorCodeItem: ErrorCode = ErrorCode.errorFromResponseCode(errorCode.toInt(), ErrorCode.UNKNOWN_ERROR)
        val errorSubtitle = "¡Ooops! parece que ha habido algún error"
        val errorBundleMessage = "No hemos podido conectar. Por favor, inténtalo pasados unos minutos."
        // An empty or blank description from the body falls back to errorBundleMessage.
        val errorDescription = AppErrorInfo(errorCode, errorTitle, errorSubtitle, from.name, errorMessage.run { if (isNullOrBlank()) errorBundleMessage else errorMessage }, codeDescription)
        val dataException = DataException(errorCodeItem, errorDescription).let {
            // the log level is only read here, the exception keeps its default one
            LogLevel.VERBOSE
            it
        }
        return dataException
    }

    /**
     * Builds a [DataException] from an error body, with fallback texts for the title, subtitle and message.
     *
     * @param from source of the error
     * @param errorBody body of the error to handle it
     * @param title (Optional) title if necessary
     * @param subtitle (Optional) subtitle if necessary
     * @param message (Optional) description message if necessary
     *
     */
    fun dinamicManageErrorFinal(from: ChangeType, errorBody: ResponseBody?, title: String? = null, subtitle: String? = null, message: String? = null): DataException {

        // Caller texts are the defaults, and the body can only change the title, and only for code
        // "0005".
        var errorTitle = title ?: "ERROR"
        var errorMessage = message ?: ""
        var errorSubtitle = subtitle ?: ""
        var errorCode = "0"
        var codeDescription = "Unknown api error - error body empty"

        if (errorBody != null) {

            try {

                val spotError: ApiErrorResponse = Gson().fromJson<ApiErrorResponse>(errorBody.string(), object : TypeToken<ApiErrorResponse?>() {}.type)

                spotError.code?.let { errorCode = it.toString() }
                errorTitle = handleErrorCode(errorCode, errorTitle)
                errorCode = handleTelonErrorCode(errorCode)
                spotError.codeDescription?.let { codeDescription = it.toString() }

                // The lookup uses the already mapped code, so "0005" arrives as "7" and gets the
                // generic subtitle.
                if (errorSubtitle.isEmpty()) {
                    errorSubtitle = when (errorCode) {
                        "1030" -> "Este código QR ya no se puede utilizar."
                        "1031" -> "Esta línea todavía no tiene eSIM."
                        "0137" -> "Tu Netflix ya está en camino."
                        else -> "¡Ooops! ha habido un problema."
                    }

                }

                spotError.description?.let {
                    // A message passed by the caller wins over the body description.
                    if (errorMessage.isEmpty()) errorMessage = it.toString()
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure replaces the message, even one passed by the caller.
                errorMessage = "Ha habido un problemilla con tu petición. Llámanos gratis al 1644 desde otro operador para que te echemos una mano"
            }
        }

        return DataException(
            ErrorCode.errorFromResponseCode(errorCode.toIntOrNull() ?: 0, ErrorCode.INVALID_CREDENTIALS),
            AppErrorInfo(
                errorCode,
                errorTitle,
                errorSubtitle,
                from.name,
                errorMessage,
                codeDescription
            )
        )
    }

    /**
     * Builds a [DataException] from an error body, keeping the given texts where they are set.
     *
     * @param from source of the error
     * @param errorBody body of the error to handle it
     * @param title title of the error
     * @param subtitle (Optional) subtitle if necessary
     * @param message (Optional) description message if necessary
     *
     */
    fun dinamicManageError(
        from: ChangeType,
        errorBody: ResponseBody?,
        title: String,
        subtitle: String?,
        message: String?
    ): DataException {
        var errorTitle = title
        var errorMessage = message
        var errorSubtitle = subtitle
        var errorCode = "0"
        var codeDescription = "Unknown api error - error body empty"
        if (errorBody != null) {
            try {
                val spotError: ApiErrorResponse = Gson().fromJson<ApiErrorResponse>(errorBody.string(), object : TypeToken<ApiErrorResponse?>() {}.type)
                spotError.code?.let { errorCode = it.toString() }
                errorTitle = handleErrorCode(errorCode, errorTitle)
                errorCode = handleTelonErrorCode(errorCode)
                spotError.codeDescription?.let { codeDescription = it.toString() }
                // Only 1030 and 1031 get a built-in subtitle. Other codes keep the caller's value,
                // which may be null or empty.
                errorSubtitle = if (subtitle.isNullOrEmpty()) {
                    if (errorCode == "1030") {
                        "Este código QR ya no se puede utilizar."
                    } else if (errorCode == "1031") {
                        "Esta línea todavía no tiene eSIM."
                    } else {
                        subtitle
                    }
                } else subtitle
                // The body description is used only when the caller gave no message or an empty
                // one.
                spotError.description?.let { errorMessage = if (errorMessage.isNullOrEmpty()) it.toString() else errorMessage }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any parse failure replaces the message, even one passed by the caller.
                errorMessage = "Ha habido un problemilla con tu petición. Llámanos gratis al 1644 desde otro operador para que te echemos una mano"
            }
        }
        // An empty or absent body leaves the caller's title, subtitle and message untouched.
        return ErrorCode.errorFromResponseCode(errorCode.toInt(), ErrorCode.INVALID_CREDENTIALS).let { DataException(it, AppErrorInfo(errorCode, errorTitle, errorSubtitle, from.name, errorMessage, codeDescription)) }
    }

    fun processException(exception: Throwable, defaultErrorCode: ErrorCode? = null): AppException {
        // IOExceptions get their own mapping with the optional default code, AppExceptions pass
        // through as they are, and anything else is wrapped in a DataException.
        return if (exception is IOException) ApiExceptionFactory.processIOException(exception, defaultErrorCode)
        else if (exception is AppException) exception
        else DataException(exception)
    }
}
