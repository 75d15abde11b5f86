package melbelia.entity

import q5.c_2
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

/**
 * Only productId is non-null. Every other field must be passed explicitly, except productDetail,
 * which defaults to null.
 */
data class PurchaseTvProduct(
    @c_2("product_id") val productId: String,
    @c_2("name") val name: String?,
    @c_2("information_text") val informationText: String?,
    @c_2("type") val type: String?,
    @c_2("price") val price: String?,
    @c_2("end_date_promotion") val endDatePromotion: String?,
    @c_2("promotion_duration") val promotionDuration: String?,
    @c_2("available") val available: Boolean?,
    @c_2("order") val order: Int?,
    @c_2("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null,
    @c_2("catchment_price") val catchmentPrice: String?
)
