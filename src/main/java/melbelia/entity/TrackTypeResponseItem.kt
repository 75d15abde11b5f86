/*
 * Holds a nullable code and description, each null when not supplied.
 */
package melbelia.entity

data class TrackTypeResponseItem(
    val code: String? = null,
    val description: String? = null
)
