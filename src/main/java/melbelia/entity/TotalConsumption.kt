package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * Class Models the TotalConsumption information.
 */
data class TotalConsumption(
    val totalAmount: Double,
    val totalCount: Long,
) : AppEntity()
