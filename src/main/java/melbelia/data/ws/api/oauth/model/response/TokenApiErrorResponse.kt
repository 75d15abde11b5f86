package melbelia.data.ws.api.oauth.model.response

import q5.c_2
import melbelia.data.ws.api.base.model.ApiErrorResponse

open class TokenApiErrorResponse(
    @c_2("code") var code: String? = null,
    @c_2("code_description") var codeDescription: String? = null,
    @c_2("description") var description: String? = null
) {
    /**
     * A null codeDescription becomes the text "null", not an empty string.
     */
    fun formatErrorMessage() = "$codeDescription"

    /**
     * Status defaults to null; the three error fields pass through unchanged.
     */
    fun map(status: String? = null): ApiErrorResponse {
        return ApiErrorResponse(
            status = status,
            code = code,
            codeDescription = codeDescription,
            description = description
        )
    }
}
