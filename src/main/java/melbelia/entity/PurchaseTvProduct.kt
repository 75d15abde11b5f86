/*
 * Holds one TV product offer parsed from JSON, mapping snake_case keys to properties via
 * @SerializedName, with promotion end date, duration and a catchment price beside the base price.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

/**
 * productId is the only non-null property, and productDetail alone has a default, so every other
 * argument must be passed when built in code.
 */
data class PurchaseTvProduct(
    @SerializedName("product_id") val productId: String,
    @SerializedName("name") val name: String?,
    @SerializedName("information_text") val informationText: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("end_date_promotion") val endDatePromotion: String?,
    @SerializedName("promotion_duration") val promotionDuration: String?,
    @SerializedName("available") val available: Boolean?,
    @SerializedName("order") val order: Int?,
    @SerializedName("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null,
    @SerializedName("catchment_price") val catchmentPrice: String?
)
