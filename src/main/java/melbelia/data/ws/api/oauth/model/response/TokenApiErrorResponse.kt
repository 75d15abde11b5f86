/*
 * Holds the code, code description and description of a token error as read by Gson, and converts
 * them into an ApiErrorResponse.
 */
package melbelia.data.ws.api.oauth.model.response

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.ApiErrorResponse

open class TokenApiErrorResponse(
    @SerializedName("code") var code: String? = null,
    @SerializedName("code_description") var codeDescription: String? = null,
    @SerializedName("description") var description: String? = null
) {
    /**
     * The template yields the text "null" when codeDescription is null.
     */
    fun formatErrorMessage() = "$codeDescription"

    /**
     * status is not read from the JSON, so it stays null unless a caller passes it.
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
