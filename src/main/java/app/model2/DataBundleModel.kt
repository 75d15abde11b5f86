/*
 * Immutable value type for one data bundle, where every attribute may be absent.
 */
package app.model2

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.RolloverList

/**
 * None of the fifteen nullable properties has a default, so every caller must pass each one
 * explicitly, even as null.
 */
data class DataBundleModel(
    val expireTime: String?,
    val groupName: String?,
    val improvable: Boolean?,
    val leftover: Long?,
    val limit: Long?,
    val price: Double?,
    val productID: String?,
    val productName: String?,
    val rolloverList: List<RolloverList>?,
    val speed: String?,
    val spent: Long?,
    val type: String?,
    val unitType: String?,
    val unlimited: Boolean?,
    val productDetail: ProductDetail?


)
