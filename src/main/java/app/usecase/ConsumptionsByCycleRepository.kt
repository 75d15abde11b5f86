package app.usecase

import app.model.Origin
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.entity.ConsumptionsByCycle

interface ConsumptionsByCycleRepository {
    /**
     * queryOptions may be null when the caller leaves it out.
     */
    suspend fun getConsumptionsByCycle(consumptionsByCycleRequest: ConsumptionsByCycleRequest, queryOptions: Origin? = null): ConsumptionsByCycle
}
