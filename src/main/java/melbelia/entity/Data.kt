/*
 * Pairs a nullable charge with a nullable duration; both default to null.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Data(
    val charge: Double? = null,
    val duration: Long? = null
) : AppEntity()
