/*
 * Carries a TV product read from a response, using the same JSON keys as PurchaseTvProduct but
 * without the promotion and catchment fields.
 */
package melbelia.entity

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON stays null.
 */
data class PurchaseTvRSRDTO(
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("information_text") val informationText: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("available") val available: Boolean? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null
)
