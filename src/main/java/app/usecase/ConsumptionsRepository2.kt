package app.usecase

import app.model.Origin
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.entity.Consumptions
import melbelia.entity.Subscription

interface ConsumptionsRepository2 {
    /**
     * queryOptions may be null when the caller leaves it out.
     */
    suspend fun getConsumptions(subscription: Subscription, consumptionsRequest: ConsumptionsRequest, queryOptions: Origin? = null): Consumptions
}
