package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.entity.NetflixAvailableFiber

data class NetflixAvailableFiberRSRDTO(
    @field:SerializedName("product_id") val productId: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("information_text") val informationText: String,
    @field:SerializedName("speed") val speed: Int,
    @field:SerializedName("price") val price: String,
    @field:SerializedName("available") val available: Boolean,
    @field:SerializedName("order") val order: Int,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("product_detail") val productDetail: NetflixProductDetailRSRDTO? = null
){
    /**
     * Copies each field one to one except type, which the entity does not receive. A missing
     * product detail stays null instead of becoming an empty detail.
     */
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
