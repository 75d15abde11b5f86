/*
 * Plain holder of the parameters sent when requesting graphs for one msisdn.
 */
package melbelia.data.ws.api.simyoapi.model

class GraphsRequest(
    val biannual: Boolean,
    val billCycleType: Int,
    val cyclesNumber: Int,
    val msisdn: String,
    val registerDate: String
)
