/*
 * Request body carrying the single amount to transfer, as a Float.
 */
package melbelia.data.ws.api.simyoapi.model

data class MgmTransferRequest(
    val amount: Float
)
