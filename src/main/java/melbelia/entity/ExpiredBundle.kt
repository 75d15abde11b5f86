/*
 * Expired bundle whose name, price, product ID, availability flag and ProductDetail are all
 * optional and default to null.
 */
package melbelia.entity

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.base.AppEntity

data class ExpiredBundle(
    val name: String? = null,
    val price: Float? = null,
    val productID: String? = null,
    val available: Boolean? = null,
    val productDetail: ProductDetail? = null
) : AppEntity()
