package melbelia.data.ws.api.simyoapi.model

import q5.c_2

data class ProductDetailRSRDTO(@c_2("name") val name: String,@c_2("secondary_name") val secondaryName: String?,@c_2("category") val category: String,) {
    /**
     * Copies the three fields one-to-one; a null secondaryName stays null.
     */
    fun toDomain() = ProductDetail(name,secondaryName,category)
}
