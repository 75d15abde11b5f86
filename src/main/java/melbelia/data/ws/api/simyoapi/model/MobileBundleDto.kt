package melbelia.data.ws.api.simyoapi.model

import q5.JsonFieldName

/**
 * The JSON keys are snake_case. megas, minutes and productDetail are optional and default to null.
 */
data class MobileBundleDto(
    @field:JsonFieldName("product_id") val productId: String,
    @field:JsonFieldName("price") val price: String,
    @field:JsonFieldName("limit") val limit: Long,
    @field:JsonFieldName("megas") val megas: Long? = null,
    @field:JsonFieldName("minutes") val minutes: Long? = null,
    @field:JsonFieldName("type") val type: String,
    @field:JsonFieldName("product_detail") val productDetail: ProductDetailDto? = null)
