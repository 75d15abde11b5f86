/*
 * Wraps an optional list of ExpiredBundle items, which is null when none is supplied.
 */
package melbelia.entity

data class ExpiredBundles(
    val expiredBundles: List<ExpiredBundle>? = null
)
