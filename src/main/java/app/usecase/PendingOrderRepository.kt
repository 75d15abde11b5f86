package app.usecase

import melbelia.entity.PendingOrder

/**
 * Takes nothing but the continuation and yields a list of PendingOrder.
 */
interface PendingOrderRepository {
    suspend fun getPendingOrders(): List<PendingOrder>
}
