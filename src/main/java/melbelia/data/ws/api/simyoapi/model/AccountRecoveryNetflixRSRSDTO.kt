/*
 * Gson target holding the single "url" field of this response.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class AccountRecoveryNetflixRSRSDTO(
    @SerializedName("url") val url: String
)
