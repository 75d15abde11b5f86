/*
 * Holds an API error body; every field is nullable and the code_description key is mapped for both
 * Gson and kotlinx.serialization.
 */
package melbelia.data.ws.api.base.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    var status : String? = null,
    var code : String? = null,
    @SerializedName ("code_description") @SerialName("code_description") var codeDescription : String? = null,
    var description : String? = null
)
