package melbelia.entity

import q5.c_2
import melbelia.data.ws.api.simyoapi.model.ProductDetailLiteRSRDTO

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class PurchaseTvRSRDTO(
    @c_2("product_id") val productId: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("information_text") val informationText: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("price") val price: String? = null,
    @c_2("available") val available: Boolean? = null,
    @c_2("order") val order: Int? = null,
    @c_2("product_detail") val productDetail: ProductDetailLiteRSRDTO? = null
)
