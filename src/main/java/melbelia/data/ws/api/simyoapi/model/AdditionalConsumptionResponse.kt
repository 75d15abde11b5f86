/*
 * Reads the extra consumption for data, messages and voice, each as a TotalConsumptionResponse,
 * plus a total amount, and converts the whole into an AdditionalConsumption entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.AdditionalConsumption

data class AdditionalConsumptionResponse(
    val data: TotalConsumptionResponse,
    val messages: TotalConsumptionResponse,
    @SerializedName("total_amount") val totalAmount: Double,
    val voice: TotalConsumptionResponse
) : AppApiResponse<AdditionalConsumption>() {
    /**
     * Each nested part goes through its own map(), while totalAmount is copied as is.
     */
    override fun map(): AdditionalConsumption {
        return AdditionalConsumption(
            data = data.map(),
            messages = messages.map(),
            totalAmount = totalAmount,
            voice = voice.map()
        )
    }
}
