package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.OrderId

/**
 * Both fields are copied unchanged into OrderId; amount stays a Double.
 */
data class ActivateOrDuplicateResponse(
    @c_2("order_id") val order_id: String,
    @c_2("amount") val amount: Double
) : AppApiResponse<OrderId>() {
    override fun map(): OrderId {
        return OrderId(
            orderId = order_id,
            amount = amount
        )
    }
}
