/*
 * Carries the TV purchase options read from JSON: price, status, promotion dates, available fibers
 * and TVs, default product ids, conditions and a product detail.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.entity.PurchaseFiber
import melbelia.entity.PurchaseTvProduct

data class PurchaseTvResponse(
    @SerializedName("tv_redirection") val tvRedirection: String?,
    @SerializedName("tv_price")val tvPrice: String?,
    @SerializedName("tv_status") val tvStatus: String?,
    @SerializedName("end_date_promotion") val endDatePromotion: String?,
    @SerializedName("promotion_duration") val promotionDuration: String?,
    @SerializedName("available_fibers") val availableFibers: List<PurchaseFiber>?,
    @SerializedName("available_tvs") val availableTvs: List<PurchaseTvProduct>?,
    @SerializedName("is_tv4k_enabled") val isTv4kEnabled: Boolean? = null,
    @SerializedName("tv_id_product_default") val tvIdProductDefault: String? = null,
    @SerializedName("fiber_id_product_default") val fiberIdProductDefault: String? = null,
    @SerializedName("conditions") val conditions: List<PurchaseTvCondition>? = null,
    @SerializedName("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null
)
