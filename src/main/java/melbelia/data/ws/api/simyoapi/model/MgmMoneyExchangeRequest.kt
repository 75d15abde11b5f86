package melbelia.data.ws.api.simyoapi.model

/**
 * Mgm money exchange request.
 */
data class MgmMoneyExchangeRequest(
    val action: String,
    val amount: Float,
)
