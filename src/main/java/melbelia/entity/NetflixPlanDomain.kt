/*
 * Holds a plan's product ID, name, text, price and order value, with a ProductDetail that may be
 * null.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.ProductDetail

data class NetflixPlanDomain(
    val productId: String,
    val name: String,
    val informationText: String,
    val price: Float,
    val order: Int,
    val productDetail: ProductDetail?
)
