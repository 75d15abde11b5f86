/*
 * Reads a Netflix product detail from JSON, adding product id and status to name, secondary name
 * and category; all are nullable strings that default to null.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.entity.ProductDetailNetflixDomain

data class ProductDetailNetflixRSRDTO(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("secondary_name")
    val secondaryName: String? = null,
    @field:SerializedName("category")
    val category: String? = null,
    @field:SerializedName("product_id")
    val productId: String? = null,
    @field:SerializedName("status")
    val status: String? = null
) {
    /**
     * Passes each field through unchanged with no checks, so a missing status stays null in the
     * domain object.
     */
    fun toDomain(): ProductDetailNetflixDomain {
        return ProductDetailNetflixDomain(
            name = name,
            secondaryName = secondaryName,
            category = category,
            productId = productId,
            status = status
        )
    }
}
