/*
 * Holds a charge and duration pair, each nullable, and map() copies both unchanged into a Data
 * entity.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Data

data class DataResponse(
    val charge: Double? = null,
    val duration: Long? = null
) : AppApiResponse<Data>() {
    override fun map(): Data =
        Data(charge, duration)
}
