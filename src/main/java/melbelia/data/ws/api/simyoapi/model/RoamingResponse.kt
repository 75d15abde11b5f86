/*
 * Copies the nullable roaming limit and spent values into a Roaming entity. map is a plain method,
 * since this class extends no AppApiResponse.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.entity.Roaming

data class RoamingResponse(
    @SerializedName("limit") val limit: Long? = null,
    @SerializedName("spent") val spent: Long? = null,
) {

    fun map() = Roaming(
        limit = limit,
        spent = spent,
    )
}
