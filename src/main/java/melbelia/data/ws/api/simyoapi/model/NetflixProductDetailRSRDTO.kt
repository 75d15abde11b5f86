package melbelia.data.ws.api.simyoapi.model

import q5.JsonFieldName

data class NetflixProductDetailRSRDTO(
    @field:JsonFieldName("name") val name: String? = null,
    @field:JsonFieldName("secondary_name") val secondaryName: String? = null,
    @field:JsonFieldName("category") val category: String? = null
){
    /**
     * Every field is optional, so the mapped ProductDetail may hold only nulls.
     */
    fun toDomain() = ProductDetail(
        name = name,
        secondaryName = secondaryName,
        category = category
    )
}
