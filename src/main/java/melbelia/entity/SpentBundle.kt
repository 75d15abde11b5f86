package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * Spent bundle pojo entity
 */
data class SpentBundle(
    val name: String? = null, val price: Float? = null, val productID: String? = null
) : AppEntity()
