/*
 * Reads the data and service roaming flags and returns them as a map keyed by Bond.RateType. It
 * uses the same JSON keys as RoamingStatusRequest.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Bond

data class RoamingStatusResponse(
    @SerializedName("data_status")
    val dataRoamingStatus: Boolean,
    @SerializedName("service_status")
    val voiceRoamingStatus: Boolean,
) : AppApiResponse<Map<Bond.RateType, Boolean>>() {

    /**
     * For example, data_status true and service_status false give DATA to true and VOICE to false.
     */
    override fun map() = mapOf(
        Bond.RateType.DATA to dataRoamingStatus,
        Bond.RateType.VOICE to voiceRoamingStatus,
    )
}
