package app.usecase

import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Graphs

interface GraphsApi {
    /**
     * The request type comes from the API model package, not from the entity package.
     */
    suspend fun getGraphs(request: GraphsRequest): Graphs
}
