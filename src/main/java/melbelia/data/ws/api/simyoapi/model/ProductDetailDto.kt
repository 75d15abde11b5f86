package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ProductDetailDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("secondary_name")
    val secondaryName: String?,
    @SerializedName("category")
    val category: String,
) {
    /**
     * Copies fields one to one; only secondaryName is nullable in both.
     */
    fun toDomain() = ProductDetail(
        name = name,
        secondaryName = secondaryName,
        category = category
    )

}
