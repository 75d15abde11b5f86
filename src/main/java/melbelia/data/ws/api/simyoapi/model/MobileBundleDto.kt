/*
 * Holds one mobile bundle as parsed from JSON, with each key bound to its backing field through
 * SerializedName.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class MobileBundleDto(
    @field:SerializedName("product_id") val productId: String,
    @field:SerializedName("price") val price: String,
    @field:SerializedName("limit") val limit: Long,
    @field:SerializedName("megas") val megas: Long? = null,
    @field:SerializedName("minutes") val minutes: Long? = null,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("product_detail") val productDetail: ProductDetailDto? = null)
