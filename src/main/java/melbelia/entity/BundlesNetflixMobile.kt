/*
 * Maps a JSON mobile bundle onto Kotlin fields through Gson SerializedName keys. Megas and minutes
 * are its only nullable numbers and default to null when a constructor call omits them.
 * ProductDetail nests the API's product detail model.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetail

data class BundlesNetflixMobile (
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("limit")
    val limit: Long,
    @SerializedName("megas")
    val megas: Long?= null,
    @SerializedName("minutes")
    val minutes: Long?= null,
    @SerializedName("type")
    val type: String,
    @SerializedName("product_detail")
    val productDetail: ProductDetail
)
