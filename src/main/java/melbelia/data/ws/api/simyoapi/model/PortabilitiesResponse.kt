/*
 * Holds the portabilities JSON list, each entry parsed as a PortabilityResponse; unlike the other
 * replies here it has no map() step.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName

data class PortabilitiesResponse(
    @SerializedName("portabilities")
    val portabilities: List<PortabilityResponse>,
)
