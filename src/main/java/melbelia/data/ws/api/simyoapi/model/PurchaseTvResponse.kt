package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.entity.PurchaseFiber
import melbelia.entity.PurchaseTvProduct

/**
 * The first seven fields have no default and must always be passed. The last five default to null,
 * so constructor calls may omit them.
 */
data class PurchaseTvResponse(
    @c_2("tv_redirection") val tvRedirection: String?,
    @c_2("tv_price")val tvPrice: String?,
    @c_2("tv_status") val tvStatus: String?,
    @c_2("end_date_promotion") val endDatePromotion: String?,
    @c_2("promotion_duration") val promotionDuration: String?,
    @c_2("available_fibers") val availableFibers: List<PurchaseFiber>?,
    @c_2("available_tvs") val availableTvs: List<PurchaseTvProduct>?,
    @c_2("is_tv4k_enabled") val isTv4kEnabled: Boolean? = null,
    @c_2("tv_id_product_default") val tvIdProductDefault: String? = null,
    @c_2("fiber_id_product_default") val fiberIdProductDefault: String? = null,
    @c_2("conditions") val conditions: List<PurchaseTvCondition>? = null,
    @c_2("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null
)
