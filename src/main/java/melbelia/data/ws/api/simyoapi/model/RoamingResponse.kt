package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName
import melbelia.entity.Roaming

data class RoamingResponse(
    @JsonFieldName("limit") val limit: Long? = null,
    @JsonFieldName("spent") val spent: Long? = null,
) {

    /**
     * Copies limit and spent unchanged; either may be null when absent.
     */
    fun map() = Roaming(
        limit = limit,
        spent = spent,
    )
}
