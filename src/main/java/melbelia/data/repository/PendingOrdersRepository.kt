/*
 * Declares a single suspending call that returns the PendingOrder list.
 */
package melbelia.data.repository

import melbelia.entity.PendingOrder

interface PendingOrdersRepository {
	suspend fun getPendingOrders(): List<PendingOrder>
}
