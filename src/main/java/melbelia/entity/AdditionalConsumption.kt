/*
 * Groups data, message and voice TotalConsumption with an overall Double amount.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class AdditionalConsumption(
    val data: TotalConsumption,
    val messages: TotalConsumption,
    val totalAmount: Double,
    val voice: TotalConsumption,
) : AppEntity()
