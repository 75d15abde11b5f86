/*
 * Pairs a nullable Datum list, which can be reassigned, with a fixed nullable key, as an
 * AppEntity.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Graph(
    var data: List<Datum>? = null,
    val key: String? = null
) : AppEntity()
