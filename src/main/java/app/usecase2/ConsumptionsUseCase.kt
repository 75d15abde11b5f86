/*
 * Implements ConsumptionsRepository2 by forwarding each consumption query for one subscription to
 * ConsumptionsRepository, with the call wrapped in bg.
 */
package app.usecase2

import app.usecase.ConsumptionsRepository2
import app.model.Origin
import melbelia.data.repository.ConsumptionsRepository
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.entity.Consumptions
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class ConsumptionsUseCase(
    private val consumptionsRepository: ConsumptionsRepository
) : AppUseCase(), ConsumptionsRepository2 {
    /**
     * Reorders the arguments to session, subscription, request for the repository. The session may
     * be null and is passed on unchanged.
     */
    override suspend fun getConsumptions(
        subscription: Subscription,
        request: ConsumptionsRequest,
        session: Origin?
    ): Consumptions {
        return bg { consumptionsRepository.getConsumptions(session, subscription, request) }
    }
}
