/*
 * Fetches consumption figures, per-cycle consumption and graph data from the consumption API. Each
 * call is built from a request object and run synchronously with execute() inside bg. A successful
 * response with a body is mapped to its entity. Anything else goes to manageError with a
 * ChangeType naming the operation, and the result is thrown.
 */
package melbelia.data.repository.impl

import app.device.DeviceId
import app.net.api.ConsumptionApi
import app.model.ChangeType
import app.model.Origin
import melbelia.data.repository.ConsumptionsRepository
import melbelia.data.repository.base.AppRepository
import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest
import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest
import melbelia.data.ws.api.simyoapi.model.GraphsRequest
import melbelia.entity.Consumptions
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.Graphs
import melbelia.entity.Subscription

class ConsumptionsRepositoryImpl (
    private val consumptionsApi: ConsumptionApi
): AppRepository(), ConsumptionsRepository {

    /**
     * The msisdn comes from the subscription, while cycle type, consumption type name, cycle count
     * and register date come from the request.
     */
    override suspend fun getConsumptions(
        origin: Origin?,
        subscription: Subscription,
        request: ConsumptionsRequest
    ): Consumptions {
        return bg {
            // Widget-originated requests pass the device id as the first argument (the User-Agent
            // header), as the widget's re-login does. Other origins pass null.
            val response = consumptionsApi.getConsumptions(
                if (origin == Origin.WIDGET) DeviceId.id() else null ,
                subscription.msisdn,
                request.billCycleType,
                request.consumptionType.name,
                request.cyclesNumber,
                request.registerDate
            ).execute()
            // A 2xx status alone is not enough: a 204 with no body also goes to manageError, with
            // the error body passed along.
            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw (manageError(ChangeType.GET_CONSUMPTIONS, response.errorBody()))
            }
        }
    }

    /**
     * Unlike getConsumptions, the msisdn is read from the request itself, along with its pay type.
     */
    override suspend fun getConsumptionsByCycle(
        origin: Origin?,
        request: ConsumptionsByCycleRequest
    ): ConsumptionsByCycle {
        return bg {
            val response = consumptionsApi.getConsumptionByCycle(
                if (origin == Origin.WIDGET) DeviceId.id() else null,
                request.billCycleType,
                request.msisdn,
                request.payType,
                request.registerDate,
            ).execute()
            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw (manageError(ChangeType.GET_CONSUMPTIONS_BY_CYCLE, response.errorBody()))
            }
        }
    }

    /**
     * Fails like the other calls, but under ChangeType.GET_GRAPH; biannual is passed straight from
     * the request.
     */
    override suspend fun getGraphs(request: GraphsRequest): Graphs {
        return bg {
            // Graph requests take no origin, so no device id is sent.
            val response = consumptionsApi.getGraphs(
                request.biannual,
                request.billCycleType,
                request.cyclesNumber,
                request.msisdn,
                request.registerDate
            ).execute()
            if (response.isSuccessful && response.body() != null) {
                response.body()!!.map()
            } else {
                throw (manageError(ChangeType.GET_GRAPH, response.errorBody()))
            }
        }
    }

}
