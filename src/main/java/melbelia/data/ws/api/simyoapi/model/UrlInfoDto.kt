package melbelia.data.ws.api.simyoapi.model

import serialization.JsonFieldName

/**
 * expiryDate stays a raw string; nothing here parses or validates it.
 */
data class UrlInfoDto (
    @JsonFieldName("url")
    val url: String,

    @JsonFieldName("token")
    val token: String,

    @JsonFieldName("expiry_date")
    val expiryDate: String
)
