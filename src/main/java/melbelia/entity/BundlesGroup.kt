/*
 * Named, ordered group of purchasable bonds; all fields default to empty values.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class BundlesGroup(
    val code: String = "",
    val name: String = "",
    val description: String = "",
    val order: Int = 0,
    val availableToBuy: List<Bond>? = null
) : AppEntity()
