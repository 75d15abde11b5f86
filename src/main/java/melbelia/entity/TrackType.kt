/*
 * Pairs an optional code with an optional description, both defaulting to null.
 */
package melbelia.entity

data class TrackType(
    val code: String? = null,
    val description: String? = null
)
