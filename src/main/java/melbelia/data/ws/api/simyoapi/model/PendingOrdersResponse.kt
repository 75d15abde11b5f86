package melbelia.data.ws.api.simyoapi.model

import q5.c_2
import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.PendingOrder

data class PendingOrdersResponse(
    @c_2("pending_orders")
    val pendingOrders: List<PendingOrder>,
) : AppApiResponse<List<PendingOrder>>() {
    /**
     * Returns the decoded list itself, so an empty list stays empty.
     */
    override fun map() = pendingOrders
}
