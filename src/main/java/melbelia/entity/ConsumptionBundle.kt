/*
 * Holds one consumption bundle's details as an immutable AppEntity, including limit, spent and
 * leftover amounts, price, rollover entries and product detail.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity

/**
 * Every property is nullable with a null default, so any subset may be given; equality and copy()
 * cover all fifteen.
 */
data class ConsumptionBundle(
    val expireTime: String? = null,
    val improvable: Boolean? = null,
    val leftover: Long? = null,
    val limit: Long? = null,
    val price: Double? = null,
    val productID: String? = null,
    val productName: String? = null,
    val rolloverList: List<RolloverList>? = null,
    val speed: String? = null,
    val spent: Long? = null,
    val type: Type? = null,
    val unitType: UnitType? = null,
    val unlimited: Boolean? = null,
    val roaming: Roaming? = null,
    val productDetail: ProductDetail? = null,
) : AppEntity()
