/*
 * Wraps the pending_orders JSON list, and map() returns that same list, neither filtered nor
 * reordered.
 */
package melbelia.data.ws.api.simyoapi.model

import com.google.gson.annotations.SerializedName
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PendingOrder

data class PendingOrdersResponse(
    @SerializedName("pending_orders")
    val pendingOrders: List<PendingOrder>,
) : AppApiResponse<List<PendingOrder>>() {
    override fun map() = pendingOrders
}
