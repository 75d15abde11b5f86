/*
 * Holds the optional product detail sent with a fiber offer and converts it into ProductDetail.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class NetflixProductDetailRSRDTO(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("secondary_name") val secondaryName: String? = null,
    @field:SerializedName("category") val category: String? = null
){
    /**
     * All three fields may be null, and each is passed on unchanged.
     */
    fun toDomain() = ProductDetail(
        name = name,
        secondaryName = secondaryName,
        category = category
    )
}
