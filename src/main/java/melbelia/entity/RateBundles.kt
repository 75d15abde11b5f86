/*
 * Groups consumption bundles into data, fixed and voice lists with a nullable total, as an
 * AppEntity.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class RateBundles(
    val data: List<ConsumptionBundle>? = null,//ConsumptionBundle
    val fixed: List<ConsumptionBundle>? = null,//ConsumptionBundle
    val total: Double? = null,
    val voice: List<ConsumptionBundle>? = null//ConsumptionBundle
) : AppEntity()
