/*
 * Lists pending orders by calling PendingOrdersRepository inside bg. The call takes no arguments.
 */
package app.usecase2

import app.usecase.PendingOrderRepository
import melbelia.data.repository.PendingOrdersRepository
import melbelia.entity.PendingOrder
import melbelia.entity.base.AppUseCase

class PendingOrdersUseCaseImpl(private val pendingOrdersRepository: PendingOrdersRepository) : PendingOrderRepository,
    AppUseCase() {
    override suspend fun getPendingOrders(): List<PendingOrder> = bg { pendingOrdersRepository.getPendingOrders() }
}
