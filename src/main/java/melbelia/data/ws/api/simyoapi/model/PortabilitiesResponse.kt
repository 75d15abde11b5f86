package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Not an AppApiResponse, so it has no map step of its own.
 */
data class PortabilitiesResponse(
    @c_2("portabilities")
    val portabilities: List<PortabilityResponse>,
)
