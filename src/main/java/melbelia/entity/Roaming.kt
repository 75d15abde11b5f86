/*
 * Holds the roaming limit and amount spent as nullable longs.
 */
package melbelia.entity

data class Roaming(
    val limit: Long? = null,
    val spent: Long? = null
)
