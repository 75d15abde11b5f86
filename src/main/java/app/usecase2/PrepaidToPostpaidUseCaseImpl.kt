/*
 * Hands a subscription's prepaid-to-postpaid migration to the products repository inside bg,
 * passing the caller-built ChangePrepaidToPostpaidRequest as is; the return type is inferred from
 * the bg call.
 */
package app.usecase2

import app.usecase.PrepaidMigrationRepository
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.ChangePrepaidToPostpaidRequest
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class PrepaidToPostpaidUseCaseImpl(
    private val productsRepository: ProductsRepository
) : AppUseCase(), PrepaidMigrationRepository {
    override suspend fun changePrepaidToPostpaid(subscription: Subscription, statusChanged: ChangePrepaidToPostpaidRequest) =
        bg { productsRepository.changePrepaidToPostpaid(subscription, statusChanged) }
}
