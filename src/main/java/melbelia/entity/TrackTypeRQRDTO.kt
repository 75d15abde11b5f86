package melbelia.entity

import q5.c_2

/**
 * Same fields as TrackType, but each carries its own c_2 key.
 */
data class TrackTypeRQRDTO(
    @c_2("code") val code: String? = null,
    @c_2("description") val description: String? = null
)
