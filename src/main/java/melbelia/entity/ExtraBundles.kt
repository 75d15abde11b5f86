/*
 * Extra bundles with an optional total, plus separate optional data and voice lists of
 * ConsumptionBundle.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class ExtraBundles(

    val total : Double? = null,
    val data : List<ConsumptionBundle>? = null,
    val voice: List<ConsumptionBundle>? = null

) : AppEntity()
