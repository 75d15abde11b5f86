/*
 * Contract for reading usage data, all as suspend calls returning entity types. Graphs come from a
 * request alone. Consumptions need a subscription as well as the request, and consumptions by
 * cycle need only the request. The origin passed to either consumption call may be null.
 */
package melbelia.data.repository

import app.model.Origin
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Consumptions
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.Graphs
import melbelia.entity.Subscription

interface ConsumptionsRepository {
    suspend fun getGraphs(request: GraphsRequest): Graphs

    suspend fun getConsumptions(
        origin: Origin?,
        subscription: Subscription,
        request: ConsumptionsRequest
    ): Consumptions

    suspend fun getConsumptionsByCycle(
        origin: Origin?,
        request: ConsumptionsByCycleRequest
    ): ConsumptionsByCycle
}
