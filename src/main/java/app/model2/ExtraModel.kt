/*
 * Extra product record with snake_case property names; leftover, limit and spent are non-null
 * Long, everything else nullable.
 */
package app.model2

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.RolloverList

/**
 * No property has a default, so all fourteen values must be supplied.
 */
data class ExtraModel(
    val expire_time: String?,
    val improvable: Boolean?,
    val leftover: Long,
    val limit: Long,
    val price: Double?,
    val product_id: String?,
    val product_name: String?,
    val rolloverList: List<RolloverList>?,
    val speed: String?,
    val spent: Long,
    val type: String?,
    val unit_type: String?,
    val unlimited: Boolean?,
    val productDetail: ProductDetail?

)
