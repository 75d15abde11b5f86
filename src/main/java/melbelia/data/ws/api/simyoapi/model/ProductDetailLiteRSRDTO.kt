package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

import melbelia.entity.ProductDetailLiteDomain

data class ProductDetailLiteRSRDTO(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("secondary_name")
    val secondaryName: String? = null,
    @field:SerializedName("category")
    val category: String? = null
) {
    /**
     * Copies every field unchanged, nulls included.
     */
    fun toDomain(): ProductDetailLiteDomain {
        return ProductDetailLiteDomain(
            name = name,
            secondaryName = secondaryName,
            category = category
        )
    }
}
