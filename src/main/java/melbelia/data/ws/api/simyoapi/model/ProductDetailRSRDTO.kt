/*
 * Holds a JSON product detail and converts it to a ProductDetail.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class ProductDetailRSRDTO(@SerializedName("name") val name: String,@SerializedName("secondary_name") val secondaryName: String?,@SerializedName("category") val category: String,) {
    /**
     * Passes secondaryName through unchanged, null included.
     */
    fun toDomain() = ProductDetail(name,secondaryName,category)
}
