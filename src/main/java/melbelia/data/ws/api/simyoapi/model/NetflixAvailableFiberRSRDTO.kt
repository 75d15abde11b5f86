package melbelia.data.ws.api.simyoapi.model

import q5.JsonFieldName
import melbelia.entity.NetflixAvailableFiber

data class NetflixAvailableFiberRSRDTO(
    @field:JsonFieldName("product_id") val productId: String,
    @field:JsonFieldName("name") val name: String,
    @field:JsonFieldName("information_text") val informationText: String,
    @field:JsonFieldName("speed") val speed: Int,
    @field:JsonFieldName("price") val price: String,
    @field:JsonFieldName("available") val available: Boolean,
    @field:JsonFieldName("order") val order: Int,
    @field:JsonFieldName("type") val type: String? = null,
    @field:JsonFieldName("product_detail") val productDetail: NetflixProductDetailRSRDTO? = null
){
    fun toDomain() = NetflixAvailableFiber(
        productId = productId,
        name = name,
        informationText = informationText,
        speed = speed,
        price = price,
        available = available,
        order = order,
        productDetail = productDetail?.toDomain()
    )
}
