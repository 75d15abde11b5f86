/*
 * Labels a date with data, message and voice usage. Each of the three reuses Data's charge and
 * duration.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Datum(
    val dateLabel: String? = null,
    val data: Data? = null,
    val messages: Data? = null,
    val voice: Data? = null
) : AppEntity()
