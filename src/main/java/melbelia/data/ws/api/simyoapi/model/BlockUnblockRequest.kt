/*
 * Single-field request body whose msisdn is serialized under its own property name.
 */
package melbelia.data.ws.api.simyoapi.model

data class BlockUnblockRequest(
    val msisdn: String
)
