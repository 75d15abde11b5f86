/*
 * Reads a bundle list response whose fields are bound to JSON keys by Gson. map() turns each
 * bundle DTO into a BundlesNetflixMobile entity, and defaultProductId() hands the default product
 * id to callers as a separate value.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.BundlesNetflixMobile

data class CompatibleMobileBundlesResponse(
    @SerializedName("bundles") val bundles: List<MobileBundleDto>,
    @SerializedName("id_product_default") val idProductDefault: String? = null
) : AppApiResponse<List<BundlesNetflixMobile>>() {

    override fun map(): List<BundlesNetflixMobile> {
        return bundles.map {
            // A price string that does not parse, such as "abc", becomes 0.0. A missing product
            // detail is replaced by a ProductDetail built from its defaults.
            BundlesNetflixMobile(
                productId = it.productId,
                price = it.price.toDoubleOrNull() ?: 0.0,
                limit = it.limit,
                megas = it.megas,
                minutes = it.minutes,
                type = it.type,
                productDetail = it.productDetail?.toDomain() ?: ProductDetail()
            )
        }
    }

    fun defaultProductId(): String? = idProductDefault
}
