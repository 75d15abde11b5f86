/*
 * Holds a rate change's message code and prices, and decides whether the rate counts as changed.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class RateChange(
    val messageCode: String,
    val previousRatePrice: Float,
    val newRatePrice: Float
) : AppEntity() {

    /**
     * Unparsable or missing prices become 0f when mapped, so neither can count as a change.
     */
    fun isChangedRate(): Boolean =
        messageCode.isEmpty() &&
            previousRatePrice != 0f &&
            newRatePrice != 0f
}
