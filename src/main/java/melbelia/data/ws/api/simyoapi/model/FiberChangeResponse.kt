package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.RateChange

data class FiberChangeResponse(
    @SerializedName("fiber_changes_message")
    val changeMessageCode: String?,
    @SerializedName("old_price")
    val oldPrice: String?,
    @SerializedName("new_price")
    val newPrice: String?
) : AppApiResponse<RateChange>() {

    /**
     * Null prices, or ones toFloatOrNull returns null for, become 0f, and a null message code
     * becomes empty, so RateChange never holds nulls.
     */
    override fun map(): RateChange =
        RateChange(
            messageCode = changeMessageCode.orEmpty(),
            previousRatePrice = oldPrice?.toFloatOrNull() ?: 0f,
            newRatePrice = newPrice?.toFloatOrNull() ?: 0f
        )
}
