/*
 * Request body carrying msisdn and icc, and neither property has a custom serialized name.
 */
package melbelia.data.ws.api.simyoapi.model

data class ActivateSimRequest(
    val msisdn: String,
    val icc: String
)
