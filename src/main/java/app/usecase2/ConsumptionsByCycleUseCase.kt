/*
 * Serves consumption-by-cycle data to ConsumptionsByCycleRepository callers by delegating to
 * ConsumptionsRepository inside bg.
 */
package app.usecase2

import app.usecase.ConsumptionsByCycleRepository
import app.model.Origin
import melbelia.data.repository.ConsumptionsRepository
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.base.AppUseCase

class ConsumptionsByCycleUseCase(
    private val consumptionsRepository: ConsumptionsRepository
) : AppUseCase(), ConsumptionsByCycleRepository {
    /**
     * The parameters arrive as request then session, but the repository takes session first, so
     * the order is swapped here. A null session is passed on as received.
     */
    override suspend fun getConsumptionsByCycle(
        request: ConsumptionsByCycleRequest,
        session: Origin?
    ): ConsumptionsByCycle {
        return bg { consumptionsRepository.getConsumptionsByCycle(session, request) }
    }
}
