/*
 * Deserializes url, token and expiry_date, and keeps the expiry date as an unparsed string.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class UrlInfoDto (
    @SerializedName("url")
    val url: String,

    @SerializedName("token")
    val token: String,

    @SerializedName("expiry_date")
    val expiryDate: String
)
