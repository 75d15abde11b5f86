/*
 * Request body for the two roaming switches. voiceRoamingStatus is sent under the service_status
 * key.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class RoamingStatusRequest(
    @SerializedName("service_status")
    val voiceRoamingStatus: Boolean,
    @SerializedName("data_status")
    val dataRoamingStatus: Boolean,
)
