/*
 * Carries the same bundle attributes as DataBundleModel plus a required isExtra flag, so callers
 * can tell extras apart.
 */
package app.model2

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.RolloverList

/**
 * Only isExtra lacks a default, and unlimited defaults to false while every other field defaults
 * to null, so callers name just what they have.
 */
data class DataBundleModelMedium(
    val expireTime: String? = null,
    val groupName: String? = null,
    val improvable: Boolean? = null,
    val leftover: Long? = null,
    val limit: Long? = null,
    val price: Double? = null,
    val productID: String? = null,
    val productName: String? = null,
    val rolloverList: List<RolloverList>? = null,
    val speed: String? = null,
    val spent: Long? = null,
    val type: String? = null,
    val unitType: String? = null,
    val unlimited: Boolean? = false,
    val productDetail: ProductDetail? = null,
    val isExtra:Boolean
)
