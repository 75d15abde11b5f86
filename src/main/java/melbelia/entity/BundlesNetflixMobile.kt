package melbelia.entity

import json.JsonFieldName
import melbelia.data.ws.api.simyoapi.model.ProductDetail

/**
 * Each property reads its snake_case JSON key. Only megas and minutes may be absent, and they
 * default to null.
 */
data class BundlesNetflixMobile (
    @JsonFieldName("product_id")
    val productId: String,
    @JsonFieldName("price")
    val price: Double,
    @JsonFieldName("limit")
    val limit: Long,
    @JsonFieldName("megas")
    val megas: Long?= null,
    @JsonFieldName("minutes")
    val minutes: Long?= null,
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("product_detail")
    val productDetail: ProductDetail
)
