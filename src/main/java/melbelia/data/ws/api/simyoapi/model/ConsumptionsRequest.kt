/*
 * Parameters for fetching a number of cycles of one consumption type.
 */
package melbelia.data.ws.api.simyoapi.model

import app.model.ConsumptionType

class ConsumptionsRequest(
    val billCycleType: Int,
    val consumptionType: ConsumptionType,
    val cyclesNumber: Int,
    val registerDate: String,
)
