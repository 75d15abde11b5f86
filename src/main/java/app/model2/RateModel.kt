/*
 * Holds one rate entry: its limit, spent and leftover amounts, unit, price, expiry and product,
 * with optional rollovers and product detail.
 */
package app.model2

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.RolloverList

/**
 * The counts default to 0, while most other fields are nullable and some default to empty strings.
 */
data class RateModel(

        val expire_time: String? = "",

        val improvable: Boolean? = null,

        val leftover: Long = 0,

        val limit: Long = 0,

        val price: Double? = null,

        val product_id: String? = "",

        val product_name: String? = null,

        val rolloverList: List<RolloverList>? = null,

        val speed: String? = null,

        val spent: Long = 0,

        val type: String? = "",

        val unit_type: String? = "",

        val unlimited: Boolean? = false,

        val productDetail: ProductDetail? = null
)
