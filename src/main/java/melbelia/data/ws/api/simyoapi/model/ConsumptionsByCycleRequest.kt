/*
 * Required parameters for a consumptions-by-cycle query.
 */
package melbelia.data.ws.api.simyoapi.model

class ConsumptionsByCycleRequest(
    val msisdn: String,
    val billCycleType: Int,
    val payType: String,
    val registerDate: String,
)
