package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName

/**
 * Voice status goes out under the JSON key service_status, not voice_status.
 */
data class RoamingStatusRequest(
    @JsonFieldName("service_status")
    val voiceRoamingStatus: Boolean,
    @JsonFieldName("data_status")
    val dataRoamingStatus: Boolean,
)
