package melbelia.entity

import com.google.gson.annotations.SerializedName

/**
 * Same fields as TrackType, but each carries its own SerializedName key.
 */
data class TrackTypeRQRDTO(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null
)
