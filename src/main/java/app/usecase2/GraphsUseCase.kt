/*
 * Implements GraphsApi by passing the GraphsRequest to ConsumptionsRepository inside bg. Unlike
 * the other consumption calls, no session is passed.
 */
package app.usecase2

import app.usecase.GraphsApi
import melbelia.data.repository.ConsumptionsRepository
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Graphs
import melbelia.entity.base.AppUseCase

class GraphsUseCase(
    private val consumptionsRepository: ConsumptionsRepository
) : AppUseCase(), GraphsApi {
    override suspend fun getGraphs(request: GraphsRequest): Graphs {
        return bg { consumptionsRepository.getGraphs(request) }
    }
}
