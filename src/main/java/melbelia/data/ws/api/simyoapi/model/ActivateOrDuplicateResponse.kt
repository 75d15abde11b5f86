/*
 * Reads an order id and an amount from the JSON response and maps them, field for field, into an
 * OrderId entity.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.OrderId

data class ActivateOrDuplicateResponse(
    @SerializedName("order_id") val order_id: String,
    @SerializedName("amount") val amount: Double
) : AppApiResponse<OrderId>() {
    override fun map(): OrderId {
        return OrderId(
            order_id = order_id,
            amount = amount
        )
    }
}
