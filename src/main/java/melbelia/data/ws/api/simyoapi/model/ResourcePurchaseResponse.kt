package melbelia.data.ws.api.simyoapi.model

import json.JsonFieldName

/**
 * Holds only the order id; it has no map() to an entity.
 */
data class ResourcePurchaseResponse(
    @JsonFieldName("order_id")
    val orderId: String,
)
