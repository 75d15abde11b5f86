/*
 * Carries the nullable "token" field as is and defines no map() conversion.
 */
package melbelia.data.ws.api.oauth.model.response

import com.google.gson.annotations.SerializedName

data class RefreshWebviewTokenResponse(
    @SerializedName("token") val token: String?
)
