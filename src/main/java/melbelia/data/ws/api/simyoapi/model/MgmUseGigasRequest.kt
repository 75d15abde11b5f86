/*
 * Request body pairing the msisdn with an amount given as Long.
 */
package melbelia.data.ws.api.simyoapi.model

data class MgmUseGigasRequest(
    val msisdn: String,
    val amount: Long
)
